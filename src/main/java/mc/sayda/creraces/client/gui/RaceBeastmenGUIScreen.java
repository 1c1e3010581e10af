/*
 * Draws a beastmen race selection page with a background, border, title and four portrait slots in
 * a two-by-two grid, each covered by a selection button. Two arrow buttons run along the bottom
 * with a page counter between them, and a seasonal decoration is optional. Most of the art and all
 * four selection buttons depend on ShowBeastmenProcedure, which takes no arguments and is
 * evaluated anew at each use. The six buttons send RaceBeastmenGUIButtonMessage ids 0 to 5 to the
 * server and run handleButtonAction on the client with the same id and the position copied from
 * the menu. Buttons are also stored in the static guistate map shared with RaceBeastmenGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceBeastmenGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowBeastmenProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceBeastmenGUIScreen extends AbstractContainerScreen<RaceBeastmenGUIMenu> {
	private final static HashMap<String, Object> guistate = RaceBeastmenGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * The arrows use ids 0 and 1, and the four selection icons use ids 2 to 5 in declaration
	 * order.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceBeastmenGUIScreen(RaceBeastmenGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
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
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The same race10 portrait is drawn at four corners, x 23 or 105 and y -6 or 102. Each 43
		// by 43 portrait sits inside a 50 by 64 selection button at x 20 or 101, so the upper-left
		// one starts 3 pixels in from its button's left edge.
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 23, this.f_97736_ + -6, 0, 0, 43, 43, 43, 43);
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 105, this.f_97736_ + -6, 0, 0, 43, 43, 43, 43);
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race10.png"), this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		// The title is drawn after the portraits and before the beastmen text, so the text lies
		// over the title where they overlap.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowBeastmenProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/beastmen_text.png"), this.f_97735_ + 26, this.f_97736_ + -35, 0, 0, 119, 21, 119, 21);
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by returning true; any other key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// This is the only label. At y 205 it lies below the nominal 166 height and between the
		// two arrows: the left arrow ends at -24 + 86 = 62, the label starts at 70, and the right
		// arrow starts at 113.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_beastmen_gui.label_page_counter"), 70, 205, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// An 86 by 48 button on an 86 by 96 atlas with a y step of 48, giving two stacked states.
		// Neither arrow has any condition.
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(0, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(1, x, y, z));
			RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// The click sends id 2 only while ShowBeastmenProcedure passes, matching the draw
		// condition in the override below.
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ + -2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(2, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Hiding the button here does not stop it taking clicks, so the lambda above keeps its
			// own check.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		this.imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + -2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(3, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The lower row sits at y 106, 108 pixels below the upper row at -2, which lines up with
		// the portraits at -6 and 102.
		this.imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(4, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowBeastmenProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceBeastmenGUIButtonMessage(5, x, y, z));
				RaceBeastmenGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowBeastmenProcedure.execute())
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		// Buttons are added to the screen in the order ids 0 to 5, and the entry under each
		// guistate key is replaced on every m_7856_ call.
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
