/*
 * Draws the elves page of the race-selection screen, offering two race choices whose icons and
 * buttons appear only while ShowElfProcedure or ShowVeloxProcedure return true. Textures are
 * painted first, then widgets, then a single page-counter label. Ids 0 and 1 belong to the arrow
 * buttons and ids 2 and 3 to the two race icons. Each press is sent to the server as a
 * RaceElvesGUIButtonMessage and also handed to its handleButtonAction on this side, together with
 * the menu's x, y, z.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceElvesGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowElvesProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceElvesGUIScreen extends AbstractContainerScreen<RaceElvesGUIMenu> {
	/**
	 * Static map shared with RaceElvesGUIMenu; each button is stored under a "button:" key and
	 * replaced every time m_7856_ runs.
	 */
	private final static HashMap<String, Object> guistate = RaceElvesGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon8;

	public RaceElvesGUIScreen(RaceElvesGUIMenu container, Inventory inventory, Component text) {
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
		// The first call paints behind everything, the superclass draws the panel and widgets, and
		// the last call adds hover output on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white tint and alpha blending let the layered PNGs show through one another until
		// blending is switched off at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4,
				this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25,
				this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);
		// The race12 icon at (23, -6) sits inside the 50 by 64 selection button placed at (20, -2)
		// in m_7856_, and both use ShowElfProcedure, so icon and button appear together.
		if (ShowElfProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race12.png"), this.f_97735_ + 23,
					this.f_97736_ + -6, 0, 0, 43, 43, 43, 43);
		}
		// The second choice works the same way: race13 at (105, 102) sits inside the button at
		// (101, 106), both gated by ShowVeloxProcedure.
		if (ShowVeloxProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race13.png"), this.f_97735_ + 105,
					this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7,
				this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);
		if (ShowElvesProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/elves_text.png"), this.f_97735_ + 52,
					this.f_97736_ + -35, 0, 0, 67, 21, 67, 21);
		}
		// Drawn last, so the decoration lies over the title frame.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it goes to the client player's m_6915_ and is
		// reported as handled, while any other key reaches the base class.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Placed at (70, 205) from the panel origin, between the arrow buttons, which span x -24
		// to 62 and 113 to 199.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_elves_gui.label_page_counter"), 70,
				205, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(0, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(1, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// 50 by 64 button over a 50 by 128 atlas with a 64-pixel step, so the lower half of the
		// image gives the hovered look.
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ + -2, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
					// Repeats the draw override's check, because a hidden button still takes
					// clicks; without it, id 2 would be sent even while ShowElfProcedure returns
					// false.
					if (ShowElfProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(2, x, y, z));
						RaceElvesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (ShowElfProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
					// Same guard for the second choice: id 3 goes out only while
					// ShowVeloxProcedure returns true, matching when the button is drawn.
					if (ShowVeloxProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceElvesGUIButtonMessage(3, x, y, z));
						RaceElvesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (ShowVeloxProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
