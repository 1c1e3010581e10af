/*
 * Client screen that draws a race selection panel from layered textures and translated labels,
 * with four image buttons, using the world, x, y, z and player taken from its RaceDwarfGUIMenu.
 * Some layers and two of the buttons appear only while ShowDwarfProcedure, ShowCloseProcedure,
 * ShowChristmasProcedure or AllowSelect2Procedure return true, and these checks run again on every
 * frame. Each button click sends a RaceDwarfGUIButtonMessage with a button index from 0 to 3 and
 * the x, y, z position to the server, and also runs handleButtonAction locally with the same
 * values. The buttons are also stored in the static guistate map that this screen shares with the
 * menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDwarfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect2Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDwarfProcedure;
import mc.sayda.creraces.world.inventory.RaceDwarfGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDwarfGUIScreen extends AbstractContainerScreen<RaceDwarfGUIMenu> {
	/**
	 * This is the same map object as RaceDwarfGUIMenu.guistate, so entries put here by m_7856_ are
	 * visible through the menu class too, and each later run of m_7856_ replaces the entries under
	 * the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceDwarfGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDwarfGUIScreen(RaceDwarfGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// x, y, z and entity are copied once into final fields, and every button later sends these
		// same values, so they stay fixed for the life of the screen.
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Textures are placed relative to f_97735_ and f_97736_ and drawn in call order, so each
		// later image covers the earlier ones. The background starts 4 left and 26 above that
		// point, and the larger border starts 25 left and 47 above it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"),
				this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// ShowDwarfProcedure is called separately here and again for the name text below, so the
		// splash and the name use the same check, but each is drawn only if its own call returns
		// true.
		if ((ShowDwarfProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dwarf_splash.png"),
					this.f_97735_ - 7, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		}

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		if ((ShowDwarfProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dwarf_text.png"), this.f_97735_ + 47,
					this.f_97736_ - 35, 0, 0, 77, 21, 77, 21);
		}

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// The crystals sit at x offset -142 with y offsets 34, 79 and -2, the same y values that
		// m_280003_ uses for the first label of each row group.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ - 142,
				this.f_97736_ + 34, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ + 79, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		// Nine separate ShowCloseProcedure calls gate the wheel stack. The first three layers are
		// 150 pixels square at offset 183, -31. The other six are 100 pixels square at 209, -3,
		// which is 26 right and 28 down from the larger layers. The damage, utility, mobility, cc
		// and toughness images are drawn over wheel_gui in that order.
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_3.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}

		// This is drawn last, 65 above f_97736_, so it lies over the upper part of the title,
		// which starts 54 above.
		if ((ShowChristmasProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// Blending, switched on at the start of this method, is switched off here only after every
		// layer, conditional or not, has been drawn.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true without reaching the superclass handler;
		// any other key goes on to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are plain numbers with no f_97735_ or f_97736_ added, unlike the
		// textures in m_7286_. The page counter uses colour -1, and every row label uses
		// -13369549.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_page_counter"), 73, 205,
				-1, false);
		// Row labels step 9 apart inside each group: -2, 7 and 16, then 34 to 61, then 79, 88 and
		// 97. They are written in key order except row3_2 and row4_2, which come last; the order
		// of the calls does not change where they are placed.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row1_2"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row2_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row1_3"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row2_3"), -124, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row3_3"), -124, 97, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row3_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_dwarf_gui.label_row4_2"), -124, 61, -13369549, false);
	}

	@Override
	public void m_7856_() {
		// The buttons are built after super.m_7856_() and read f_97735_ and f_97736_ at that
		// point. Each call therefore creates fresh buttons and overwrites the guistate entries.
		super.m_7856_();
		// The button is 86 by 48, placed 24 left of f_97735_ and 184 below f_97736_. Its texture
		// is 86 by 96, twice the button height, and 48 is the step down to the second state image.
		// Index 0 goes to the server and to the local handleButtonAction.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"),
				86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceDwarfGUIButtonMessage(0, x, y, z));
					RaceDwarfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		// The right arrow uses index 1 and shares the left arrow's 184 row and 86 by 48 size.
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"),
				86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceDwarfGUIButtonMessage(1, x, y, z));
					RaceDwarfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"),
				48, 40, e -> {
					// The click checks ShowDwarfProcedure again because the button is only hidden,
					// not removed, so a click while the check is false sends nothing.
					if (ShowDwarfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceDwarfGUIButtonMessage(2, x, y, z));
						RaceDwarfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Render skips super when the check is false, so the button is simply not drawn in
				// that frame.
				if (ShowDwarfProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"),
				49, 40, e -> {
					// The info button follows the same pattern with AllowSelect2Procedure on the
					// player entity and index 3, so both its click and its drawing depend on that
					// call.
					if ((AllowSelect2Procedure.execute(entity))) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceDwarfGUIButtonMessage(3, x, y, z));
						RaceDwarfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect2Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
