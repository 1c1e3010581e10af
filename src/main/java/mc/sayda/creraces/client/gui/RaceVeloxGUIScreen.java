/*
 * Builds the Velox race selection screen over a RaceVeloxGUIMenu, copying its world, block
 * coordinates and player in the constructor so the later draw and click code can use them. m_7286_
 * layers textures relative to the origin f_97735_/f_97736_, and several of them appear only while
 * ShowVeloxProcedure, ShowCloseProcedure or ShowChristmasProcedure return true. m_280003_ draws
 * translated labels in three colour groups beside crystal icons. m_7856_ creates four image
 * buttons, stores them in the static guistate map shared with the menu class, and has each click
 * send a RaceVeloxGUIButtonMessage with index 0 to 3 and also run
 * RaceVeloxGUIButtonMessage.handleButtonAction locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceVeloxGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectVeloxProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.RaceVeloxGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceVeloxGUIScreen extends AbstractContainerScreen<RaceVeloxGUIMenu> {
	/**
	 * The same static map object as RaceVeloxGUIMenu.guistate, so buttons stored under
	 * "button:..." keys can be read through either class; each run of m_7856_ replaces the entries
	 * under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceVeloxGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu, then passed unchanged in every button message and local
	 * handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The player given to ShowCloseProcedure, AllowSelectVeloxProcedure and handleButtonAction.
	 */
	private final Player entity;
	/**
	 * Assigned only in m_7856_, so these fields are null before it first runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceVeloxGUIScreen(RaceVeloxGUIMenu container, Inventory inventory, Component text) {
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
		// The shader colour is reset and blending enabled once for every texture below, and
		// blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each texture is drawn in full at an offset from the origin, and later calls paint over
		// earlier ones. The border, 225 by 264 at (-25, -47), overhangs the 181 by 220 background
		// at (-4, -26) by 21 pixels on the left and top and 23 on the right and bottom.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4,
				this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25,
				this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The procedure is called again at each gate on every frame, with no cached result, so the
		// splash and name text can appear or vanish between frames.
		if (ShowVeloxProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/velox_splash.png"), this.f_97735_ + 13,
					this.f_97736_ + -13, 0, 0, 141, 199, 141, 199);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7,
				this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowVeloxProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/velox_text.png"), this.f_97735_ + 49,
					this.f_97736_ + -34, 0, 0, 74, 21, 74, 21);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Crystal icons sit at x -142, 18 pixels left of the label column at -124, with y values
		// -2, 43 and 106 matching the first row of each label group in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142,
				this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142,
				this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated separately for each of the eight wheel layers. The three
		// 150 by 150 layers share (183, -31), and the five 100 by 100 segments share (209, -3), 26
		// pixels right of and 28 pixels below them.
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
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_3.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last, so this decoration overlaps the title image drawn above.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10,
					this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls f_91074_.m_6915_() and returns true, so super never sees that key;
		// every other key, with both extra arguments, goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the textures, labels use fixed coordinates without adding f_97735_ or f_97736_.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_page_counter"), 75, 205, -1, false);
		// Rows are 9 pixels apart: the first group spans y -2 to 25 over four rows, the second 43
		// to 88 over six, the third 106 to 178 over nine, each group in its own colour value.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row6_2"), -124, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row1_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row2_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row3_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row4_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row5_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row6_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row7_3"), -124, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row8_3"), -124, 169, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_velox_gui.label_row9_3"), -124, 178, -52429, false);
	}

	@Override
	public void m_7856_() {
		// super.m_7856_() runs first so that f_97735_ and f_97736_, read for every button position
		// below, hold their current values.
		super.m_7856_();
		// The 86 by 48 button uses an 86 by 96 texture, leaving room for two 48-pixel frames
		// stacked vertically, with the second at offset 48.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message goes to the server, and the same index is also handled at once on this
			// side with the local player; the event argument e is not used.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(0, x, y, z));
			 RaceVeloxGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// Index 1 is placed 137 pixels right of the left arrow, at the same height of 184.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96,
				e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(1, x, y, z));
			 RaceVeloxGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Both the click and the drawing check ShowVeloxProcedure, so while it returns false the
		// button stays registered but is neither drawn nor able to send index 2.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowVeloxProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(2, x, y, z));
						 RaceVeloxGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowVeloxProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Gated like the traits button, but by AllowSelectVeloxProcedure with the player, guarding
		// both drawing and sending index 3.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelectVeloxProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceVeloxGUIButtonMessage(3, x, y, z));
						 RaceVeloxGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectVeloxProcedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		// Registration order matches creation order, so the info button is the last of the four
		// added.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
