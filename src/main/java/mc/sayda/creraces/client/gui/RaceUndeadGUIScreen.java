/*
 * Screen for a container menu that draws a layered race-selection panel, labels a column of trait
 * rows, and offers four image buttons. The constructor copies the menu's world, position and
 * player so the button handlers can use them, and that position goes into every button message.
 * Each press sends a RaceUndeadGUIButtonMessage with an index from 0 to 3 to the server and also
 * passes the same index to handleButtonAction on the client. Several pictures and two of the
 * buttons appear only while a procedure returns true, and those procedures are checked again on
 * each draw, so what is shown can change while the screen is open.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceUndeadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect1Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceUndeadGUIScreen extends AbstractContainerScreen<RaceUndeadGUIMenu> {
	/**
	 * This is the menu's static map, so every screen of this type shares it. Each m_7856_ call
	 * overwrites the four "button:" entries with the newest buttons.
	 */
	private final static HashMap<String, Object> guistate = RaceUndeadGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceUndeadGUIScreen(RaceUndeadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base size is fixed at 176 by 166. The art reaches far outside it through negative
		// and large offsets; the border, for example, starts 25 pixels left of the origin and 47
		// above it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters here: m_280273_ runs first, then the superclass pass, then m_280072_, so
		// each later call draws over the earlier ones.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white and blending is enabled so that the transparent
		// edges of the PNGs mix with what lies beneath. Blending is switched off again at the end
		// of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit gives the texture, the screen position, a source u/v of 0,0, the drawn size
		// and the full texture size. The drawn size equals the texture size, so each image is
		// drawn whole and unscaled. Later blits paint over earlier ones, so the background comes
		// first and the border goes over it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// ShowUndeadProcedure is asked separately for the splash and for the text, so both appear
		// or vanish on the first frame after its result changes.
		if (ShowUndeadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/undead_splash.png"), this.f_97735_ + 15, this.f_97736_ + -10, 0, 0, 141, 199, 141, 199);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowUndeadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/undead_text.png"), this.f_97735_ + 44, this.f_97736_ + -35, 0, 0, 86, 20, 86, 20);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		// This is drawn at the same spot as crystal_red_bot (-142, -2) but after it, so the green
		// image lies over the red one.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_top.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);
		// Each of the eight wheel layers calls ShowCloseProcedure again, and the layers stack in
		// draw order. The three 150-pixel backgrounds sit at 183, -31 and the five 100-pixel
		// overlays at 209, -3, which insets them by 26 pixels across and 28 down.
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
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: the player's m_6915_ is called and true is returned, so
		// the superclass never sees that key. Every other key falls through to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the blits, these coordinates are not offset by f_97735_ or f_97736_. The rows at
		// x = -124 sit beside the crystal icons at -142, with 9 pixels between lines in a group,
		// e.g. -2, 7, 16.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_page_counter"), 73, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_2"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_3"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_3"), -124, 70, -13369549, false);
		// Rows 4 and 5 pass a different colour value from rows 1 to 3.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_4"), -124, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_4"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row1_5"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_undead_gui.label_row2_5"), -124, 124, -52429, false);
	}

	@Override
	public void m_7856_() {
		// The superclass call comes before the buttons are built, so the f_97735_ and f_97736_
		// offsets they read are the values after that call.
		super.m_7856_();
		// The button is 86 by 48 with a texture start of 0,0 and a 48-pixel vertical shift inside
		// an 86 by 96 image, that is, two stacked 48-pixel frames. The handler sends index 0 to
		// the server and also runs it locally, so both sides act on the press.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(0, x, y, z));
			RaceUndeadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// This works the same as the left arrow, but with index 1 and placed 137 pixels further
		// right.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(1, x, y, z));
			RaceUndeadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The click handler repeats the ShowUndeadProcedure test used by the overridden m_88315_
		// below. While the button is not drawn, a press that still reaches it sends nothing.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if (ShowUndeadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(2, x, y, z));
				RaceUndeadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// The anonymous subclass calls the superclass m_88315_ only while ShowUndeadProcedure
			// returns true, and it checks this on each frame.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowUndeadProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// The button is 49 wide, and its 49 by 40 image holds two 20-pixel frames. Both the click,
		// which sends index 3, and the drawing are gated by AllowSelect1Procedure on the stored
		// player.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect1Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceUndeadGUIButtonMessage(3, x, y, z));
				RaceUndeadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// The drawing is gated by the same AllowSelect1Procedure check as the click, so the
			// button is visible exactly when a press would act.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect1Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
