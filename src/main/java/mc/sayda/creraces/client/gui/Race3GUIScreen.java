/*
 * Draws a race selection page and turns clicks on it into numbered button actions. The background
 * is a framed panel with a 3 by 3 grid of race portraits, each drawn only when its Show procedure
 * returns true, plus a column of colored crystal icons beside ability labels. m_7856_ builds
 * eleven image buttons: two arrows and nine grid slots, each stored in the static guistate map
 * shared with Race3GUIMenu. Every accepted click sends a Race3GUIButtonMessage with an index from
 * 0 to 10 and the menu's x, y, z to the server, and also runs handleButtonAction on the client
 * with the same values. The procedure that gates a portrait also gates its slot button's drawing
 * and click.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race3GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowRatkinProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race3GUIScreen extends AbstractContainerScreen<Race3GUIMenu> {

	/**
	 * Static and taken from Race3GUIMenu, so every open screen writes into the same map; keys are
	 * fixed strings, so a later screen's buttons replace an earlier screen's entries.
	 */
	private final static HashMap<String, Object> guistate = Race3GUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu once and passed unchanged into every button message, so the server
	 * action targets the same position the menu was opened for.
	 */
	private final int x, y, z;
	private final Player entity;

	public Race3GUIScreen(Race3GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set in the constructor so the 176 by 166 size is already in place before m_7856_
		// computes any button position.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Whatever this call draws goes down before super's pass, and the call after super draws
		// last, on top of everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The white shader color means the textures are drawn without a tint, and blending lets
		// their transparent pixels show what lies underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Every draw below is positioned as an offset from f_97735_ and f_97736_, and later draws
		// cover earlier ones, so the panel goes first.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		// The border is drawn after the panel so it sits on top. Its 225 by 264 area starts 21
		// pixels left of and above the panel at -4, -26 (which is 181 by 220). It then reaches 23
		// pixels past the panel's right and bottom edges, at 200 against 177 and 217 against 194.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		// The portraits form a grid of columns at +8, +67 and +124 and rows at -20, 49 and 119,
		// each 43 pixels square. A portrait is drawn only on the frames where its procedure
		// returns true.
		if (ShowRatkinProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race18.png"), this.f_97735_ + 8, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}

		if (ShowSlimeProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race19.png"), this.f_97735_ + 67, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}

		if (ShowGoblinProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race20.png"), this.f_97735_ + 124, this.f_97736_ + -20, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			// The six lower grid cells all use ShowHumanProcedure and the race0 texture, so they
			// appear or disappear together.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}

		if (ShowHumanProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race0.png"), this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		}

		// The crystals form a column at x -115 spaced 27 pixels apart from -11 to 124, with the
		// last one set lower at 160. At 16 pixels wide each ends at -99, just left of the labels
		// drawn at -97 in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -115, this.f_97736_ + -11, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ + -115, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ + -115, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_yellow.png"), this.f_97735_ + -115, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_blue.png"), this.f_97735_ + -115, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_orange.png"), this.f_97735_ + -115, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ + -115, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);

		// Blending is switched off again so the state enabled above does not carry into rendering
		// that happens after this method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true reports the key as handled, so super never receives Escape; other
			// keys fall through to super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These positions carry no f_97735_ or f_97736_ offset, unlike the background draws. Each
		// title label shares its crystal's y: passive at -11, primary at 16, on through quinary at
		// 124 and all at 160. Each matching ability line sits 9 pixels lower, for example -11 + 9
		// = -2 and 160 + 9 = 169.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_page_counter"), 75, 205, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability"), -97, -2, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability1"), -97, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability2"), -97, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability3"), -97, 79, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability4"), -97, 106, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_ability5"), -97, 133, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_passive"), -97, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_all"), -97, 160, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_above"), -97, 169, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_primary"), -97, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_secondary"), -97, 43, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_tertiary"), -97, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_quaternary"), -97, 97, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_3_gui.label_quinary"), -97, 124, -1, false);
	}

	@Override
	public void m_7856_() {
		// Super runs first so the base setup is done before the buttons below are placed using
		// f_97735_ and f_97736_.
		super.m_7856_();
		// The arguments give an 86 by 48 button whose texture is 86 by 96: two 48-pixel states
		// stacked vertically, where the yDiff of 48 selects the lower one. The left arrow sends
		// index 0 and the right arrow sends index 1.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			// The message is sent to the server and the same action also runs locally, so both
			// sides handle each click.
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(0, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Storing the button under a fixed key lets other code that reads guistate reach this
		// exact instance.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(1, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Each slot button is 50 by 64, placed so it encloses its portrait. Take the first slot:
		// the portrait spans x 8 to 51 and y -20 to 23, while the button spans x 5 to 55 and y -19
		// to 45. The texture is 50 by 128, two 64-pixel states.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			// The click is checked against the procedure as well, because the draw override below
			// only hides the button. Without this check, a hidden slot would still send its index
			// when clicked.
			if (ShowRatkinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(2, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// The button is drawn only when the procedure returns true, which keeps it in step
			// with the portrait drawn in m_7286_.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowRatkinProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
			if (ShowSlimeProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(3, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowSlimeProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + -19, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowGoblinProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(4, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowGoblinProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// Slots map to indices in reading order: the top row sends 2 to 4, the middle row 5 to 7
		// and the bottom row 8 to 10. All six lower slots are gated by ShowHumanProcedure.
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(5, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(6, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(7, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(8, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(9, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowHumanProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new Race3GUIButtonMessage(10, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}

	/**
	 * Assigned in m_7856_, which runs after the constructor, so they are null until then; a later
	 * run replaces them and the guistate entries with new instances.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;
}
