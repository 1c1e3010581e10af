/*
 * Client-side screen that draws the shop panel, its translated labels, one live text value and
 * three buttons for a CrystalRoseShopGUIMenu. The position x, y, z and the player are copied from
 * the menu in the constructor. Each button click does two things with the same id and position: it
 * sends a CrystalRoseShopGUIButtonMessage to the server, then runs handleButtonAction on this
 * side. Buttons are built in m_7856_, which also writes them into the menu's static guistate map,
 * so that map holds the buttons from the latest call.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CrystalRoseShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.CrystalRoseShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrystalRoseShopGUIScreen extends AbstractContainerScreen<CrystalRoseShopGUIMenu> {
	/**
	 * Points at the menu's static map, so every instance of this screen and the menu share one
	 * map. The fixed keys written in m_7856_ replace the earlier entries each time it runs.
	 */
	private final static HashMap<String, Object> guistate = CrystalRoseShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public CrystalRoseShopGUIScreen(CrystalRoseShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size 176 by 166, the same width and height m_7286_ passes for item_shop_gui.png.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Runs in a fixed order around the superclass call: m_280273_ before it and m_280072_
		// after it, all with the same graphics object and mouse position.
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset to plain white and fully opaque and blending is switched on, so the
		// textures keep their own colours and alpha. Blending is switched off again at the end so
		// it does not carry over into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// This 128 by 128 image sits 39 right of the left offset and 26 above the top offset, so
		// it sticks out 26 pixels above the 176 by 166 panel drawn just before it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: m_6915_ is called on f_91074_ of f_96541_ and true is
		// returned, so the superclass never receives that key. Every other key is passed on
		// unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_cost_600"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_crystal_rose"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_15_ap"), 51, 25, -11579212, false);
		// Unlike the fixed translated labels, this text is fetched from
		// CoinsValueProcedure.execute every time the method runs, so it follows entity's current
		// state. It shares row y 62 with the cost label, at x 105 instead of 44.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_35_ah"), 51, 34, -8390151, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids are 0 for next, 1 for prev and 2 for buy. The server message is sent first, then the
		// local handler runs with the same id and the menu's x, y, z.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(0, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		// The button is stored under a fixed key before it is added, replacing whatever an earlier
		// call left there.
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(1, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		// Buy is built last but placed at y offset 29, between next at 7 and prev at 52. From top
		// to bottom the order is next, buy, prev. All three are 27 by 20 at x offset 6.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(2, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
