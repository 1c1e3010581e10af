/*
 * Displays a client-side shop panel for one item, with two layered textures, translated labels,
 * the player's coin value and three buttons. A press on any button sends a
 * BrokenBladeShopGUIButtonMessage to the server through CreracesMod.PACKET_HANDLER, carrying the
 * button index plus the menu's x, y, z. It then invokes
 * BrokenBladeShopGUIButtonMessage.handleButtonAction on the client with those values and the
 * menu's player. The buttons are also stored in the static map BrokenBladeShopGUIMenu.guistate,
 * which this class references directly.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.BrokenBladeShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.BrokenBladeShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BrokenBladeShopGUIScreen extends AbstractContainerScreen<BrokenBladeShopGUIMenu> {
	/**
	 * This shares the menu class's static map, so entries put here by one instance are seen by,
	 * and replaced by, any other instance.
	 */
	private final static HashMap<String, Object> guistate = BrokenBladeShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_next;
	Button button_prev;
	Button button_buy;

	/**
	 * The panel size of 176 by 166 equals the first texture's drawn size in m_7286_, so keep them
	 * matched.
	 */
	public BrokenBladeShopGUIScreen(BrokenBladeShopGUIMenu container, Inventory inventory, Component text) {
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The shader colour is set to 1, 1, 1, 1 first, so this texture and the next are drawn
		// without a leftover tint. Blending stays on only for these two draws.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ and returns true, which stops it here. All other keys
		// continue to super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.broken_blade_shop_gui.label_cost_700"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.broken_blade_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.broken_blade_shop_gui.label_stats"), 51, 16, -1, false);
		// The rows at y -11 and -2 are negative and sit above the origin of the other labels,
		// within the area the second texture covers from -26.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.broken_blade_shop_gui.label_the_broken_blade"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.broken_blade_shop_gui.label_25_ad"), 51, 25, -3110134, false);

		// The coin value is recomputed every time this method runs. It is drawn at x 105 on row
		// 62, sharing that row and its colour value with the cost label at x 44.
		guiGraphics.m_280056_(this.f_96547_, (CoinsValueProcedure.execute(entity)), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button indices are 0 for next, 1 for prev and 2 for buy. Vertically they are next
		// (f_97736_ + 7), buy (+29) and prev (+52), so with a height of 20, buy ends at 49 and
		// prev begins at 52.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.broken_blade_shop_gui.button_next"), e -> {
			// The server message is sent before the local handleButtonAction call, and both use
			// the same index and coordinates.
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(0, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.broken_blade_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(1, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.broken_blade_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BrokenBladeShopGUIButtonMessage(2, x, y, z));
			BrokenBladeShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
