/*
 * Client screen for RaceAuraiGUIMenu. The constructor copies the menu's world, coordinates and
 * player. m_7286_ stacks textures behind the content, m_280003_ writes two colored blocks of
 * translated text, and m_7856_ builds four image buttons. Each button press sends a
 * RaceAuraiGUIButtonMessage to the server with an index from 0 to 3 and the menu's x, y and z, and
 * also runs handleButtonAction on the client with the same values. Several textures and two of the
 * buttons appear only while ShowAuraiProcedure, ShowCloseProcedure or AllowSelectAuraiProcedure
 * return true, and these checks run again on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAuraiGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAuraiProcedure;
import mc.sayda.creraces.procedures.ShowAuraiProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAuraiGUIScreen extends AbstractContainerScreen<RaceAuraiGUIMenu> {
	/**
	 * This is the same static map as RaceAuraiGUIMenu.guistate, so every screen instance shares
	 * it. Each call to m_7856_ overwrites the same four "button:" keys with the newest buttons.
	 */
	private final static HashMap<String, Object> guistate = RaceAuraiGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied once from the menu and passed unchanged in every button message, so the
	 * server and the client handler see the same position.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceAuraiGUIScreen(RaceAuraiGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixes the two size fields at 176 by 166. Textures in m_7286_ are placed relative to
		// f_97735_ and f_97736_ and many reach past this area; for example, the border at -25, -47
		// spans 225 by 264.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_280273_ draws first, the inherited render draws the contents over
		// it, and m_280072_ draws last so it sits on top of everything.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader color is reset to opaque white and default blending is turned on so that
		// texture transparency is blended. Blending is turned off again at the end so later
		// drawing does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw order sets the layering: the background, then the optional splash, then the border
		// and title over both. Each call draws the whole texture because the drawn size equals the
		// texture size.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_air_bg.png"), this.f_97735_ - 4,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		if (ShowAuraiProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/aurai_splash.png"), this.f_97735_ - 7,
					this.f_97736_ - 2, 0, 0, 200, 179, 200, 179);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25,
				this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowAuraiProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/aurai_text.png"), this.f_97735_ + 50,
					this.f_97736_ - 39, 0, 0, 73, 26, 73, 26);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142,
				this.f_97736_ + 79, 0, 0, 16, 16, 16, 16);
		// Each of the eight wheel layers calls ShowCloseProcedure again with the same player. The
		// three 150-square layers sit at +183, -31, and the five 100-square layers are offset 26
		// right and 28 down from them, at +209, -3.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		}
		// This is drawn last, so the decoration overlays the title texture.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the player's container through m_6915_ and returns true, so the
		// inherited handler never sees that key. All other keys go to the inherited handler.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_page_counter"), 75, 205, -1, false);
		// The first block, rows 1_1 to 7_1, runs 9 pixels apart from y -2 to 52 in color
		// -13369549. Row 8_1, drawn at the end, continues this block at y 61.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_1"), -124, -2, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_1"), -124, 7, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_1"), -124, 16, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_1"), -124, 25, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row5_1"), -124, 34, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row6_1"), -124, 43, -13369549,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row7_1"), -124, 52, -13369549,
				false);
		// The second block uses color -52429 and continues the 9-pixel spacing from y 79 to 151:
		// first the _2 keys, then the _3 keys. Its first y of 79 matches the second crystal icon,
		// just as the first block's -2 matches the first icon.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_2"), -124, 79, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_2"), -124, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_2"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_2"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row5_2"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_aurai_gui.label_row8_1"), -124, 61, -13369549,
				false);
	}

	@Override
	public void m_7856_() {
		// The inherited init runs first, and the buttons are then positioned from f_97735_ and
		// f_97736_.
		super.m_7856_();
		// The button is 86 by 48. Its texture is 86 by 96, and the offset of 48 means a second
		// image is stored below the first.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The press is sent to the server with index 0 and also applied locally with
					// the same arguments, so both sides run the same action number.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(0, x, y, z));
					RaceAuraiGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// The button is registered with the screen after it is stored in guistate.
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(1, x, y, z));
					RaceAuraiGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					// The click is gated by the same check as the drawing, so the traits button
					// only acts, as index 2, while ShowAuraiProcedure returns true.
					if (ShowAuraiProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(2, x, y, z));
						RaceAuraiGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			// This override only skips drawing, and the button stays registered. The click guard
			// above is what keeps a hidden button from acting.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowAuraiProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					// The info button sends index 3 only while AllowSelectAuraiProcedure returns
					// true for this player, and the same check controls whether it is drawn.
					if (AllowSelectAuraiProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceAuraiGUIButtonMessage(3, x, y, z));
						RaceAuraiGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectAuraiProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
