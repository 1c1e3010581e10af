/*
 * Client container screen that paints layered textures, three blocks of translated text rows and
 * four image buttons around the menu area. Several layers and two of the buttons appear only while
 * unshown procedure checks return true. The player, world and block position are taken from the
 * RaceGolemGUIMenu once, at construction. Every button press sends a RaceGolemGUIButtonMessage
 * (ids 0 to 3) to the server and also runs handleButtonAction on the client with the same
 * arguments. Each widget is stored in the static guistate map it shares with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGolemGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect8Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowGolemProcedure;
import mc.sayda.creraces.world.inventory.RaceGolemGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGolemGUIScreen extends AbstractContainerScreen<RaceGolemGUIMenu> {
	/**
	 * Same map object as RaceGolemGUIMenu.guistate, so entries put here are visible through the
	 * menu class; each m_7856_ run overwrites the four "button:" keys rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = RaceGolemGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; only forwarded unchanged in every button message and
	 * local handler call.
	 */
	private final int x, y, z;
	/**
	 * Player from the menu; passed to the ShowCloseProcedure and AllowSelect8Procedure checks and
	 * to handleButtonAction.
	 */
	private final Player entity;
	/**
	 * Recreated on every m_7856_ call, so these fields and the guistate entries always hold the
	 * latest widgets.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGolemGUIScreen(RaceGolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Values are copied out of the menu here so the button lambdas in m_7856_ can capture them
		// directly.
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
		// m_280273_ draws first and m_280072_ last, so anything the superclass draws in between
		// lands above the former and below the latter.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the colour multiplier to opaque white and turns on default blending before the
		// textured draws, so textures are not tinted by leftover state.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw passes u, v = 0 and a size equal to the texture size, so the whole image is
		// drawn once; e.g. the border spans x -25 to 200, which encloses the background's -4 to
		// 177, and is drawn after it, so it sits on top.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The splash (y -22 to 178) is drawn before the title (y -54 to 6), so the title covers
		// the splash's top edge where they overlap.
		if (ShowGolemProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_splash.png"), this.f_97735_ + -8, this.f_97736_ + -22, 0, 0, 200, 200, 200, 200);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowGolemProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_text.png"), this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 77, 20, 77, 20);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal y offsets -2, 70 and 124 match the first-row y of the three label
		// blocks in m_280003_, and at x -142 with width 16 they end 2 pixels left of the labels' x
		// -124.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is re-evaluated for each of the twelve layers every frame; the three
		// 150x150 layers share one origin and later draws cover earlier ones.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// The 100x100 overlays at (209, -3) reach 309 and 97, so they sit inside the 150x150 area
		// that runs from (183, -31) to (333, 119).
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// Drawn last, so it lies over every earlier layer, starting above the title at y -65.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		// Turns blending back off so draws after this method do not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true stops the key reaching super, so the base handling is skipped for
			// this key only; every other key falls through.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates carry no f_97735_/f_97736_ offset, unlike those in m_7286_ and
		// m_7856_; the counter at x 73 sits in the gap between the left arrow (ending at x 62) and
		// the right arrow (starting at x 113).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_page_counter"), 73, 205, -1, false);
		// Rows are spaced 9 apart: this block runs y -2 to 52 and shares one colour value with the
		// second block (70 to 106).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_2"), -124, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_2"), -124, 97, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_2"), -124, 106, -13369549, false);
		// The third block (y 124 to 169) uses a different colour value, -52429, from the first two
		// blocks.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_3"), -124, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row6_3"), -124, 169, -52429, false);
		// Rows 5 to 7 of the first block are issued last but placed at 34, 43 and 52, so the call
		// order has no effect on layout.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_golem_gui.label_row7_1"), -124, 52, -13369549, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is 86x48 on screen, while its texture is 86x96 with a y step of 48, giving
		// two stacked frames; the second one, at v 48, is used for the alternate state.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message carries the button id and block position to the server, and the same
			// action then also runs locally for this player.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(0, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Keys are "button:" plus the field name, so anything reading guistate through the menu
		// must use these exact strings.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(1, x, y, z));
			RaceGolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Clicks are ignored unless ShowGolemProcedure.execute() is true at the moment of the
		// click, matching the render guard below.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if (ShowGolemProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(2, x, y, z));
				RaceGolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Skipping super only hides the button; it stays registered, so the click lambda's own
			// check is what keeps a hidden button from acting.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (ShowGolemProcedure.execute())

					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Gated on AllowSelect8Procedure with the player in both the click handler and the render
		// override, the same way the traits button is gated; sends id 3.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect8Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceGolemGUIButtonMessage(3, x, y, z));
				RaceGolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float ticks) {
				if (AllowSelect8Procedure.execute(entity))

					super.m_88315_(guiGraphics, mouseX, mouseY, ticks);
			}
		};
		// Registered after the other three, so it is the last widget added in this method.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
