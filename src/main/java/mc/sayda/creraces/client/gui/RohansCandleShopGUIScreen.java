/*
 * Shows a single-item shop page using the same backdrop and path textures as the conversion shop.
 * It adds fixed text labels including a price, the player's live coin value, and three small
 * buttons in a left column. The constructor takes the position and player from
 * RohansCandleShopGUIMenu. m_7856_ places the buttons relative to f_97735_ and f_97736_ and
 * records them in the static guistate map. A press sends a RohansCandleShopGUIButtonMessage with
 * its id and the position to the server, and also runs the same action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RohansCandleShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.RohansCandleShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RohansCandleShopGUIScreen extends AbstractContainerScreen<RohansCandleShopGUIMenu> {
	/**
	 * This is the same static map object as RohansCandleShopGUIMenu.guistate and is shared by all
	 * instances. Each run of m_7856_ overwrites its three keys.
	 */
	private final static HashMap<String, Object> guistate = RohansCandleShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public RohansCandleShopGUIScreen(RohansCandleShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This equals the 176 by 166 backdrop drawn at offset 0, 0 in m_7286_, so the frame and
		// the texture line up exactly.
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
		// RenderSystem colour and blend settings are global. The colour is reset to opaque white
		// first, and blending is switched off after the two draws so later rendering is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"),
				this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		
		// This is drawn after the backdrop so it covers it. It spans from 26 above to 102 below
		// f_97736_, and from 39 to 167 across.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"),
				this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
		
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 returns true here and never reaches super. Other keys are passed on.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The price label and the coin value share row 62, at x 44 and 105. These are the same two
		// slots the conversion screen uses for coins and skill. None of these coordinates add
		// f_97735_ or f_97736_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_cost_600"), 44, 62, -12829636, false);
		
		// The header rows at -11 and -2 and the stat rows at 16, 25 and 34 are each 9 apart, all
		// at x 51. Each row passes its own colour int.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_rohans_candle"), 51, -2, -3355444, false);
		
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_15_ap"), 51, 25, -11579212, false);
		// CoinsValueProcedure runs on every call with the stored entity, so the shown amount
		// tracks the player without caching. It is drawn with m_280056_, not with a translated
		// Component.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rohans_candle_shop_gui.label_5_ah"), 51, 34, -8390151, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

        // Ids follow declaration order rather than screen position. Id 0 is at the top (7), id 1
        // (button_prev) is at the bottom (52), and id 2 (button_buy) is in the middle (29).
        button_next = Button.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_next"), e -> {
			// The message is sent to the server first, then the same id and position run through
			// handleButtonAction on the client.
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(0, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
    	guistate.put("button:button_next", button_next);
        this.m_142416_(button_next);

        button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(1, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
    	guistate.put("button:button_prev", button_prev);
        this.m_142416_(button_prev);

        // At 29, this button sits between the rows at 7 and 52. The 20-pixel heights leave a
        // 2-pixel gap above it (27 to 29) and a 3-pixel gap below it (49 to 52).
        button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.rohans_candle_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RohansCandleShopGUIButtonMessage(2, x, y, z));
			RohansCandleShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
    	// It is stored under "button:" plus the field name, so other code can reach it through
    	// guistate.
    	guistate.put("button:button_buy", button_buy);
        this.m_142416_(button_buy);
	}
}
