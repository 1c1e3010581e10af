/*
 * Shows a selection page: a stone tablet with a title image and a column of description text on
 * the left, a large splash image to its right, and a row of buttons beneath. The constructor
 * copies the world, position and player from MareSelectorGUIMenu. Five of the six buttons send a
 * MareSelectorGUIButtonMessage with their index and that position to the server and also run
 * handleButtonAction locally. Four of them first check ShowFarProcedure or ShowCloseProcedure
 * against the player, five are built as custom button types that receive this screen, and all six
 * go into the guistate map shared with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareSelectorGUIScreen extends AbstractContainerScreen<MareSelectorGUIMenu> {
	/**
	 * Static and shared with MareSelectorGUIMenu; every open screen writes its buttons into this
	 * same map under fixed keys.
	 */
	private final static HashMap<String, Object> guistate = MareSelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public MareSelectorGUIScreen(MareSelectorGUIMenu container, Inventory inventory, Component text) {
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
		// Later images cover earlier ones where they meet. The 126 by 42 title image at (-108,
		// -30) overlays the top of the tablet at (-120, -29), and the difficulty strip at (-111,
		// 151) lies inside the tablet, which reaches down to 171.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mare_text.png"), this.f_97735_ + -108, this.f_97736_ + -30, 0, 0, 126, 42, 126, 42);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mare_splash.png"), this.f_97735_ + 24, this.f_97736_ + -20, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_0.png"), this.f_97735_ + -111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by calling m_6915_ on the client player and returning
		// true; all other keys go to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The text runs down the left tablet at x -111 in 9-pixel rows from 25 to 124; the lines
		// are listed out of order but each has its own position. label_info at (6, 133) sits just
		// above button_empty2 at y 142.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_are_the_very"), -111, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_info"), 6, 133, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_code_7711"), -58, -25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_culmination_of_peoples"), -111, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_that_comes_to_life"), -111, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_become_powerful_enough"), -111, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_to_manifestin_the_physical"), -111, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_realm_litteral_nightmares"), -111, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_the_mare_cannot_survive"), -111, 97, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_on_its_own_for_long_and"), -111, 106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_thus_requires_a_host_to"), -111, 115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_leech_off"), -111, 124, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_selector_gui.label_nightmares_that_happened"), -111, 43, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty"), e -> {
			// ShowFarProcedure decides at press time whether anything happens; when it returns
			// false, the press sends no message and runs no local action.
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(0, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 30, 20).build(builder -> new MareSelectorGUIScreenEmptyButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty1"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(1, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new MareSelectorGUIScreenEmpty1Button(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// This press handler is empty, so pressing it sends nothing and calls no
		// handleButtonAction; no button in this screen uses index 2.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_select"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).build(builder -> new MareSelectorGUIScreenSelectButton(this, builder));
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty2"), e -> {
			// The only ungated button: index 3 is sent and handled locally on every press, and it
			// is built as a plain Button.
			CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(3, x, y, z));
			MareSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty3"), e -> {
			// Checks ShowCloseProcedure instead of ShowFarProcedure; while it returns false,
			// nothing is sent or run.
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(4, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new MareSelectorGUIScreenEmpty3Button(this, builder));
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.mare_selector_gui.button_empty4"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIButtonMessage(5, x, y, z));
				MareSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new MareSelectorGUIScreenEmpty4Button(this, builder));
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
