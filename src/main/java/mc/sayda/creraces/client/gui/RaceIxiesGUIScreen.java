/*
 * Draws the ixies race-selection page over a RaceIxiesGUIMenu and turns four image-button clicks
 * into numbered actions. Construction copies the menu's world, position and player. m_7286_ layers
 * the shared frame textures with two race icons and a name text, gated by ShowPixieProcedure and
 * ShowIxiesProcedure, and m_280003_ adds the page counter. m_7856_ builds two arrow buttons and
 * two icon buttons and stores each in the static guistate map shared with RaceIxiesGUIMenu. Every
 * click sends a RaceIxiesGUIButtonMessage to the server and runs handleButtonAction on the client
 * with the same id and position.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceIxiesGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowIxiesProcedure;
import mc.sayda.creraces.procedures.ShowPixieProcedure;
import mc.sayda.creraces.world.inventory.RaceIxiesGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceIxiesGUIScreen extends AbstractContainerScreen<RaceIxiesGUIMenu> {
	/**
	 * Static and shared with RaceIxiesGUIMenu; re-running m_7856_ overwrites the four button
	 * entries rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = RaceIxiesGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon8;

	public RaceIxiesGUIScreen(RaceIxiesGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Position and player are captured by the click lambdas in m_7856_, so every message
		// carries the position the menu was opened with.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 panel size means the frame textures below line up at the same offsets as
		// on the human page.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background first, then the superclass pass that runs m_7286_ and draws the buttons, then
		// m_280072_ on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181,
				220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225,
				264, 225, 264);
		// Both icons use one texture and are each gated by their own ShowPixieProcedure call; each
		// 43-pixel icon sits inside a 50 by 64 button from m_7856_, for example the icon at +23,
		// -6 inside the button at +20, -2.
		if ((ShowPixieProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 23, this.f_97736_ + -6, 0, 0, 43, 43,
					43, 43);
		}
		if ((ShowPixieProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race14.png"), this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43,
					43, 43);
		}
		// The title frame is drawn after the icons but before the name text, so the name stays
		// visible on top of it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188,
				60, 188, 60);
		if ((ShowIxiesProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/ixies_text.png"), this.f_97735_ + 56, this.f_97736_ + -38, 0, 0, 60,
					26, 60, 26);
		}
		// Drawn last, so the decoration covers the top of the title frame it overlaps.
		if ((ShowChristmasProcedure.execute())) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0,
					151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on f_91074_ and true is returned, so super
		// never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Relative to the panel corner; x 70 here, where the human page uses 73 for its counter.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_ixies_gui.label_page_counter"), 70, 205, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(0, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(1, x, y, z));
			RaceIxiesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Width 50, height 64 and a 64-pixel step over a 50 by 128 texture, so the top half is the
		// normal image and the bottom half the hovered one.
		this.imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ + -2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			// ShowPixieProcedure guards both the click and the draw override, so while it is false
			// the button is invisible and clicks on its area send nothing.
			if ((ShowPixieProcedure.execute())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(2, x, y, z));
				RaceIxiesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if ((ShowPixieProcedure.execute()))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		// Works like the first icon button but with id 3, placed at +101, +106 around the second
		// race14 icon at +105, +102.
		this.imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if ((ShowPixieProcedure.execute())) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceIxiesGUIButtonMessage(3, x, y, z));
				RaceIxiesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if ((ShowPixieProcedure.execute()))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
