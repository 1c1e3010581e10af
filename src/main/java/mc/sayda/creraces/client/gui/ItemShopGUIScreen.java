/*
 * Client-side screen for the item shop menu. It draws a background and an overlay texture, several
 * fixed text labels, and the player's coin value. It also adds three buttons. Position, world and
 * player are copied from the container once, in the constructor. Each button press sends an
 * ItemShopGUIButtonMessage with an index (0, 1 or 2) and x, y, z to the server, then runs
 * handleButtonAction locally with the same arguments. The buttons are also put in the menu's
 * static guistate map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ItemShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemShopGUIScreen extends AbstractContainerScreen<ItemShopGUIMenu> {
	/**
	 * This is the same map object as ItemShopGUIMenu.guistate, so anything put here can be read
	 * through the menu class. Because it is static, every open screen writes to the same map, and
	 * each call to m_7856_ replaces the button entries.
	 */
	private final static HashMap<String, Object> guistate = ItemShopGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the container and passed unchanged in every button message and local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_cvt;

	public ItemShopGUIScreen(ItemShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_shop_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order sets the layering. Whatever super draws goes over the output of m_280273_, and
		// m_280072_ runs last with the mouse position, so it draws on top of everything.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// f_97735_ and f_97736_ are the origin for the background, the overlay and all three
		// buttons.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 128x128 overlay sits at offset (39, -26), so it extends 26 pixels above the
		// background's top edge. A new ResourceLocation is built on every frame.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here. The method calls m_6915_ on f_96541_.f_91074_ and returns
		// true, so the superclass never sees that key; every other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates do not add f_97735_ or f_97736_, unlike the buttons. Labels at y -11
		// and -2 lie above the background's top, in the overlay area.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_items_14"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_welcome"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_to_the_item_shop"), 51, -2, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_feel_free_to_look"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_at_all_the_items"), 51, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_using_the_buttons"), 51, 34, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_shop_gui.label_on_your_left"), 51, 43, -1, false);
		// The coins value is read from the player on every frame. It is drawn at (105, 62), on the
		// same row and in the same colour as the label at (44, 62).
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Layout: next sits at y+7, cvt at y+29 and prev at y+52, so top to bottom the buttons
		// read next, cvt, prev, even though they are created in the order next, prev, cvt. Each
		// button is 27x20.
		this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_next"), e -> {
			// The action runs twice: on the server through the packet, and on the client through
			// the direct call, with the same index and position.
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(0, x, y, z));
			ItemShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", this.button_next);
		this.m_142416_(this.button_next);
		this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(1, x, y, z));
			ItemShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", this.button_prev);
		this.m_142416_(this.button_prev);
		this.button_cvt = Button.m_253074_(Component.m_237115_("gui.creraces.item_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ItemShopGUIButtonMessage(2, x, y, z));
			ItemShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_cvt", this.button_cvt);
		this.m_142416_(this.button_cvt);
	}
}
