/*
 * Draws a race selection panel of 176x166 with layered textures, three blocks of translated labels
 * and four image buttons, keyed to the player and block position copied from the menu. Some layers
 * appear only when their procedure check passes: ShowDryadProcedure, ShowCloseProcedure for the
 * player, ShowChristmasProcedure and ShowCensorBarProcedure. Each button click sends its id (0 to
 * 3) with x, y, z to the server and also runs RaceDryadGUIButtonMessage.handleButtonAction locally
 * with the same values. Each button is stored in the guistate map that this screen shares with
 * RaceDryadGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDryadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDryadProcedure;
import mc.sayda.creraces.procedures.ShowCensorBarProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDryadProcedure;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDryadGUIScreen extends AbstractContainerScreen<RaceDryadGUIMenu> {
	/**
	 * This is the same map object the menu holds, so buttons put here can be looked up under their
	 * "button:" keys by anything holding the menu's map; a later init replaces the earlier
	 * entries.
	 */
	private static final HashMap<String, Object> guistate = RaceDryadGUIMenu.guistate;

	private final Level world;
	/**
	 * Position the menu was opened for; it is sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;
	public RaceDryadGUIScreen(RaceDryadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel size from which the superclass centers the panel; nearly every texture
		// below uses negative or large offsets, so the artwork spreads well outside this 176x166
		// box.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the backdrop goes first, the superclass then draws the panel, slots and
		// labels over it, and the tooltip call comes last so tooltips are not covered.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint to white and turns on alpha blending so the PNG transparency in
		// the stacked layers shows the layers beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each texture is drawn whole at 1:1, because its width and height equal the texture size
		// passed last. Calls run back to front, so the border drawn after the splash frames it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_earth2_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		// Checked again before the title text below; both dryad-specific layers share this
		// condition.
		if (ShowDryadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dryad_splash.png"), this.f_97735_ + -15, this.f_97736_ + -3, 0, 0, 200, 179, 200, 179);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowDryadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dryad_text.png"), this.f_97735_ + 48, this.f_97736_ + -35, 0, 0, 74, 21, 74, 21);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three crystals at y -2, 61 and 115 line up with the first row of each label block,
		// and their 16-pixel width plus a 2-pixel gap puts the labels at x -124.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
		// Each wheel layer re-runs the same check, so the procedure is called nine times per
		// frame. The three 150x150 frames share one spot and the 100x100 inner layers sit inside
		// them.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		// Drawn after everything else here so it covers whatever lies under it at that spot.
		if (ShowCensorBarProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/censor_bar.png"), this.f_97735_ + 56, this.f_97736_ + 59, 0, 0, 58, 18, 58, 18);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returns true at once so the superclass never handles this key press.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates have no panel origin added, unlike the textures, yet match them: each
		// block's first row sits at the y of its crystal.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_page_counter"), 75, 205, -1, false);
		// Rows are 9 pixels apart (-2, 7, 16, ... 43). The first block uses one color and the
		// second and third share another.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_2"), -124, 61, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_2"), -124, 70, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_2"), -124, 79, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_2"), -124, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_3"), -124, 160, -52429, false);
		// Rows 5 and 6 of the first block and row 5 of the second are written last, but their y
		// values (34, 43, 97) continue their blocks at the same 9-pixel step.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_2"), -124, 97, -52429, false);
	}

	@Override
	public void m_7856_() {
		// Must come first: the superclass init computes the panel origin that every button
		// position below is offset from. A resize re-runs init and builds fresh buttons.
		super.m_7856_();
		// The 86x96 atlas holds two 86x48 frames stacked vertically. The 48 before the texture is
		// the vertical step to the second frame, drawn when the button is hovered or focused.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(0, x, y, z));
			// The same action also runs on the client right away, so any client-side effect
			// doesn't wait for the server.
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(1, x, y, z));
			RaceDryadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			// The click re-checks the condition because the render override only hides the button.
			// A hidden button stays in the widget list and still receives clicks, which this check
			// turns into no-ops.
			if (ShowDryadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(2, x, y, z));
				RaceDryadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Skipping super hides the button for frames in which the check fails; the check
				// is evaluated every frame, so the button appears as soon as it passes.
				if (ShowDryadProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// Same hide-and-guard pattern as the traits button, but the check takes the player, so
			// a click sends id 3 only for a player allowed to pick this race.
			if (AllowSelectDryadProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(3, x, y, z));
				RaceDryadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectDryadProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Registered last, so this button is also last in the screen's widget list.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
