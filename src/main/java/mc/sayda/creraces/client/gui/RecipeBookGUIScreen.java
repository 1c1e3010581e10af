/*
 * Shows a fixed-size container screen with a stone-tablet backdrop and a column of five wide
 * buttons. The constructor copies the block position and player from the menu. m_7856_ then builds
 * the buttons at offsets from f_97735_ and f_97736_, records each one in the static guistate map,
 * and adds it to the screen. A wired button press goes to the server as a
 * RecipeBookGUIButtonMessage carrying its id and the position, and the same action is also run
 * locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RecipeBookGUIButtonMessage;
import mc.sayda.creraces.world.inventory.RecipeBookGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RecipeBookGUIScreen extends AbstractContainerScreen<RecipeBookGUIMenu> {
	/**
	 * This is the same static map object that RecipeBookGUIMenu holds, so every instance of this
	 * screen writes into it. Each run of m_7856_ overwrites the same keys, so only the latest
	 * buttons can be reached through it.
	 */
	private final static HashMap<String, Object> guistate = RecipeBookGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied once from the menu, and every button message passes them on unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_exit;
	Button button_empty1;
	Button button_empty2;
	Button button_runic_ritual;
	Button button_runic_altar;

	public RecipeBookGUIScreen(RecipeBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The frame is 176 by 166. The tablet drawn in m_7286_ runs from 20 above f_97736_ to 180
		// below it, so it reaches past the 166-pixel height.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		// m_280273_ runs before super and m_280072_ runs after it, so together they bracket
		// everything super draws. Keep this order when adding calls.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Shader colour and blending are global RenderSystem state. The colour is reset to opaque
		// white so an earlier tint does not carry into these textures, and blending is turned off
		// again at the end so it does not leak into later draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"),
				this.f_97735_ + 15, this.f_97736_ - 20, 0, 0, 151, 200, 151, 200);
		
		// This is drawn after the tablet so it lies over it. It sits 4 pixels further right (19 vs
		// 15) and 6 pixels lower (-14 vs -20).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/runic_text.png"),
				this.f_97735_ + 19, this.f_97736_ - 14, 0, 0, 143, 42, 143, 42);
		RenderSystem.disableBlend();
		
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by returning true, so super never receives it. All other
		// keys fall through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// On a press, the id and x, y, z are sent to the server, and then handleButtonAction runs
		// on the client with the same values, so both sides act on one click.
		button_exit = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_exit"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(0, x, y, z));
			RecipeBookGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 142, 135, 20).m_253136_();
		// The key is "button:" plus the field name, which lets other code look the button up
		// through guistate.
		guistate.put("button:button_exit", button_exit);
		this.m_142416_(button_exit);

		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_empty1"), e -> {

		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 115, 135, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);

		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_empty2"), e -> {

		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 88, 135, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);

		// The id (3 here, 4 for button_runic_altar) is a literal passed straight through. It is
		// not derived from the button's row.
		button_runic_ritual = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_runic_ritual"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(3, x, y, z));
			RecipeBookGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 61, 135, 20).m_253136_();
		guistate.put("button:button_runic_ritual", button_runic_ritual);
		this.m_142416_(button_runic_ritual);

		// This is the topmost row at offset 34, just below the runic text, which ends at -14 + 42
		// = 28.
		button_runic_altar = Button.m_253074_(Component.m_237115_("gui.creraces.recipe_book_gui.button_runic_altar"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIButtonMessage(4, x, y, z));
			RecipeBookGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 34, 135, 20).m_253136_();
		guistate.put("button:button_runic_altar", button_runic_altar);
		this.m_142416_(button_runic_altar);
	}
}
