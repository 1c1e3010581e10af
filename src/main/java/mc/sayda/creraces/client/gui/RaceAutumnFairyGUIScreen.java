/*
 * Draws the autumn fairy race page of a selection screen. It layers background art, splash art and
 * a column of crystal icons with translated label rows beside them, an optional wheel panel and an
 * optional seasonal decoration, and adds two image buttons. The world, block position x/y/z and
 * player are copied once from the RaceAutumnFairyGUIMenu in the constructor and later passed to
 * the procedures and button messages. m_7286_ draws the textures, m_280003_ the text, and m_7856_
 * builds the buttons, registering each with the screen and in the static guistate map shared with
 * the menu. A click sends a RaceAutumnFairyGUIButtonMessage to the server and also runs the same
 * action at once on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceAutumnFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAutumnFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceAutumnFairyGUIScreen extends AbstractContainerScreen<RaceAutumnFairyGUIMenu> {
	/**
	 * Static map taken from the menu class, so every screen of this type writes into the same map.
	 */
	private final static HashMap<String, Object> guistate = RaceAutumnFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu; here they are only passed on in button messages.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceAutumnFairyGUIScreen(RaceAutumnFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Nominal panel size of 176 by 166, yet draw offsets below reach from -142 on the left to
		// past 183 on the right, so the art extends well beyond it.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass content is drawn in between, and the final call comes last so what it
		// draws lies over everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending enabled so texture transparency shows;
		// blending is disabled again at the end so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Positions are offsets from f_97735_ and f_97736_; this 181 by 220 background at -4,-26
		// spans x from -4 to 177. Each draw passes its width and height pair twice.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_autumn_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/autumn_fairy_splash.png"), this.f_97735_ + -19, this.f_97736_ + -37, 0, 0, 175, 275, 175, 275);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/fairy_text.png"), this.f_97735_ + 45, this.f_97736_ + -39, 0, 0, 84, 26, 84, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
		// Five crystals sit at x -142 and y -2, 43, 88, 124 and 178, with only the one at 43
		// green; the first three match the first label row of each group in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ + -142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated again for each of the eight wheel layers on every frame,
		// and the layers overlay in order. The three 150 by 150 frames sit at 183,-31 and the 100
		// by 100 parts at 209,-3, that is 26 and 28 pixels inward.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		// This decoration depends only on ShowChristmasProcedure, which takes no arguments.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by returning true, so the superclass never sees it; every other
		// key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel origin, with no f_97735_ added. The rows at x
		// -124 start 18 pixels right of the crystals at -142, just past their 16-pixel width. Rows
		// are 9 apart, and groups are separated by 18.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_2"), -124, 70, -13369549, false);
		// The third and fourth groups use a different colour value from the first two.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_3"), -124, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_3"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row3_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row4_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row5_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row1_4"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_autumn_fairy_gui.label_row2_4"), -124, 151, -52429, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// A 49 by 20 button on a 49 by 40 atlas; with texture start 0,0 and a y step of 20, its
		// second state is the lower half. The click sends id 0 only while
		// AllowSelectAutumnFairyProcedure passes.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if (AllowSelectAutumnFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(0, x, y, z));
				RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// The button is drawn only while the procedure allows it, but it stays registered for
			// input, which is why the click lambda repeats the same check.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelectAutumnFairyProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Each call to m_7856_ puts a fresh button under this key, replacing the one stored
		// before.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
		// The traits button has no condition on drawing or clicking and always sends id 1.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceAutumnFairyGUIButtonMessage(1, x, y, z));
			RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
	}
}
