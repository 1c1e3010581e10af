/*
 * Renders a client shop panel for one item, made of a 176 by 166 background, a 128 by 128 image
 * above it, translated labels, the player's coin count and three buttons. Every button press sends
 * a BattleAxeShopGUIButtonMessage to the server with its index and the menu's x, y, z. It then
 * runs BattleAxeShopGUIButtonMessage.handleButtonAction on the client with the same values and the
 * menu's player. The three buttons are also registered in the static guistate map of
 * BattleAxeShopGUIMenu, which this screen shares.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.BattleAxeShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.BattleAxeShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BattleAxeShopGUIScreen extends AbstractContainerScreen<BattleAxeShopGUIMenu> {
	/**
	 * Because this map is shared through the static field, the button entries written by one
	 * screen instance are replaced by the next instance's m_7856_.
	 */
	private final static HashMap<String, Object> guistate = BattleAxeShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_next;
	Button button_prev;
	Button button_buy;

	/**
	 * The container supplies the world, the coordinates and the player. The coordinates and player
	 * are reused in every button action.
	 */
	public BattleAxeShopGUIScreen(BattleAxeShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * m_280273_, the superclass version and m_280072_ always run in this order with the same
	 * arguments.
	 */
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
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// The image sits 26 pixels above f_97736_ and 39 to the right of f_97735_. Its 128 by 128
		// area therefore spans rows -26 to 102 of the panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ and returning true. The superclass only
		// receives the other keys.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_cost_900"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_ancient_battle_axe"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_35_ad"), 51, 25, -3110134, false);

		// The coin text is computed fresh on each call and placed at x 105, y 62, beside the cost
		// label at x 44 with the same colour value.
		guiGraphics.m_280056_(this.f_96547_, (CoinsValueProcedure.execute(entity)), 105, 62, -12829636, false);
		// This is drawn after the coin value but on its own row, y 34. The stat rows 16, 25 and 34
		// are spaced 9 apart, so adding another row would continue at 43.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.battle_axe_shop_gui.label_15_cr"), 51, 34, -3318211, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Indices 0, 1 and 2 map to next, prev and buy, while their screen order is next (+7), buy
		// (+29) and prev (+52). At a height of 20, the gaps between them are 2 and 3 pixels.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.battle_axe_shop_gui.button_next"), e -> {
			// The message to the server and the local handleButtonAction call use identical
			// arguments, so both sides see the same index for this button.
			CreracesMod.PACKET_HANDLER.sendToServer(new BattleAxeShopGUIButtonMessage(0, x, y, z));
			BattleAxeShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.battle_axe_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BattleAxeShopGUIButtonMessage(1, x, y, z));
			BattleAxeShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.battle_axe_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BattleAxeShopGUIButtonMessage(2, x, y, z));
			BattleAxeShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
