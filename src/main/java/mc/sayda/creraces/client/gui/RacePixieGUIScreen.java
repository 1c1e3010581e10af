/*
 * Client-side race selection screen for the pixie race. It draws a layered background and a column
 * of colored label groups, and adds four image buttons. Each button sends its numeric id with the
 * menu's block position to the server and also runs the same action locally through
 * RacePixieGUIButtonMessage.handleButtonAction. Several layers and two of the buttons only appear
 * when their procedure checks return true, and those checks are re-run on every frame. The buttons
 * are also stored in the guistate map that the menu owns.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RacePixieGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect14Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowPixieProcedure;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RacePixieGUIScreen extends AbstractContainerScreen<RacePixieGUIMenu> {
	/**
	 * The same map object as RacePixieGUIMenu.guistate, so anything put here is visible through
	 * the menu class too.
	 */
	private final static HashMap<String, Object> guistate = RacePixieGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Copies the world, position and player from the menu so the button callbacks and procedure
	 * checks can use them. The fixed 176 by 166 size is what the superclass centers on when it
	 * computes the left and top origin. Most textures below are drawn well outside that box using
	 * negative offsets.
	 */
	public RacePixieGUIScreen(RacePixieGUIMenu container, Inventory inventory, Component text) {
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
	public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
		// Order matters: the dimmed backdrop goes first, then the superclass draws the background,
		// slots and labels, and the tooltip goes last so it sits on top.
		this.m_280273_(pGuiGraphics);
		super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
		this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
		// Resetting the shader color to white stops a tint left by earlier rendering from coloring
		// these textures. Blending lets their transparent areas show through.
		com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1, 1, 1, 1);
		com.mojang.blaze3d.systems.RenderSystem.enableBlend();
		com.mojang.blaze3d.systems.RenderSystem.defaultBlendFunc();
		// Every blit is offset from the screen's left and top origin and stretches the whole
		// texture, so later draws cover earlier ones. The base is 181 by 220, starting 4 px left
		// of and 26 px above the origin.
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The pixie splash only appears when ShowPixieProcedure allows it. It sits above the frame
		// but below the title drawn next.
		if (ShowPixieProcedure.execute()) {
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/pixie_splash.png"), this.f_97735_ + -13, this.f_97736_ + -15, 0, 0, 200, 200, 200, 200);
		}
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowPixieProcedure.execute()) {
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/pixie_text.png"), this.f_97735_ + 56, this.f_97736_ + -39, 0, 0, 62, 26, 62, 26);
		}
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The four crystal icons at x = -142 are 16 px wide and end at -126. The label text drawn
		// in the label pass starts at -124, 2 px to the right. Their y values of -2, 43, 106 and
		// 160 match the first row of each label group.
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// The wheel panel is built from eight stacked layers. Each one evaluates
		// ShowCloseProcedure again, so all eight checks run every frame. Three 150 px layers sit
		// at (183, -31), and five 100 px layers sit at (209, -3) inside them.
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowChristmasProcedure.execute()) {
			pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		// This fourth crystal is drawn after the decoration, but it does not overlap anything
		// drawn earlier.
		pGuiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so the render state does not carry over into the next
		// draw calls.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW escape key. It closes the player's container directly and
		// returns true, so the superclass never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
		// Labels are drawn relative to the screen origin. Rows in each group are 9 px apart, for
		// example -2, 7, 16 and 25. Each group starts at its crystal's y. The first two groups
		// share one color and the last two share another.
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_page_counter"), 75, 205, -1, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_1"), -124, -2, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_1"), -124, 7, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_1"), -124, 16, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_1"), -124, 25, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_2"), -124, 43, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_2"), -124, 52, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_2"), -124, 61, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_2"), -124, 70, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row5_2"), -124, 79, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row6_2"), -124, 88, -13369549, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_3"), -124, 106, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_3"), -124, 115, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row3_3"), -124, 124, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row4_3"), -124, 133, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row5_3"), -124, 142, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row1_4"), -124, 160, -52429, false);
		pGuiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_pixie_gui.label_row2_4"), -124, 169, -52429, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each button is 86 by 48 and uses a texture 86 by 96. The offset of 48 makes the hovered
		// state come from the lower half. Each click sends id 0 to the server and runs the same id
		// locally.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(0, x, y, z));
			RacePixieGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Buttons are registered under "button:" plus their field name, so the menu side can look
		// them up.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// The right arrow mirrors the left one, using id 1.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(1, x, y, z));
			RacePixieGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The click action and the drawing are both gated by ShowPixieProcedure. When it returns
		// false, the button is invisible but still added as a widget, and clicking it does
		// nothing.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if (ShowPixieProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(2, x, y, z));
				RacePixieGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
				// Skipping super here hides the button for this frame. The check is repeated on
				// every frame, so the button appears as soon as the procedure returns true.
				if (ShowPixieProcedure.execute())
					super.m_88315_(gui, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The info button follows the traits pattern with id 3, but uses AllowSelect14Procedure
		// with the player for both showing it and acting on clicks.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect14Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RacePixieGUIButtonMessage(3, x, y, z));
				RacePixieGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
				// As with the traits button, the check here decides visibility and the check in
				// the click handler decides whether id 3 is sent.
				if (AllowSelect14Procedure.execute(entity))
					super.m_88315_(gui, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
