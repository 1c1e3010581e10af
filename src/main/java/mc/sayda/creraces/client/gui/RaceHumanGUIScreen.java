/*
 * Draws the human race-selection page over a RaceHumanGUIMenu and turns four image-button clicks
 * into numbered button actions. The constructor copies the menu's world, position and player. Each
 * frame, m_7286_ layers textures, several of them gated by procedure checks, and m_280003_ adds
 * translated text rows relative to the panel. m_7856_ builds the buttons and stores them in the
 * static guistate map shared with the menu. Each click both sends a RaceHumanGUIButtonMessage to
 * the server and runs handleButtonAction locally with the same id and x, y, z.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceHumanGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.world.inventory.RaceHumanGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceHumanGUIScreen extends AbstractContainerScreen<RaceHumanGUIMenu> {
	/**
	 * Static and taken from RaceHumanGUIMenu, so the menu and every instance of this screen share
	 * one map; a later m_7856_ call replaces entries stored under the same keys instead of adding
	 * new ones.
	 */
	private final static HashMap<String, Object> guistate = RaceHumanGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceHumanGUIScreen(RaceHumanGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// x, y, z and entity are copied once here and then captured by each button's click lambda,
		// so clicks always report the position the menu was opened with.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166, but the draws below reach well outside it through offsets such
		// as -142 and +183 from f_97735_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_280273_ draws first so the superclass pass, which runs m_7286_ and
		// draws the buttons, lands on top, and m_280072_ runs last so nothing covers it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so transparent texture pixels show
		// what is underneath; blending is switched off again at the end so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture once at full scale, because the drawn width and height
		// equal the texture size given in the last two numbers; later calls paint over earlier
		// ones, so the order of these lines is the layering order.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181,
				220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225,
				264, 225, 264);
		// ShowHumanProcedure gates both the splash here and the name text below; the title frame
		// is drawn between them, so it covers the splash but sits under the name.
		if ((ShowHumanProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_splash.png"), this.f_97735_ + 7, this.f_97736_ + -13, 0, 0, 200,
					200, 200, 200);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188,
				60, 188, 60);
		if ((ShowHumanProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/human_text.png"), this.f_97735_ + 41, this.f_97736_ + -34, 0, 0, 88, 20,
					88, 20);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_1.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12,
				93, 12);
		// The two crystal icons sit at y -2 and 34, the same heights as the first row of each text
		// group in m_280003_, so each icon lines up with its group of three rows.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 34, 0, 0, 16,
				16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16,
				16, 16, 16);
		// ShowCloseProcedure is evaluated again for each of the nine wheel layers every frame;
		// three 150-pixel layers at +183, -31 come first, then six 100-pixel overlays at +209, -3
		// stacked on them.
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150,
					150, 150, 150);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150,
					150, 150, 150);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150,
					150, 150, 150);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100,
					100, 100);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100,
					100, 100, 100);
		}
		if ((ShowCloseProcedure.execute(entity))) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		// Drawn last, so the decoration at y -65 to -23 sits above the title frame, which starts
		// at y -54.
		if ((ShowChristmasProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0,
					151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_91074_ and true is returned, so
		// the superclass handler never sees it; every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions here are relative to the panel corner, without adding f_97735_ and f_97736_;
		// the counter at y 205 falls within the arrow buttons' height range (y 184 to 232 in
		// m_7856_), below the 166-pixel panel.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_page_counter"), 73, 205, -1, false);
		// Rows are 9 pixels apart (-2, 7, 16 and 34, 43, 52), and each group of three shares one
		// packed color int; the final false turns off the text shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row1_2"), -124, 34, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row2_2"), -124, 43, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_human_gui.label_row3_2"), -124, 52, -52429, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// After the position come width 86, height 48, texture start 0, 0 and a 48-pixel step;
		// with an 86 by 96 texture, the top 48 rows are the normal image and the bottom 48 rows
		// the hovered one.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// Ids used by this screen: 0 left arrow, 1 right arrow, 2 traits, 3 info; the message
			// goes to the server first, then the same action runs on the client.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceHumanGUIButtonMessage(0, x, y, z));
			RaceHumanGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceHumanGUIButtonMessage(1, x, y, z));
			RaceHumanGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// ShowHumanProcedure is checked both in the click handler and in the draw override. While
		// it is false, the button stays registered but is invisible, and a click on its area sends
		// nothing because the same check guards the message.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			if ((ShowHumanProcedure.execute())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceHumanGUIButtonMessage(2, x, y, z));
				RaceHumanGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if ((ShowHumanProcedure.execute()))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Uses the same hide-and-guard pattern as the traits button, with
		// AllowSelectProcedure.execute(entity) for both the draw and click checks; at x -41 it
		// sticks out past the panel's left edge.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			if ((AllowSelectProcedure.execute(entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceHumanGUIButtonMessage(3, x, y, z));
				RaceHumanGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if ((AllowSelectProcedure.execute(entity)))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
