/*
 * Draws a shop screen for the container's menu: two background textures, fixed name, stat and cost
 * labels, and the player's coin value from CoinsValueProcedure, plus next, prev and buy buttons
 * down the left edge. Position, world and player are copied from the container when the screen is
 * built. Each button sends PlasmaWandShopGUIButtonMessage to the server with its id and those
 * coordinates, then runs the same handleButtonAction on the client. Buttons are also stored in the
 * menu's shared static guistate map under fixed keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.PlasmaWandShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.PlasmaWandShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlasmaWandShopGUIScreen extends AbstractContainerScreen<PlasmaWandShopGUIMenu> {
	/**
	 * Same map object as the menu's static field, so the buttons put here can be read through the
	 * menu class; fixed keys mean each m_7856_ call replaces the previous entries.
	 */
	private final static HashMap<String, Object> guistate = PlasmaWandShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public PlasmaWandShopGUIScreen(PlasmaWandShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the size of the main texture drawn at the panel origin in m_7286_.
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
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Colour is reset to opaque white and blending turned on so both textures draw with their
		// own alpha; blending is switched off again once they are drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Drawn 39 right and 26 above the panel origin, so it sticks out over the top edge, where
		// the labels with negative y sit.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes through m_6915_ and returns true so the superclass never sees it;
		// every other key is passed on.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_cost_700"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_plasma_wand"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.plasma_wand_shop_gui.label_25_ap"), 51, 25, -11579212, false);
		// Evaluated on every frame for the stored player, placed on the same row as the cost
		// label.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids are 0 for next, 1 for prev and 2 for buy; the handler's action depends on this id,
		// so it must match on both sides.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(0, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(1, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.plasma_wand_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PlasmaWandShopGUIButtonMessage(2, x, y, z));
			PlasmaWandShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
