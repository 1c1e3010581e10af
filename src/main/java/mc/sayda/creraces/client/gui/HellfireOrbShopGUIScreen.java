/*
 * Shows one fixed shop listing with a live readout from CoinsValueProcedure and three buttons that
 * report clicks by numeric id. The constructor copies the block position and player from the menu.
 * m_7856_ later builds the buttons from those copies and registers each one in the static guistate
 * map that the menu class also holds, so the map outlives any one screen and each new screen
 * overwrites the same three keys. Every click sends a HellfireOrbShopGUIButtonMessage to the
 * server and then runs HellfireOrbShopGUIButtonMessage.handleButtonAction on this side, with the
 * same id and position.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HellfireOrbShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.HellfireOrbShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HellfireOrbShopGUIScreen extends AbstractContainerScreen<HellfireOrbShopGUIMenu> {
	/**
	 * This is the same map object as HellfireOrbShopGUIMenu.guistate, not a copy, so entries put
	 * here are visible through the menu class as well.
	 */
	private final static HashMap<String, Object> guistate = HellfireOrbShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public HellfireOrbShopGUIScreen(HellfireOrbShopGUIMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the numbers given for item_shop_gui.png in m_7286_, so the frame and
		// that texture line up.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		// The order sets the layering: m_280273_ output comes first, super draws over it, and
		// m_280072_ runs last, on top of both.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is enabled only around the two texture draws and disabled again before
		// returning.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"),
				this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// This texture starts 39 right of and 26 above the f_97735_/f_97736_ corner, so it reaches
		// above the 176 by 166 area set in the constructor.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"),
				this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called and true returned, so super never sees
		// it, while any other code falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the texture and button positions, label coordinates are not offset by
		// f_97735_/f_97736_. The cost label at x 44 and the coin text at x 105 share row 62 and
		// the same colour value.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_cost_860"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_orb_of_hellfire"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_30_ap"), 51, 25, -11579212, false);
		// The value is re-evaluated every time this method runs, so nothing is cached on the
		// screen.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.label_15_cr"), 51, 34, -3318211, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The three buttons send ids 0, 1 and 2 for next, prev and buy. The id is the only field
		// that tells their messages apart, since x, y and z are the same for all three.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_next"), e -> {
			// The server message goes out before the local call, and both use the x, y and z
			// copied from the menu at construction.
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(0, x, y, z));
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(1, x, y, z));
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Buy sits at y offset 29, between next at 7 and prev at 52. All three are 27 by 20 at x
		// offset 6.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.hellfire_orb_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HellfireOrbShopGUIButtonMessage(2, x, y, z));
			HellfireOrbShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
