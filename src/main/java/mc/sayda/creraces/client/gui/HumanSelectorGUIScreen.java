/*
 * Draws a selection page on the stone_tablet texture with an optional seasonal overlay, a block of
 * description text that a hidden keypad view can replace, a bottom row of buttons and a 3 by 3
 * keypad. Which labels appear and which clicks act are decided by procedure calls against the
 * player each time they run. SecretNumpadHideProcedure and SecretNumpadShowProcedure choose
 * between the two text sets, and ShowFarProcedure, AllowSelectProcedure, ShowCloseProcedure and
 * SecretNumpadShowProcedure gate particular buttons. A click that passes its gate sends a
 * HumanSelectorGUIButtonMessage with that button's id to the server, then runs handleButtonAction
 * locally with the same arguments. Each button is stored under a "button:" plus field-name key in
 * the static guistate map shared with HumanSelectorGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.HumanSelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.SecretNumpadHideProcedure;
import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HumanSelectorGUIScreen extends AbstractContainerScreen<HumanSelectorGUIMenu> {
	/**
	 * Being static and the menu's own map object, it is shared by every screen instance, so
	 * reopening the screen overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = HumanSelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	/**
	 * Unlike the other fields, this one is package-private, so classes in this package, such as
	 * the button classes built with this screen, can read it.
	 */
	final Player entity;
	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_debug_gui;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;
	Button button_empty5;
	Button button_empty6;
	Button button_empty7;
	Button button_v;
	Button button_b;
	Button button_a;
	Button button_x;
	Button button_y;
	Button button_ok;

	public HumanSelectorGUIScreen(HumanSelectorGUIMenu container, Inventory inventory,
			Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 frame is small next to what is drawn. Most textures sit at negative
		// offsets from f_97735_, extending well to the left of this area.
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
		// The tablet starts 120 left and 29 above the corner and spans 151 columns, so it covers x
		// -120 to 31. The labels at x -111 and the keypad at x -83 to -13 both fall on it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"),
				this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_splash.png"),
				this.f_97735_ - 3, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_text.png"),
				this.f_97735_ - 117, this.f_97736_ - 28, 0, 0, 88, 20, 88, 20);
		// ShowChristmasProcedure takes no arguments, so this check does not depend on the player.
		// The overlay uses the tablet's columns, spans y -51 to -9 and is drawn after the tablet,
		// so it covers the tablet's top 20 rows.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each of the nine description lines calls SecretNumpadHideProcedure separately, so the
		// procedure runs nine times per pass. The lines are listed out of vertical order (the row
		// 34 line comes last), but only the numbers set where each one lands.
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_the_default_minecraft"), -111, 16, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_experience_with_no_buffs"), -111, 25, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_note_the_mod_is_still_in"), -111, 52, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_beta_and_a_lot_of_things"), -111, 61, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_will_be_different_in_a"), -111, 70, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_proper_release"), -111, 79, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_stay_tuned_and"), -111, 97, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_thanks_for_playing"), -111, 106, -16777216, false);
		}
		if (SecretNumpadHideProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_or_any_drawbacks"), -111, 34, -16777216, false);
		}
		// This is the only label drawn without any condition.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_example_user"), -39, 124, -16777216, false);
		// The two keypad messages reuse x -111 and rows 16 and 25, the same positions as the first
		// two description lines.
		if (SecretNumpadShowProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_youve_found_the"), -111, 16, -16777216, false);
		}
		if (SecretNumpadShowProcedure.execute(entity)) {
			guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.human_selector_gui.label_secret_numpad_yey"), -111, 25, -16777216, false);
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The bottom row at y offset 178 holds, from left to right: empty (x -120, width 30),
		// empty3 (24, 35), select (60, 55), empty4 (116, 35) and empty1 (267, 30). Select ends at
		// 115, so it touches empty4 with no gap.
		button_empty = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty"),
						e -> {
							// The gate is checked at click time rather than when the button is
							// built, so a change in the procedure's answer takes effect without
							// rebuilding the screen.
							if (ShowFarProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(0, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 30, 20)
				.build(builder -> new HumanSelectorGUIScreenEmptyButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// The action is empty, so id 1 is never sent. Ids 1, 6, 13 and 14 belong to the four
		// buttons with empty actions (empty1, empty4, x and y). The ids actually sent are 0, 2 to
		// 5, 7 to 12 and 15.
		button_empty1 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty1"),
						e -> {
						})
				.m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty1Button(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_select = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_select"),
						e -> {
							// Selecting is the only click gated by AllowSelectProcedure.
							if (AllowSelectProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(2, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20)
				.build(builder -> new HumanSelectorGUIScreenSelectButton(this, builder));
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		// Debug_gui and empty2 have no gate and use the m_253136_ call instead of a custom button
		// class. Both sit on row 142: debug_gui spans x -111 to -51 and empty2 spans -48 to -24.
		button_debug_gui = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_debug_gui"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(3, x, y, z));
					HumanSelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ - 111, this.f_97736_ + 142, 60, 20).m_253136_();
		guistate.put("button:button_debug_gui", button_debug_gui);
		this.m_142416_(button_debug_gui);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(4, x, y, z));
			HumanSelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ - 48, this.f_97736_ + 142, 24, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		// Empty3 is gated by ShowCloseProcedure, while empty, on the same row, is gated by
		// ShowFarProcedure.
		button_empty3 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty3"),
						e -> {
							if (ShowCloseProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(5, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty3Button(this, builder));
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty4"),
						e -> {
						})
				.m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty4Button(this, builder));
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
		// The keypad is a grid of 18 by 20 buttons in columns x -83, -57 and -31 and rows 43, 70
		// and 97. The top row is x, empty5, y; the middle row is empty7, ok, empty6; the bottom
		// row is b, v, a.
		button_empty5 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty5"),
						e -> {
							// Every active keypad button checks the same SecretNumpadShowProcedure
							// that shows the keypad text, so while it returns false, presses send
							// nothing.
							if (SecretNumpadShowProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(7, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ - 57, this.f_97736_ + 43, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty5Button(this, builder));
		guistate.put("button:button_empty5", button_empty5);
		this.m_142416_(button_empty5);
		button_empty6 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty6"),
						e -> {
							if (SecretNumpadShowProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(8, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ - 31, this.f_97736_ + 70, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty6Button(this, builder));
		guistate.put("button:button_empty6", button_empty6);
		this.m_142416_(button_empty6);
		button_empty7 = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_empty7"),
						e -> {
							if (SecretNumpadShowProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(9, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ - 83, this.f_97736_ + 70, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenEmpty7Button(this, builder));
		guistate.put("button:button_empty7", button_empty7);
		this.m_142416_(button_empty7);
		// v, b and a send ids 10, 11 and 12. These follow the field order, not the grid position.
		button_v = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_v"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(10, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 57, this.f_97736_ + 97, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenVButton(this, builder));
		guistate.put("button:button_v", button_v);
		this.m_142416_(button_v);
		button_b = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_b"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(11, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 83, this.f_97736_ + 97, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenBButton(this, builder));
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_a = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_a"), e -> {
					if (SecretNumpadShowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(12, x, y, z));
						HumanSelectorGUIButtonMessage.handleButtonAction(entity, 12, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 31, this.f_97736_ + 97, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenAButton(this, builder));
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		// X and y have empty actions, so ids 13 and 14 never reach the server or
		// handleButtonAction.
		button_x = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_x"),
						e -> {
						})
				.m_252987_(this.f_97735_ - 83, this.f_97736_ + 43, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenXButton(this, builder));
		guistate.put("button:button_x", button_x);
		this.m_142416_(button_x);
		button_y = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_y"),
						e -> {
						})
				.m_252987_(this.f_97735_ - 31, this.f_97736_ + 43, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenYButton(this, builder));
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
		// Ok, in the centre of the grid, sends the highest id, 15.
		button_ok = Button
				.m_253074_(Component.m_237115_("gui.creraces.human_selector_gui.button_ok"),
						e -> {
							if (SecretNumpadShowProcedure.execute(entity)) {
								CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIButtonMessage(15, x, y, z));
								HumanSelectorGUIButtonMessage.handleButtonAction(entity, 15, x, y, z);
							}
						})
				.m_252987_(this.f_97735_ - 57, this.f_97736_ + 70, 18, 20)
				.build(builder -> new HumanSelectorGUIScreenOkButton(this, builder));
		guistate.put("button:button_ok", button_ok);
		this.m_142416_(button_ok);
	}
}
