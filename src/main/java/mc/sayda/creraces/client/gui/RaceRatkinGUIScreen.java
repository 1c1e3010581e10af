/*
 * Draws a race selection screen for a container menu and turns its four image buttons into
 * numbered actions. Textured layers are drawn each frame at offsets from f_97735_ and f_97736_,
 * and several of them appear only when ShowRatkinProcedure, ShowCloseProcedure or
 * ShowChristmasProcedure returns true at that moment. Translated text labels are drawn in three
 * coloured groups beside crystal icons. Each button press sends a RaceRatkinGUIButtonMessage
 * carrying its index and the menu's x, y, z to the server and also runs
 * RaceRatkinGUIButtonMessage.handleButtonAction locally with the same values. The buttons are
 * stored in a static map shared with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceRatkinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect18Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowRatkinProcedure;
import mc.sayda.creraces.world.inventory.RaceRatkinGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceRatkinGUIScreen extends AbstractContainerScreen<RaceRatkinGUIMenu> {
	/**
	 * This is the same static map object as RaceRatkinGUIMenu.guistate, so buttons put here under
	 * "button:" keys can be read through the menu class, and each call to m_7856_ overwrites the
	 * previous entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceRatkinGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the container once in the constructor and sent unchanged with every
	 * button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceRatkinGUIScreen(RaceRatkinGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set to 176 and 166 here, before any of the layout methods below read the screen's
		// fields.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in this order every frame: m_280273_ first, then the superclass,
		// then m_280072_, so each later call paints over what came before.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and turns blending on for the textured layers;
		// blending is turned off again at the end of this method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are drawn back to front, so later textures cover earlier ones. In each call the
		// last four numbers pair a region size with an equal texture size, for example 181, 220,
		// 181, 220.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0,
				0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47,
				0, 0, 225, 264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7, this.f_97736_ - 54, 0,
				0, 188, 60, 188, 60);
		// ShowRatkinProcedure takes no arguments and is called again for each texture it gates, so
		// its answer cannot depend on this screen's player.
		if (ShowRatkinProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/ratkin_splash.png"), this.f_97735_ - 25, this.f_97736_ - 62,
					0, 0, 225, 250, 225, 250);
		if (ShowRatkinProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/ratkin_text.png"), this.f_97735_ + 42, this.f_97736_ - 39, 0,
					0, 85, 26, 85, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0,
				93, 12, 93, 12);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0,
				16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 97, 0,
				0, 16, 16, 16, 16);
		// These two icons share one 16 by 16 spot at y offset 43, so the yellow one drawn second
		// sits on top of the cyan one.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ - 142, this.f_97736_ + 43,
				0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_yellow_bot.png"), this.f_97735_ - 142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated once for each of the nine wheel layers. The first three
		// are 150 by 150 at offset 183, -31, and the last six are 100 by 100 at 209, -3, which
		// places them 26 right and 28 down inside the larger square.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0,
					150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0,
					0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31,
					0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0,
					100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ - 3,
					0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209,
					this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
		// Drawn last of all, so this decoration covers every layer beneath it.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10,
					this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256, m_6915_ is called on this.f_96541_.f_91074_ and true is returned, so
		// the superclass never sees that key; every other key goes on to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the textures in m_7286_, these coordinates do not add f_97735_ or f_97736_, which
		// is why negative values such as -124 appear here.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_page_counter"), 70, 205, -1, false);
		// The three groups start at y -2, 43 and 97, the same y offsets as the three crystal icons
		// at x -142, and the rows in each group are 9 apart.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ratkin_gui.label_row5_3"), -124, 133, -52429, false);
	}

	@Override
	public void m_7856_() {
		// The superclass runs first, and only after it do the buttons below take their positions
		// from f_97735_ and f_97736_.
		super.m_7856_();
		// Button index 0. Its texture is 86 by 96, twice the button height of 48, and the vertical
		// step of 48 selects the lower half for the second look.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message goes to the server and the same action also runs on this side,
					// so both sides handle index 0 with identical coordinates.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(0, x, y, z));
					RaceRatkinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", this.imagebutton_big_arrow_left);
		// Passed to m_142416_ after it is stored in guistate; the right arrow, index 1, follows
		// the same pattern 137 pixels further right.
		this.m_142416_(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(1, x, y, z));
					RaceRatkinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", this.imagebutton_big_arrow_right);
		this.m_142416_(this.imagebutton_big_arrow_right);
		// Index 2. The press handler and the draw override both check ShowRatkinProcedure, so when
		// it returns false the button is neither drawn nor acts, even though it stays added to the
		// screen.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowRatkinProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(2, x, y, z));
						RaceRatkinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowRatkinProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
		this.m_142416_(this.imagebutton_traits_button);
		// Index 3, gated the same way by AllowSelect18Procedure for this screen's player. Its
		// texture is 49 by 40, two 20 pixel states stacked.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect18Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceRatkinGUIButtonMessage(3, x, y, z));
						RaceRatkinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AllowSelect18Procedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
		this.m_142416_(this.imagebutton_info_button);
	}
}
