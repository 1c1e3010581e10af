/*
 * Draws the elf race page of a selection screen and turns its four image buttons into numbered
 * actions. Textures are painted behind the widgets, and fixed translation-key labels are drawn
 * relative to the panel origin. Several layers and two buttons appear only while ShowElfProcedure,
 * ShowCloseProcedure, AllowSelect12Procedure or ShowChristmasProcedure return true, and those
 * checks run again on every frame. Each press sends a RaceElfGUIButtonMessage carrying the button
 * id and the menu's x, y, z to the server. It also passes the same values to
 * RaceElfGUIButtonMessage.handleButtonAction on this side.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect12Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.world.inventory.RaceElfGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElfGUIScreen extends AbstractContainerScreen<RaceElfGUIMenu> {
	/**
	 * Static and shared with RaceElfGUIMenu, so every open instance writes into one map; m_7856_
	 * stores each button under a "button:" key, replacing whatever an earlier call stored there.
	 */
	private final static HashMap<String, Object> guistate = RaceElfGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu once in the constructor; every button message carries these three
	 * values unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceElfGUIScreen(RaceElfGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Declared panel size is 176 by 166, but many textures below are drawn at negative or
		// larger offsets and so reach past it; selection_bg, for example, spans x -4 to 177 and y
		// -26 to 194.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the first call paints behind everything, the superclass then draws the
		// panel and widgets, and the last call draws hover output on top so nothing covers it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset to opaque white and standard alpha blending is switched on, so
		// transparent parts of the stacked PNGs show the layers beneath; blending is switched off
		// again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw passes the image size as both the drawn region and the whole texture size,
		// with u and v at zero, so every PNG is drawn whole and unscaled at an offset from the
		// panel origin.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4,
				this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25,
				this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		if (ShowElfProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elf_splash.png"), this.f_97735_ + 2,
					this.f_97736_ + -20, 0, 0, 170, 217, 170, 217);
		}
		// The title frame is drawn after the splash, so where the two overlap the title covers it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7,
				this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowElfProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elf_text.png"), this.f_97735_ + 65,
					this.f_97736_ + -33, 0, 0, 36, 19, 36, 19);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// The three 16-pixel crystal icons sit at x -142, beside label blocks drawn at x -124 in
		// m_280003_ (16 pixels of icon plus a 2-pixel gap); their y values -2, 43 and 97 match the
		// first row of each block.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142,
				this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142,
				this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// All twelve wheel layers share the ShowCloseProcedure condition, but the procedure is
		// called again for each one, so it runs twelve times per frame; the three 150-pixel frames
		// sit at (183, -31), the nine 100-pixel overlays at (209, -3), and later draws land on top
		// of earlier ones.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2_2.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last, so the decoration sits above the title and every other layer.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it is handed to the client player's m_6915_ and
		// returns true so the base class does not also handle it, while any other key falls
		// through unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The page counter uses colour -1, while the row blocks below use one colour for the first
		// two blocks and another for the third.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_page_counter"), 75,
				205, -1, false);
		// Rows step down by 9 pixels and the row number restarts in each block, e.g. label_row4_1
		// at y 25 is followed by label_row1_2 at y 43, an 18-pixel gap between blocks.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_1"), -124, -2,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_1"), -124, 7,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_1"), -124, 16,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_1"), -124, 25,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_2"), -124, 43,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_2"), -124, 52,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_2"), -124, 61,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_2"), -124, 70,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row5_2"), -124, 79,
				-13369549, false);
		// The third block of seven rows switches colour and starts level with the crystal_cyan
		// icon at y 97.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row1_3"), -124, 97,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row2_3"), -124, 106,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row3_3"), -124, 115,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row4_3"), -124, 124,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row5_3"), -124, 133,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row6_3"), -124, 142,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elf_gui.label_row7_3"), -124, 151,
				-52429, false);
	}

	@Override
	public void m_7856_() {
		// Buttons are rebuilt after super on every call, placed from the current panel origin and
		// registered again in guistate.
		super.m_7856_();
		// 86 by 48 button with texture start (0, 0) and a 48-pixel step into an 86 by 96 atlas, so
		// the lower half of the image supplies the hovered look.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sends id 0 to the server first and then runs the same action locally; ids 0
					// to 3 match the four buttons in creation order.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(0, x, y, z));
					RaceElfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(1, x, y, z));
					RaceElfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The click is checked against the same condition the draw override uses,
					// because a button that is not drawn keeps its place and can still be clicked.
					if (ShowElfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(2, x, y, z));
						RaceElfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				// Only skips drawing while ShowElfProcedure returns false; the button stays
				// registered, which is why the press handler checks as well.
				if (ShowElfProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The info button is gated by AllowSelect12Procedure with the player, unlike
					// the traits button, whose check takes no arguments.
					if (AllowSelect12Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElfGUIButtonMessage(3, x, y, z));
						RaceElfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AllowSelect12Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
