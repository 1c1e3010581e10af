/*
 * Draws a naiad race selection screen on top of a RaceNaiadGUIMenu and turns its button clicks
 * into numbered actions. The background method stacks textured layers, with some shown only while
 * ShowNaiadProcedure, ShowCloseProcedure or ShowChristmasProcedure return true. The label method
 * writes translated text rows in three colour groups. m_7856_ creates four image buttons. Each
 * button sends a RaceNaiadGUIButtonMessage carrying its index (0 to 3) and the menu's x, y and z
 * to the server through CreracesMod.PACKET_HANDLER, and also runs handleButtonAction on the
 * client. The buttons are stored in the static guistate map that the menu owns.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNaiadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectNaiadProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowNaiadProcedure;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNaiadGUIScreen extends AbstractContainerScreen<RaceNaiadGUIMenu> {
	/**
	 * This is the same map object as RaceNaiadGUIMenu.guistate, so entries put here can be read
	 * through the menu's field.
	 */
	private final static HashMap<String, Object> guistate = RaceNaiadGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Copies the world, block coordinates and player from the menu, so button messages carry the
	 * coordinates the menu was opened with. It then fixes f_97726_ at 176 and f_97727_ at 166.
	 */
	public RaceNaiadGUIScreen(RaceNaiadGUIMenu container, Inventory inventory, Component text) {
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
		// Resets the shader colour and turns on default blending before any layer is drawn.
		// Blending is turned off again at the end so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are drawn in sequence and each later one covers the earlier ones. The background
		// goes first, the splash goes under the border, and the title and name text sit on top.
		// Each texture is drawn at full size, with its source region equal to its file size.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_water_bg.png"), this.f_97735_ - 4,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// The splash art and the naiad name text both depend on ShowNaiadProcedure; the border and
		// title are always drawn.
		if (ShowNaiadProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/naiad_splash.png"), this.f_97735_ - 7,
					this.f_97736_ + 7, 0, 0, 200, 179, 200, 179);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25,
				this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowNaiadProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/naiad_text.png"), this.f_97735_ + 51,
					this.f_97736_ - 38, 0, 0, 72, 24, 72, 24);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Three crystal icons sit at x offset -142, and their y offsets of 124, -2 and 70 match
		// the first rows of the three label groups. The label column starts 18 pixels to the
		// right, at -124.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// Every wheel layer checks ShowCloseProcedure for the entity. The three 150x150 frame
		// images share one origin at (+183, -31). The 100x100 wheel and its four category overlays
		// share (+209, -3), which puts them 26 and 28 pixels further in.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_3.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		// The decoration sits 65 above f_97736_, above the title at -54, so it overlaps the top of
		// the title image.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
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
		// The page counter is drawn at (75, 205) with colour -1. Rows 1_1 to 7_1 start at y -2 and
		// step down by 9 to 52. Rows 1_2 to 5_2 run from 70 to 106. Rows 1_3 to 6_3 run from 124
		// to 169. The first two groups share one colour value and the third uses another. The rows
		// written last in this method still land inside their groups because of their y values.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_2"), -124, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_2"), -124, 97, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_3"), -124, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row6_3"), -124, 169, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row7_1"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_naiad_gui.label_row5_2"), -124, 106, -13369549, false);
	}

	@Override
	public void m_7856_() {
		// Runs the superclass setup first, then builds the buttons from the current f_97735_ and
		// f_97736_. Each call creates new buttons, and guistate.put replaces the earlier entry
		// under the same key.
		super.m_7856_();
		// The atlas is 86x96: the normal state sits at v 0 and the hovered state 48 lower, at v
		// 48. The right arrow at +113 leaves a gap from 62 to 113 after the left arrow, which
		// spans -24 to 62.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0,
				48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96,
				e -> {
					// The message goes to the server first, and then the same index is applied
					// locally through handleButtonAction. Button indices are 0 for left, 1 for
					// right, 2 for traits and 3 for info.
					CreracesMod.PACKET_HANDLER
							.sendToServer(new RaceNaiadGUIButtonMessage(0, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0,
				48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86,
				96, e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new RaceNaiadGUIButtonMessage(1, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// A 48x20 button whose 48x40 atlas stacks its two 20-pixel-tall states.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0,
				20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40,
				e -> {
					// Overriding the draw method only hides the button; it can still be clicked.
					// So the press handler checks ShowNaiadProcedure again before sending index 2.
					if (ShowNaiadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER
								.sendToServer(new RaceNaiadGUIButtonMessage(2, x, y, z));
						RaceNaiadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The button is drawn only while ShowNaiadProcedure returns true, the same
				// condition that shows the splash and name text.
				if (ShowNaiadProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The info button works the same way but is gated by AllowSelectNaiadProcedure
					// for this entity, both when drawing and when pressed. While hidden, a press
					// sends nothing.
					if (AllowSelectNaiadProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER
								.sendToServer(new RaceNaiadGUIButtonMessage(3, x, y, z));
						RaceNaiadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectNaiadProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
