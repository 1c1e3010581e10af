/*
 * Draws a 176 by 166 shop panel on the client for one item, with two textures, translated text
 * labels and the player's coin value, and offers three buttons. Each button press first sends an
 * AncientKeyShopGUIButtonMessage to the server through CreracesMod.PACKET_HANDLER, carrying the
 * button index and the menu's x, y, z. It then passes the same values to
 * AncientKeyShopGUIButtonMessage.handleButtonAction on the client, together with the menu's
 * player. The buttons are also put into a map that is the same object as
 * AncientKeyShopGUIMenu.guistate.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.AncientKeyShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.AncientKeyShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AncientKeyShopGUIScreen extends AbstractContainerScreen<AncientKeyShopGUIMenu> {
	/**
	 * This is static and is the menu class's own map, so every instance of this screen writes into
	 * one map. Each later m_7856_ replaces the button stored under each key.
	 */
	private final static HashMap<String, Object> guistate = AncientKeyShopGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied once from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;

	Button button_next;
	Button button_prev;
	Button button_buy;

	/**
	 * The 176 and 166 set here equal the size that m_7286_ gives the first texture, so change both
	 * together.
	 */
	public AncientKeyShopGUIScreen(AncientKeyShopGUIMenu container, Inventory inventory, Component text) {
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
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// The image is offset 39 right of and 26 above f_97735_ and f_97736_, so its 128-pixel
		// height runs from -26 to 102 and covers the top part of the panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 stops here: m_6915_ is called and true is returned, so the superclass never
		// sees it. All other keys pass through unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_cost_600"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_ancient_key"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.ancient_key_shop_gui.label_15_ad"), 51, 25, -3110134, false);

		// The coin value is recomputed on every call. It is drawn at x 105 on the row y 62, with
		// the same colour value as the cost label at x 44, so the two read as one line.
		guiGraphics.m_280056_(this.f_96547_, (CoinsValueProcedure.execute(entity)), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The indices are next 0, prev 1 and buy 2, but from top to bottom the order is next
		// (f_97736_ + 7), buy (+29) and prev (+52). At a height of 20, next spans 7 to 27 and buy
		// spans 29 to 49. The handler sees only the index, not the position.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(0, x, y, z));
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(1, x, y, z));
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.ancient_key_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AncientKeyShopGUIButtonMessage(2, x, y, z));
			AncientKeyShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
