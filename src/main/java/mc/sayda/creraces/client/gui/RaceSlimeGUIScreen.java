/*
 * Draws a race-selection screen for the slime race and turns its four image buttons into numbered
 * actions. The constructor copies the world, position and player from the menu. The background
 * layer stacks textures in draw order, and some layers depend on the ShowSlime, ShowClose and
 * ShowChristmas procedures. The button setup stores each button in the menu's shared guistate map.
 * Each click sends a RaceSlimeGUIButtonMessage to the server and also runs the same handler
 * locally with the same id and position.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSlimeGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect19Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.RaceSlimeGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceSlimeGUIScreen extends AbstractContainerScreen<RaceSlimeGUIMenu> {
	/**
	 * Static and taken from RaceSlimeGUIMenu, so every instance of this screen shares one map with
	 * the menu; each init overwrites the four button entries rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = RaceSlimeGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container; they go unchanged into every button message, so server and
	 * local handlers see the same position.
	 */
	private final int x, y, z;
	/**
	 * The player passed to ShowCloseProcedure and AllowSelect19Procedure and to the local button
	 * handler.
	 */
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceSlimeGUIScreen(RaceSlimeGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed at 176 and 166; the textures below use negative or large offsets from f_97735_ and
		// f_97736_, so much of the artwork lies outside this 176 by 166 extent.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Keeps the call order m_280273_, then the superclass pass, then m_280072_; reordering changes
	 * what is layered over what.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour and turns blending on for every texture in this layer; blending
		// is switched off again only after the last draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call passes region and texture sizes that are equal, so every image is drawn whole
		// and unscaled; calls later in this method are painted over earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		// ShowSlimeProcedure is checked again for the next texture instead of sharing one result,
		// so both checks run every frame.
		if (ShowSlimeProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/slime_splash.png"), this.f_97735_ + -11, this.f_97736_ + -20, 0, 0, 200, 200, 200, 200);
		}

		if (ShowSlimeProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/slime_text.png"), this.f_97735_ + 52, this.f_97736_ + -38, 0, 0, 67, 24, 67, 24);
		}

		// The three crystal icons sit at x −142, and their y offsets −2, 106 and 43 match the
		// first rows of the three label groups drawn in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// ShowCloseProcedure is evaluated separately for each of the eight wheel layers, eight
		// calls per frame. The three 150-pixel frames share the point (183, −31). The five
		// 100-pixel overlays share (209, −3), which is 26 right of and 28 below the frame corner.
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
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		
		// This decoration is drawn last among the conditional layers, so it lies above the title
		// at y −54.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_+10, this.f_97736_+-65, 0, 0, 151, 42, 151, 42);
		}

		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is consumed here: m_6915_ is called on the client player object and true is
	 * returned, so the superclass handler never sees it; every other key falls through.
	 */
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
		// Label positions get no f_97735_ or f_97736_ offset, unlike the background textures. Rows
		// step by 9: group one at y −2 to 25, group two at 43 to 88, and group three at 106 to 142
		// in its own colour.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_page_counter"), 70, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row1_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row2_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row3_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row4_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row5_3"), -124, 142, -52429, false);
		// Drawn last, but its y of 88 puts it as the sixth row of the second group, right under
		// label_row5_2 at 79.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_slime_gui.label_row6_2"), -124, 88, -13369549, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each arrow atlas is 86 by 96 with a y difference of 48, so it holds two 48-pixel-high
		// states stacked one above the other. Positions are fixed when the button is built, so
		// each run of this method makes new buttons.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// Sending the packet and calling handleButtonAction locally with the same id
					// (0 here, 1 to 3 below) runs the action on both sides.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(0, x, y, z));
					RaceSlimeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(1, x, y, z));
					RaceSlimeGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Visibility and clicks are gated separately: the render override hides the button, and
		// the click lambda repeats the same ShowSlimeProcedure check, so a hidden button still
		// receives clicks but does nothing. Changing one condition requires changing the other.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowSlimeProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(2, x, y, z));
						RaceSlimeGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowSlimeProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Gated the same way as the traits button, but by AllowSelect19Procedure on the player;
		// its atlas is 49 pixels wide to match the button width.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect19Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceSlimeGUIButtonMessage(3, x, y, z));
						RaceSlimeGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect19Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
