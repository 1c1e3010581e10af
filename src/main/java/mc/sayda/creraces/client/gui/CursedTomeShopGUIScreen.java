/*
 * Client-side shop screen for a CursedTomeShopGUIMenu that draws a two-image background,
 * translated name, stats and cost labels, one value that is fetched again on every pass, and three
 * buttons. The menu supplies the player and the x, y, z position that every button message
 * carries. A click sends a CursedTomeShopGUIButtonMessage with the button's id to the server and
 * then runs handleButtonAction locally with the same arguments. The buttons made in m_7856_ are
 * also written into the menu's static guistate map under fixed keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CursedTomeShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.CursedTomeShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CursedTomeShopGUIScreen extends AbstractContainerScreen<CursedTomeShopGUIMenu> {
	/**
	 * One static map shared with the menu and every instance of this screen. Entries written here
	 * outlive the screen and are replaced when it is built again.
	 */
	private final static HashMap<String, Object> guistate = CursedTomeShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public CursedTomeShopGUIScreen(CursedTomeShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is also the size passed for item_shop_gui.png, so the panel and its image
		// line up.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ is called before the superclass call and m_280072_ after it, so the order of
		// the three calls is fixed.
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is on only for these two images and is switched off after them. The colour is
		// set to opaque white first so the textures are not tinted.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Placed at left offset 39 and top offset minus 26, so this 128-square image rises 26
		// pixels above the panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is intercepted. It calls m_6915_ on f_91074_ of f_96541_ and returns
		// true, so the superclass handler does not see it. Any other key goes to super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// All labels except the value on the cost row use fixed translation keys. The name, title
		// and stats lines are at x 51 with y values -11, -2, 16 and 25.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cursed_tome_shop_gui.label_cost_900"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cursed_tome_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cursed_tome_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cursed_tome_shop_gui.label_cursed_tome"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cursed_tome_shop_gui.label_35_ap"), 51, 25, -11579212, false);
		// Recomputed through CoinsValueProcedure.execute(entity) on every call rather than cached.
		// It is drawn at x 105 on the same y 62 row as the cost label at x 44.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Id 0 goes with next, 1 with prev and 2 with buy. Each action sends the message and then
		// calls the local handler with identical values.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.cursed_tome_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(0, x, y, z));
			CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.cursed_tome_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(1, x, y, z));
			CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Although created last, buy sits at y offset 29, between next at 7 and prev at 52. All
		// three are 27 wide, 20 tall and at x offset 6.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.cursed_tome_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CursedTomeShopGUIButtonMessage(2, x, y, z));
			CursedTomeShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		// Replaces any button left under this key by an earlier call, then registers it with the
		// screen.
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
