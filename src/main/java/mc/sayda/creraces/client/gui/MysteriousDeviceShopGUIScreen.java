/*
 * Shows a shop screen that lets the player step through offers and buy one, with next, previous
 * and buy buttons, two textures, fixed labels and the player's coin value from
 * CoinsValueProcedure. The constructor copies the block position and the player from the menu, and
 * the buttons reuse them in every message they send. Each button handler sends its index to the
 * server and then runs the same handleButtonAction locally. Every built button is also stored in
 * the static guistate map that is shared with MysteriousDeviceShopGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MysteriousDeviceShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MysteriousDeviceShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MysteriousDeviceShopGUIScreen extends AbstractContainerScreen<MysteriousDeviceShopGUIMenu> {
	/**
	 * A static reference to the menu class's map, so every instance of this screen and the menu
	 * write into one map, and a later init replaces earlier entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = MysteriousDeviceShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public MysteriousDeviceShopGUIScreen(MysteriousDeviceShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes match the 176 by 166 shop texture that m_7286_ draws at offset (0, 0).
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super and m_280072_ runs after it, so whatever each one draws
		// lands below or above what super draws.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so neither texture is tinted, and blending is
		// switched on so their alpha is honoured.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0,
				this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// The 128 by 128 texture starts 26 pixels above the origin, so it reaches outside the 166
		// pixel tall area set in the constructor.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39,
				this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);

		// Blending is switched off again so drawing after this method does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client's f_91074_ and returns true, so super never
		// sees that key; every other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_cost_860"), 44, 62, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_name"),
				51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_mysterious_device"), 51, -2,
				-3355444, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.mysterious_device_shop_gui.label_30_ad"), 51, 25, -3110134,
				false);
		// The coin text shares row 62 and the colour of the cost label at x 44, so the amount
		// reads as part of that line.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_next = Button
				.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_next"), e -> {
					// Sending to the server and then calling handleButtonAction on the client runs
					// index 0 on both sides with the same x, y and z.
					CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(0, x, y, z));
					MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		this.button_prev = Button
				.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_prev"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(1, x, y, z));
					MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// The buy button has index 2 but sits at y 29, between next (7 to 27) and prev (52 to 72),
		// so its index does not match its place in the column.
		this.button_buy = Button
				.m_253074_(Component.m_237115_("gui.creraces.mysterious_device_shop_gui.button_buy"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new MysteriousDeviceShopGUIButtonMessage(2, x, y, z));
					MysteriousDeviceShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
