/*
 * Builds a container screen for a second page of race choices: a framed backdrop, up to nine race
 * portraits in a three-by-three grid, a column of coloured crystals with text labels beside it,
 * and two page arrows. Each of the nine grid buttons is tied to one Show...Procedure. That
 * procedure decides whether the portrait is painted in m_7286_, whether the button frame is drawn,
 * and whether a click does anything. A click sends a Race2GUIButtonMessage with a button id and
 * the menu's x, y, z to the server, and also calls handleButtonAction with the same arguments on
 * this side. Every button is also stored in the static guistate map shared with Race2GUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.Race2GUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.procedures.ShowIxiesProcedure;
import mc.sayda.creraces.procedures.ShowKitsuneProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOrcProcedure;
import mc.sayda.creraces.procedures.ShowTrollProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Race2GUIScreen extends AbstractContainerScreen<Race2GUIMenu> {
	/**
	 * The same static map object as Race2GUIMenu.guistate, so entries written here outlive this
	 * screen and are shared by every instance. Each m_7856_ run overwrites the same eleven
	 * "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = Race2GUIMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu and passed unchanged in every button message and every
	 * local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Passed as the first argument to handleButtonAction when a button is clicked on this side.
	 */
	private final Player entity;
	/**
	 * Reassigned each time m_7856_ runs. Ids 0 and 1 belong to the arrows, and ids 2 to 10 to the
	 * grid buttons in row order.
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

	public Race2GUIScreen(Race2GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The container must already hold world, x, y, z and entity, because they are read once
		// here and never refreshed.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The painted art goes beyond 176 by 166. For example, the border in m_7286_ spans from
		// f_97735_ - 25 to f_97735_ + 200 across and from f_97736_ - 47 to f_97736_ + 217 down.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Called before super so that whatever it paints lies beneath the widgets and background
		// that super draws.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Called last so its output lands on top of everything drawn above.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so the PNGs keep their own colours. Any tint left by
		// earlier drawing would otherwise carry over.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is on for all the texture draws below so transparent PNG pixels show what lies
		// underneath. It is switched off again at the end of this method.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn first so everything after it paints over it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		// Drawn after the backdrop, so it overlays it. It starts 21 px further left and up (-25
		// against -4, and -47 against -26) and ends 23 px further right and down (200 against 177,
		// and 217 against 194).
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Each portrait sits 3 px right of and 1 px above the top-left corner of its grid button.
		// For example, the button at +5, -19 gets a portrait at +8, -20. The grid columns are +8,
		// +67 and +124, and the rows are -20, +49 and +119. Each portrait is drawn only while the
		// same procedure that gates its button returns true.
		if (ShowNymphsProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.png"), this.f_97735_ + 8, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 67, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		if (ShowGiantProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race11.png"), this.f_97735_ + 124, this.f_97736_ - 20, 0, 0, 43, 43, 43, 43);
		if (ShowElfProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race12.png"), this.f_97735_ + 8, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		if (ShowVeloxProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race13.png"), this.f_97735_ + 67, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		if (ShowIxiesProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 124, this.f_97736_ + 49, 0, 0, 43, 43, 43, 43);
		if (ShowTrollProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race15.png"), this.f_97735_ + 8, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		if (ShowOrcProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race16.png"), this.f_97735_ + 67, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		// The portrait file number is the button id plus 7. For example, the Kitsune button sends
		// id 10 and its portrait is race17.png.
		if (ShowKitsuneProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race17.png"), this.f_97735_ + 124, this.f_97736_ + 119, 0, 0, 43, 43, 43, 43);
		// The crystals share x = -115 and step down by 27 px from -11 to 124. The last one is set
		// apart at 160. Their 16 px width ends at -99, 2 px left of the labels' x of -97 in
		// m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 115, this.f_97736_ - 11, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 115, this.f_97736_ + 16, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_red.png"), this.f_97735_ - 115, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_yellow.png"), this.f_97735_ - 115, this.f_97736_ + 70, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_blue.png"), this.f_97735_ - 115, this.f_97736_ + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_orange.png"), this.f_97735_ - 115, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_all.png"), this.f_97735_ - 115, this.f_97736_ + 160, 0, 0, 16, 16, 16, 16);
		// Restores the blend state switched on above so later drawing is not blended by accident.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true stops super.m_7933_ from also acting on this key.
			return true;
		}
		// Every key other than 256 goes to the parent's handling unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the draws in m_7286_, these coordinates carry no f_97735_ or f_97736_ offset.
		// Here 75, 205 places the page counter on the line of the arrow buttons.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_page_counter"), 75, 205, -1, false);
		// Each "ability" label sits 9 px below a heading label with the same x. For example,
		// label_passive is at -11 and label_ability at -2. The headings' y values (-11, 16, 43,
		// 70, 97, 124, 160) match the crystals' offsets in m_7286_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability"), -97, -2, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability1"), -97, 25, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability2"), -97, 52, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability3"), -97, 79, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability4"), -97, 106, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_ability5"), -97, 133, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_passive"), -97, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_primary"), -97, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_secondary"), -97, 43, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_tertiary"), -97, 70, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_quaternary"), -97, 97, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_quinary"), -97, 124, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_all"), -97, 160, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_2_gui.label_above"), -97, 169, -1, false);
	}

	@Override
	public void m_7856_() {
		// Calling super first lets the parent finish its setup, which this method relies on when
		// it reads f_97735_ and f_97736_ for button positions.
		super.m_7856_();
		// The atlas is 86 by 96 and holds two 48 px frames stacked. The argument 48 is the
		// vertical offset of the hovered frame. The left arrow spans x from -24 to 62, and the
		// right one from 113 to 199.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The message goes to the server first, then the same action runs locally with
					// id 0. Both sides must agree on what id 0 means.
					CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(0, x, y, z));
					Race2GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under a fixed key so other code holding guistate can look the button up by name.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// Registering the button makes it drawn and clickable. Without this call it would only
		// exist in guistate.
		this.m_142416_(imagebutton_big_arrow_left);
		// Not gated by any procedure, so both arrows are always drawn and always send ids 0 and 1.
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(1, x, y, z));
					Race2GUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The grid buttons are 50 by 64 with a 128 px tall atlas, so the hovered frame starts 64
		// px down. The columns are +5, +63 and +120, and the rows are -19, +50 and +120.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 5, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					// The check is repeated here because the render override below only skips
					// drawing. The button stays registered and still receives clicks, so a hidden
					// race would otherwise still send id 2.
					if (ShowNymphsProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(2, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// When the procedure returns false, nothing is drawn, hover frame included. The
				// portrait in m_7286_ is skipped by the same test.
				if (ShowNymphsProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		// Keys follow the field names, so the nine grid buttons use the keys
		// "button:imagebutton_selection_icon" through "button:imagebutton_selection_icon8".
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon1 = new ImageButton(this.f_97735_ + 63, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon1.png"), 50, 128, e -> {
					if (ShowBeastmenProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(3, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon1", imagebutton_selection_icon1);
		this.m_142416_(imagebutton_selection_icon1);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 120, this.f_97736_ - 19, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
					if (ShowGiantProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(4, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowGiantProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		imagebutton_selection_icon3 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon3.png"), 50, 128, e -> {
					if (ShowElfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(5, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowElfProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon3", imagebutton_selection_icon3);
		this.m_142416_(imagebutton_selection_icon3);
		imagebutton_selection_icon4 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon4.png"), 50, 128, e -> {
					if (ShowVeloxProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(6, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowVeloxProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon4", imagebutton_selection_icon4);
		this.m_142416_(imagebutton_selection_icon4);
		imagebutton_selection_icon5 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 50, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon5.png"), 50, 128, e -> {
					if (ShowIxiesProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(7, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowIxiesProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon5", imagebutton_selection_icon5);
		this.m_142416_(imagebutton_selection_icon5);
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
					if (ShowTrollProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(8, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowTrollProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon7 = new ImageButton(this.f_97735_ + 63, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon7.png"), 50, 128, e -> {
					if (ShowOrcProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(9, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowOrcProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon7", imagebutton_selection_icon7);
		this.m_142416_(imagebutton_selection_icon7);
		// The last grid cell, bottom right at +120, +120, is gated by ShowKitsuneProcedure and
		// sends id 10, the highest id this screen uses.
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 120, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					if (ShowKitsuneProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new Race2GUIButtonMessage(10, x, y, z));
						Race2GUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowKitsuneProcedure.execute()) {
					super.m_88315_(guiGraphics, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		// Added last, so among overlapping widgets it is drawn after all the others.
		this.m_142416_(imagebutton_selection_icon8);
	}
}
