/*
 * Shows a shop page for one item: a background, a second texture, fixed text labels, the player's
 * coin value and three buttons stacked in a column. The constructor copies the position and player
 * from VoidTearShopGUIMenu. m_7856_ builds the buttons, records them in the menu's static guistate
 * map and registers them. Each button sends a VoidTearShopGUIButtonMessage with its fixed id and
 * the stored position to the server and runs the same handler locally, so paging and buying are
 * left entirely to that handler. The coin text is fetched again on every call of m_280003_.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.VoidTearShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.VoidTearShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VoidTearShopGUIScreen extends AbstractContainerScreen<VoidTearShopGUIMenu> {
	/**
	 * Static and shared with VoidTearShopGUIMenu, so each call of m_7856_ replaces the stored
	 * buttons under the same keys.
	 */
	private final static HashMap<String, Object> guistate = VoidTearShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_next;
	Button button_prev;
	Button button_buy;

	public VoidTearShopGUIScreen(VoidTearShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white and blending is enabled only around the two texture
		// draws, then disabled so later drawing doesn't inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0.0F, 0.0F, 176, 166, 176, 166);
		// The second texture has a y offset of -26, so it extends above the background's top edge.
		// The labels at y -11 and -2 below are placed in that same band.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ + -26, 0.0F, 0.0F, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The cost label and the coin value at x 105 share row 62 and the same colour argument, so
		// they form one line of text.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_cost_1400"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_stats"), 51, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_tear_of_the_void"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_5_75_ap"), 51, 34, -11579212, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.void_tear_shop_gui.label_100_kills"), 51, 7, -3355444, false);
		// Unlike the labels, this draws a plain String from CoinsValueProcedure, computed for the
		// player each time this method runs.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids follow creation order, not screen order: next is 0 at y offset 7, prev is 1 at 52
		// and buy is 2 at 29, which places buy between the other two. All three share x offset 6
		// and size 27 by 20.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_next"), e -> {
			// The same id and position go to the server and to the local handleButtonAction call,
			// so both sides handle one click with identical arguments.
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(0, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(1, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.void_tear_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new VoidTearShopGUIButtonMessage(2, x, y, z));
			VoidTearShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
