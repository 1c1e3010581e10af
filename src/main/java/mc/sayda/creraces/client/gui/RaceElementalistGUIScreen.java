/*
 * Client-side selection screen for the elementalist race, bound to a RaceElementalistGUIMenu from
 * which it copies the world, block position and player. Each frame the background method layers
 * fixed textures and conditional ones, gated by ShowElementalistProcedure, ShowCloseProcedure and
 * ShowChristmasProcedure, and the label method then prints translated text rows. Setup creates
 * four image buttons, stores each in the menu's shared static guistate map and adds them to the
 * screen. Each click sends a RaceElementalistGUIButtonMessage with a numeric id and the copied
 * position to the server, and also runs the same handler locally for the client player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElementalistGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect7Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowElementalistProcedure;
import mc.sayda.creraces.world.inventory.RaceElementalistGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElementalistGUIScreen extends AbstractContainerScreen<RaceElementalistGUIMenu> {
	/**
	 * Same map object as the menu's static guistate, so buttons put here can be read through the
	 * menu class, and a later setup run replaces the stored entries.
	 */
	private final static HashMap<String, Object> guistate = RaceElementalistGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceElementalistGUIScreen(RaceElementalistGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed 176 by 166 size; most textures below are placed relative to the f_97735_/f_97736_
		// origin and reach well outside it, e.g. the border starts 25 left of it and 47 above.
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
		// Resets the shader colour to opaque white and enables standard blending so PNG
		// transparency shows through; blending is turned off again at the end of this method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order is layer order: each later texture is painted over the earlier ones, so the
		// background comes first and the border over it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		// The procedure is called once per draw, and twice in this method (splash and name text),
		// so its result is re-checked every frame.
		if (ShowElementalistProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elementalist_splash.png"), this.f_97735_ + 2, this.f_97736_ + -32, 0, 0, 175, 225, 175, 225);
		}

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		if (ShowElementalistProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elementalist_text.png"), this.f_97735_ + 17, this.f_97736_ + -39, 0, 0, 137, 24, 137, 24);
		}

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// All crystals sit at x -142. At y -2 and y 43 a green bottom half is drawn first and a
		// cyan top half over it at the same spot, so the two halves form one icon.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 106, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"), this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// Eight draws in a row share this condition, each calling ShowCloseProcedure again. The
		// first three share the 150-square area at (183, -31). The five 100-square wheel layers
		// start 26 right and 28 lower, inside that area, and stack in the order drawn.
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
		// Drawn last in the method, so the decoration lies above the title and splash.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}


        RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: the call on f_96541_.f_91074_ runs and true is returned, so
		// the superclass handler never sees this key. Any other key falls through to it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the screen origin, not absolute. The rows at x -124
        // start 18 pixels right of the crystal icons at x -142, which are 16 wide, leaving a
        // 2-pixel gap.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_page_counter"), 73, 205, -1, false);

        // Rows are 9 pixels apart, and groups start at y -2, 43 and 106, the same y values as the
        // crystal icons, so each group sits beside its icon. The first two groups share one colour
        // and the third uses another.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row1_1"), -124, -2, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row2_1"), -124, 7, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row3_1"), -124, 16, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row4_1"), -124, 25, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row1_2"), -124, 43, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row2_2"), -124, 52, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row3_2"), -124, 61, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row4_2"), -124, 70, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row5_2"), -124, 79, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row6_2"), -124, 88, -13369549, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row1_3"), -124, 106, -52429, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row2_3"), -124, 115, -52429, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row3_3"), -124, 124, -52429, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row4_3"), -124, 133, -52429, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row5_3"), -124, 142, -52429, false);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elementalist_gui.label_row6_3"), -124, 151, -52429, false);
    }

	@Override
	public void m_7856_() {
		// The superclass setup runs first; each button below is then placed from the
		// f_97735_/f_97736_ origin, and every setup run creates new button objects.
		super.m_7856_();

		// Arguments: position, an 86 by 48 size, texture u/v 0,0, a 48-pixel vertical offset for
		// the alternate state, and an 86 by 96 atlas, i.e. two 48-pixel states stacked.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Sends id 0 to the server and also runs the handler locally on this side; ids 1, 2
			// and 3 below follow the same pattern.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(0, x, y, z));
			RaceElementalistGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(1, x, y, z));
			RaceElementalistGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		// Click and drawing share the same ShowElementalistProcedure check. When it is false, the
		// button is not drawn and a click sends nothing, though the widget stays added to the
		// screen.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if (ShowElementalistProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(2, x, y, z));
				RaceElementalistGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}){
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowElementalistProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		// Gated the same way, by AllowSelect7Procedure with the player. Its 49 by 40 atlas holds
		// two 20-pixel states.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelect7Procedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceElementalistGUIButtonMessage(3, x, y, z));
				RaceElementalistGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}){
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect7Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		// Stored under a "button:" key, so code holding guistate can look up this widget by name.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
