/*
 * Client screen for a race selection page. It draws stacked textures, three groups of translated
 * text rows next to crystal icons, and four image buttons. The world, block position and player
 * come from the menu passed in, and every button press carries that position. Each press sends a
 * RaceGiantGUIButtonMessage to the server and also runs the same handler on the client. Some
 * layers and two buttons appear only while a procedure returns true, and that procedure is checked
 * again on every draw.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGiantGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect11Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.world.inventory.RaceGiantGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGiantGUIScreen extends AbstractContainerScreen<RaceGiantGUIMenu> {
	/**
	 * This is the same map object as RaceGiantGUIMenu.guistate, and it is static, so every screen
	 * instance writes into one shared map. Each run of m_7856_ overwrites the four button entries
	 * by key.
	 */
	private final static HashMap<String, Object> guistate = RaceGiantGUIMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu. It is sent unchanged with every button message and
	 * passed to the local handler.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * Copies world, position and player from the menu, so the menu must already hold them. The
	 * fields are final, so they stay fixed for the life of this screen.
	 */
	public RaceGiantGUIScreen(RaceGiantGUIMenu container, Inventory inventory, Component text) {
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
		// Resets the shader colour to opaque white and turns on default blending, so the PNGs'
		// transparent parts mix with what lies beneath. Blending is turned off at the end of the
		// method so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture, because the draw size matches the texture size (181 by
		// 220 here), read from u, v of 0, 0. Positions are offsets from the f_97735_/f_97736_
		// origin. Later calls paint over earlier ones, so call order sets the layering.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181,
				220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47, 0, 0,
				225, 264, 225, 264);
		// The splash and the title text depend on ShowGiantProcedure. The title frame drawn
		// between them appears either way.
		if (ShowGiantProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/giant_splash.png"), this.f_97735_ - 14, this.f_97736_ - 43, 0, 0,
					180, 235, 180, 235);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188,
				60, 188, 60);
		if (ShowGiantProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/giant_text.png"), this.f_97735_ + 51, this.f_97736_ - 38, 0, 0, 69,
					24, 69, 24);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93,
				12, 93, 12);
		// The crystal icons sit 142 left of the origin at heights -2, 97 and 43. These match the
		// first label row of each of the three text groups in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 97, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16,
				16, 16, 16);
		// Eight wheel layers share this condition, but each one calls ShowCloseProcedure again.
		// Three 150-square frames go at (+183, -31). Five 100-square layers go at (+209, -3),
		// which is 26 right of and 28 below the frame corner.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150,
					150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0,
					150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0,
					150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100,
					100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0,
					0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0,
					0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3,
					0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0,
					100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3.png"), this.f_97735_ + 209, this.f_97736_ - 3,
					0, 0, 100, 100, 100, 100);
		}
		// Drawn last, so this decoration sits on top of every other background layer. Its y offset
		// of -65 puts it above the title image at -54.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10,
					this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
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
		// The page counter sits at (70, 205). The rows below start at x -124, which is 2 past the
		// right edge of the 16-wide crystal icons at -142, and are spaced 9 apart. The groups span
		// y -2 to 25, 43 to 79 and 97 to 151, and each group has its own colour value.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_page_counter"), 70, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row6_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_giant_gui.label_row7_3"), -124, 151, -52429, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// An 86 by 48 button on an 86 by 96 texture with a y step of 48, so its two states are
		// stacked halves of the image. A click sends index 0 with the position to the server and
		// also calls handleButtonAction locally with the same arguments.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {

					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGiantGUIButtonMessage(0, x, y, z));
					RaceGiantGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);

				});
		// Stored under "button:" plus the field name before m_142416_ adds it to the screen.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Same layout as the left arrow, placed at +113 instead of -24, and sends index 1.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {

					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGiantGUIButtonMessage(1, x, y, z));
					RaceGiantGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);

				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Sends index 2. The click lambda and the overridden m_88315_ both test
		// ShowGiantProcedure. While it is false, the button is not drawn and a click sends
		// nothing.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {

					if (ShowGiantProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGiantGUIButtonMessage(2, x, y, z));
						RaceGiantGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}

				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowGiantProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Sends index 3. Both drawing and the click depend on AllowSelect11Procedure for the
		// stored player, so when it returns false the button is invisible and a press does
		// nothing.
		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {

					if (AllowSelect11Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGiantGUIButtonMessage(3, x, y, z));
						RaceGiantGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}

				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect11Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);

	}
}
