/*
 * Client-side info screen for a DayFairyInfoGUIMenu. It lays three stone_tablet images side by
 * side and fills them with translated text in three columns, whose header keys end in passive,
 * primary_ability and secondary_ability. A back button acts on every click. Two small buttons at
 * the far edges are drawn and act only while FairyInfoAllowProcedure.execute(entity) returns true,
 * and that check runs again on every draw and every click. An accepted click sends a
 * DayFairyInfoGUIButtonMessage with its id and the menu's x, y, z to the server and then runs
 * handleButtonAction locally with the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairyInfoGUIScreen extends AbstractContainerScreen<DayFairyInfoGUIMenu> {
	/**
	 * Static and taken from the menu, so all screens of this kind and the menu read and write one
	 * map.
	 */
	private final static HashMap<String, Object> guistate = DayFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public DayFairyInfoGUIScreen(DayFairyInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 size is not the tablets' size: the images and text reach well outside it,
		// to negative offsets and past x 176.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is enabled with an opaque white colour for the tablets, then disabled so it
		// does not affect later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each tablet is 151 by 200, at x offsets 132, 6 and -120, all 29 above the top offset.
		// The gap between them is 126, less than 151, so neighbours overlap by 25 pixels. They are
		// drawn right to left, so at each overlap the tablet further left is drawn over the one to
		// its right.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Body text runs in columns at x -111, 33 and 159. Headers are at y -20 and names at y
		// -11. Body lines step by 9 from -2 (-2, 7, 16, 25, 34, ...), so a new line belongs at the
		// next value in that sequence.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_passive"), -66, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_primary_ability"), 54, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_secondary_ability"), 176, -20, -16777216, false);
		// The left column has the most lines, eight in all, from y -2 down to 61.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_innate"), -111, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_can_fly_but_if_the"), -111, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active"), 33, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_places"), 33, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_a_light_7_blocks"), 33, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_away_at_the_cost"), 33, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7, -16777216, false);
		// The three name labels each pass their own colour value. All other labels share
		// -16777216.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_light_talent"), 60, -11, -3407872, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_faerie"), -64, -11, -16751104, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_unseen_wonder"), 186, -11, -16750951, false);
		// The lines here are not listed in screen order. Only the coordinates decide where each
		// one appears: this one continues the right column below label_the_fairy_dashes_a at y 7.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_few_blocks_forward"), 159, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_while_turning"), 159, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_invisible_for_24s"), 159, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_fairy_gets_in_contact"), -111, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_with_either_rain_or"), -111, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_water_their_wings_will"), -111, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_sag_and_stop_working"), -111, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_until_they_are_dried"), -111, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_off_using_paper"), -111, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_active1"), 159, -2, -16777216, false);
		// Fifth and last line of the middle column, at y 34, directly after label_away_at_the_cost
		// at y 25.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_info_gui.label_of_1_hunger"), 33, 34, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The back button, id 0, has no condition. It is 55 by 20 and sits at the left tablet's x
		// offset of -120, 178 below the top offset.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(0, x, y, z));
			DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 55, 20).m_253136_();
		// Keys are button:button_back, button:button_empty and button:button_empty1. Because the
		// map is static, each build replaces the entries from the one before.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		// The draw override below changes only the m_87963_ call, so the same condition is checked
		// again here. When it returns false, a click sends nothing and runs no handler.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(1, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			// only drawn while the page may be turned
			@Override
			public void m_87963_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Checked on every call, so the button appears or disappears as soon as the
				// procedure's result changes, without rebuilding the screen.
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_87963_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// The counterpart of button_empty, with id 2, at x offset -111, the left text column. Both
		// are 18 by 20 at y offset 142, and both are guarded by the same procedure for clicks and
		// drawing.
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.day_fairy_info_gui.button_empty1"), e -> {
			if (FairyInfoAllowProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DayFairyInfoGUIButtonMessage(2, x, y, z));
				DayFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -111, this.f_97736_ + 142, 18, 20).build(builder -> new Button(builder) {
			// only drawn while the page may be turned
			@Override
			public void m_87963_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.execute(entity))
					super.m_87963_(guiGraphics, gx, gy, ticks);
			}
		});
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
