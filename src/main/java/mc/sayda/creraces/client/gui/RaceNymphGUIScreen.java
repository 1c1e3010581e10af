/*
 * Draws a selection panel with up to four portrait images, a title, optional overlays, two arrow
 * buttons and four selection buttons, and turns each button press into a numbered message. Whether
 * each portrait and its matching button appears is decided by a parameterless Show procedure,
 * checked on every frame while drawing and again on every press. A press with index 0 to 5 is sent
 * to the server through the mod's packet handler and is also applied on the client by
 * handleButtonAction, using the menu's x, y, z and player. When the screen initialises, its
 * buttons are stored in the menu's static guistate map under "button:" keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceNymphGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowAuraiProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowDryadProcedure;
import mc.sayda.creraces.procedures.ShowNaiadProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOreadProcedure;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceNymphGUIScreen extends AbstractContainerScreen<RaceNymphGUIMenu> {
	/**
	 * Points to the menu's static map, so every open instance of this screen writes its buttons
	 * into the same shared object.
	 */
	private final static HashMap<String, Object> guistate = RaceNymphGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceNymphGUIScreen(RaceNymphGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the panel size to 176 by 166, which the container screen uses to centre the panel;
		// all drawing below is offset from the resulting left and top origin.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Draws the background first, then the superclass content, then the tooltip for any
		// hovered slot, so tooltips end up on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending, so the translucent parts of the
		// PNG layers blend over whatever was drawn before them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background and border are larger than the panel and start above and to its left. For
		// example, the 225-wide border drawn at -25 reaches x = 200, leaving 25 pixels of overhang
		// on the left and 24 on the right.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
		// Each 43 by 43 portrait is drawn only while its Show procedure returns true. Its position
		// sits a few pixels inside the 50 by 64 button made for the same slot in m_7856_.
		if (ShowOreadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.1.png"), this.f_97735_ + 23, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		}
		if (ShowNaiadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.2.png"), this.f_97735_ + 105, this.f_97736_ - 6, 0, 0, 43, 43, 43, 43);
		}
		if (ShowDryadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.3.png"), this.f_97735_ + 23, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		}
		if (ShowAuraiProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/race9.4.png"), this.f_97735_ + 105, this.f_97736_ + 102, 0, 0, 43, 43, 43, 43);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
		if (ShowNymphsProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/nymph_text.png"), this.f_97735_ + 37, this.f_97736_ - 36, 0, 0, 96, 22, 96, 22);
		}
		// The decoration is drawn after the title, so where the two overlap it covers the title.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
		}
		// Turns blending back off so that drawing done after the background is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key. Pressing it closes the player's container and
		// returns true, which stops the superclass from handling the key as well.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin. A colour of -1 is opaque white, and
		// false means the text has no shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_nymph_gui.label_page_counter"), 73, 205, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arrow texture is 86 by 96, holding two 48-pixel-tall states stacked vertically; a
		// y-offset of 48 switches to the lower state when the button is hovered.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(0, x, y, z));
			// The same index is also handled locally right away, so the client reacts without
			// waiting for the server.
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(1, x, y, z));
			RaceNymphGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		imagebutton_selection_icon = new ImageButton(this.f_97735_ + 20, this.f_97736_ + -2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon.png"), 50, 128, e -> {
			// The press is checked against the same Show procedure as the drawing, so a hidden
			// button takes up space but a click on it sends nothing.
			if (ShowOreadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(2, x, y, z));
				RaceNymphGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Skips drawing entirely while the slot is hidden, which keeps the button in step with
			// its portrait in m_7286_.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowOreadProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon", imagebutton_selection_icon);
		this.m_142416_(imagebutton_selection_icon);
		imagebutton_selection_icon2 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + -2, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon2.png"), 50, 128, e -> {
			if (ShowNaiadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(3, x, y, z));
				RaceNymphGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowNaiadProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon2", imagebutton_selection_icon2);
		this.m_142416_(imagebutton_selection_icon2);
		// The lower row sits 108 pixels below the upper row. Indices 2 to 5 follow the slots in
		// reading order: top-left, top-right, bottom-left, bottom-right.
		imagebutton_selection_icon6 = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon6.png"), 50, 128, e -> {
			if (ShowDryadProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(4, x, y, z));
				RaceNymphGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowDryadProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_selection_icon6", imagebutton_selection_icon6);
		this.m_142416_(imagebutton_selection_icon6);
		imagebutton_selection_icon8 = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 106, 50, 64, 0, 0, 64, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_selection_icon8.png"), 50, 128, e -> {
			if (ShowAuraiProcedure.execute()) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceNymphGUIButtonMessage(5, x, y, z));
				RaceNymphGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowAuraiProcedure.execute()) {
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
				}
			}
		};
		// Storing the button under its key lets other code look it up through guistate. A later
		// init or another instance replaces the entry stored under the same key.
		guistate.put("button:imagebutton_selection_icon8", imagebutton_selection_icon8);
		this.m_142416_(imagebutton_selection_icon8);
	}
}
