/*
 * Goblin race selection screen built on RaceGoblinGUIMenu, from which the constructor copies the
 * world, block position and player. Drawing happens in layers: textures are stacked in m_7286_,
 * some of them only while ShowGoblinProcedure, ShowCloseProcedure or ShowChristmasProcedure return
 * true, and translated text rows are drawn in m_280003_. m_7856_ builds four image buttons and
 * records each one in the guistate map it shares with the menu class. A click sends a
 * RaceGoblinGUIButtonMessage carrying the button's index (0 to 3) and the stored x, y, z to the
 * server, then runs the same action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceGoblinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect20Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.world.inventory.RaceGoblinGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceGoblinGUIScreen extends AbstractContainerScreen<RaceGoblinGUIMenu> {
	/**
	 * This is the same static map object as RaceGoblinGUIMenu.guistate, so entries written here
	 * can be seen through the menu class, and each call to m_7856_ overwrites the same four keys.
	 */
	private final static HashMap<String, Object> guistate = RaceGoblinGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceGoblinGUIScreen(RaceGoblinGUIMenu container, Inventory inventory, Component text) {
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
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Every image is placed relative to f_97735_ and f_97736_, so changing either one shifts the
	 * whole layout together.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so the textures draw untinted, and blending
		// is turned on so their alpha shows. Both stay in effect until the disableBlend call at
		// the end of this method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// Image - Background
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// Image - Borders
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25,
				this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Image - Title
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		// Image - Goblin Splash Art
		if (ShowGoblinProcedure.execute()) {
			// Draw order decides what covers what. The 200-pixel splash, drawn from -15 to +185,
			// is laid after the background and border, so it covers them wherever they overlap.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/goblin_splash.png"), this.f_97735_ - 15,
					this.f_97736_ - 13, 0, 0, 200, 200, 200, 200);
		}
		// The procedure is called again for each image rather than once, so each image is checked
		// on its own.
		if (ShowGoblinProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/goblin_text.png"), this.f_97735_ + 46,
					this.f_97736_ - 39, 0, 0, 80, 25, 80, 25);
		}
		// Image - Difficulty 2
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// Image - Crystals beside the label rows
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 142,
				this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		// The three crystals' y offsets (-2, 106, 43) match the first rows of the three label
		// groups drawn in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 142,
				this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// Image - Trait Wheel
		if (ShowCloseProcedure.execute(entity)) {
			// The three 150-pixel frame layers sit at (183, -31). The 100-pixel pieces that follow
			// sit at (209, -3), which is 26 pixels right of and 28 pixels below the frame. Each
			// layer re-checks ShowCloseProcedure on its own.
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
			// Category overlays are drawn over wheel_gui in this order, so each one lands on top
			// of the layers before it.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}

		// Image - Christmas decoration
		if (ShowChristmasProcedure.execute()) {
			// Drawn last and 65 pixels above the top offset, so it covers the title area where
			// they overlap.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}

		// Turns blending off again after the enableBlend call above.
		RenderSystem.disableBlend();

	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key 256, m_6915_ is called on f_96541_.f_91074_ and true is returned, so the
		// superclass never sees that key. Every other key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// There are three label groups. Rows at y -2 to 25 and 43 to 88, each 9 apart, use colour
		// -13369549, and rows at y 106 to 124 use -52429. label_row6_2 is written last, but at y
		// 88 (79 + 9) it ends the second group.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_page_counter"), 70, 205,
				-1, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_1"), -124, -2,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_1"), -124, 7,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_1"), -124, 16,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row4_1"), -124, 25,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_2"), -124, 43,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_2"), -124, 52,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_2"), -124, 61,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row4_2"), -124, 70,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row5_2"), -124, 79,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row1_3"), -124, 106,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row2_3"), -124, 115,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row3_3"), -124, 124,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_goblin_gui.label_row6_2"), -124, 88,
				-13369549, false);
	}

	@Override
	public void m_7856_() {
		// The superclass runs first. The buttons are then rebuilt from the current offsets, so
		// their positions follow f_97735_ and f_97736_ each time this runs.
		super.m_7856_();

		// The texture atlas is 86 by 96: two stacked 48-pixel frames, with 48 passed as the
		// vertical step between them.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The same index and coordinates go to the server and to the local
					// handleButtonAction call. Index 0 is the left arrow and 1 is the right arrow.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(0, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under a "button:" key so the object can be found through the shared map.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(1, x, y, z));
					RaceGoblinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The overridden m_88315_ below only skips drawing, and the button stays
					// registered. So the click handler repeats the ShowGoblinProcedure check to
					// keep an invisible button from sending index 2.
					if (ShowGoblinProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(2, x, y, z));
						RaceGoblinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowGoblinProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// Same pattern as the traits button, gated by AllowSelect20Procedure for the
					// player. A hidden button sends nothing, and a visible one sends index 3.
					if (AllowSelect20Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceGoblinGUIButtonMessage(3, x, y, z));
						RaceGoblinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect20Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
