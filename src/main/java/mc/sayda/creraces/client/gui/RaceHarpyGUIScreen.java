/*
 * Builds the client-side screen for one race-selection page, layering textures and translated
 * labels around a 176 by 166 panel and adding four image buttons. Its state comes from the
 * RaceHarpyGUIMenu it wraps: world, block position and player are copied once in the constructor
 * and used by every button callback. Several textures and two of the buttons appear only while
 * ShowHarpyProcedure, ShowCloseProcedure or AllowSelect4Procedure returns true, and these are
 * checked again on every frame and every click. Each button press is sent to the server with an
 * index from 0 to 3 and is also handled locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceHarpyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect4Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceHarpyGUIScreen extends AbstractContainerScreen<RaceHarpyGUIMenu> {
	/**
	 * Static map shared with RaceHarpyGUIMenu; m_7856_ stores each button under a "button:" key,
	 * and each later call replaces those entries with the newly built buttons.
	 */
	private final static HashMap<String, Object> guistate = RaceHarpyGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceHarpyGUIScreen(RaceHarpyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after the super call, so these two values replace whatever the superclass
		// constructor assigned.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Call order sets layering: whatever m_280273_ draws lies beneath the superclass pass, and
		// m_280072_ draws last, on top of both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw here passes 0,0 as the texture origin and a size equal to the texture size,
		// for example 181 by 220 for a 181 by 220 image, so every image is drawn whole; later
		// draws cover earlier ones.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4,
				this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25,
				this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		// Drawn before the title texture, so the title overlays the top of this 200 by 250 image.
		if (ShowHarpyProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/harpie_splash.png"),
					this.f_97735_ - 10, this.f_97736_ - 69, 0, 0, 200, 250, 200, 250);
		
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7,
				this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		
		if (ShowHarpyProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/harpy_text.png"), this.f_97735_ + 49,
					this.f_97736_ - 35, 0, 0, 76, 21, 76, 21);
		
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		
		// The two red images at y offsets 43 and -2 are drawn first and then covered by the cyan
		// and green images at the same positions.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red_bot.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_top.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
		
		// Each of the eight wheel layers calls ShowCloseProcedure.execute(entity) again instead of
		// caching it once, so the procedure runs up to eight times per frame.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"),
					this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
		
		// The 100 by 100 wheel images sit 26 right and 28 down from the 150 by 150 backing layers
		// drawn at +183, -31.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_3.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
	
		// Drawn after everything else, so it overlays the splash and title textures.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// Blending was turned on at the start of this method and is switched back off once all
		// textures are drawn.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// This key closes the player's container and returns true, so the superclass never sees
		// it; every other key is passed on unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.race_harpy_gui.label_page_counter"), 73, 205, -1, false);
		
		// The first group of four rows starts at y -2 and steps by 9 to 25, matching the crystal
		// image drawn at y offset -2 in m_7286_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_1"), -124, -2,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_1"), -124, 7,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_1"), -124, 16,
				-13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_1"), -124, 25,
				-13369549, false);
		
		// The second group of five rows starts at y 43 and steps by 9 to 79, matching the crystal
		// drawn at y offset 43, and uses a different colour from the first group.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row1_2"), -124, 43,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row2_2"), -124, 52,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row3_2"), -124, 61,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row4_2"), -124, 70,
				-52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_harpy_gui.label_row5_2"), -124, 79,
				-52429, false);
		}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// ImageButton here uses an 86 by 96 atlas with a 48 pixel vertical step, so the atlas
		// holds two 86 by 48 frames stacked, the second starting at v 48.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96,
				e -> {
					// The packet carries index 0 and the stored x, y, z to the server, and the
					// same action then runs at once on the client with identical arguments.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(0, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);

		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96,
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(1, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40,
				e -> {
					// The click is ignored unless ShowHarpyProcedure.execute() is true, the same
					// test that decides whether the button is drawn, so a hidden button does
					// nothing when clicked.
					if (ShowHarpyProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(2, x, y, z));
						RaceHarpyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Drawing is skipped when the test fails, but the button is still registered,
				// which is why the click handler repeats the check.
				if (ShowHarpyProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40,
				e -> {
					// Index 3 is sent only while AllowSelect4Procedure.execute(entity) is true;
					// the override below uses the same test to hide the button.
					if (AllowSelect4Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceHarpyGUIButtonMessage(3, x, y, z));
						RaceHarpyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect4Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
