/*
 * Draws the mermaid race selection screen on the client and forwards its button presses.
 * Construction copies world, coordinates and player from the menu and fixes the panel size.
 * Initialization then builds the buttons relative to the centred panel origin and records them in
 * the menu's shared static state map. Each frame draws the layered background textures, then the
 * inherited widgets and slots, the text labels and finally tooltips. Several layers and two
 * buttons appear only while a procedure check returns true. The check is re-run every frame, so
 * the view follows changes without rebuilding the screen.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceMermaidGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect6Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowMermaidProcedure;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceMermaidGUIScreen extends AbstractContainerScreen<RaceMermaidGUIMenu> {
	/**
	 * This is the same map object as the menu's static guistate, so buttons stored here are
	 * visible to any code that reads that map, shared across all instances.
	 */
	private final static HashMap<String, Object> guistate = RaceMermaidGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the container once, and each button press sends them along with its
	 * button id.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_crystal_cyan;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceMermaidGUIScreen(RaceMermaidGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height in pixels; the inherited initialization centres the panel with
		// these, so on a 480-wide window the left edge is (480 - 176) / 2 = 152.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the backdrop goes down first, super then draws the textured background,
		// widgets and labels over it, and tooltips come last so nothing covers them.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing and enables blending so PNG transparency shows
		// the layers beneath; blending is turned off again at the end so later rendering is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw takes position, texture origin 0,0, drawn size and full texture size, and
		// equal sizes draw the whole image unscaled. Offsets are from the panel's top-left corner,
		// so -4, -26 places this 181x220 backdrop partly above and left of the 176x166 panel.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_bg.png"), this.f_97735_ + -4,
				this.f_97736_ + -26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25,
				this.f_97736_ + -47, 0, 0, 225, 264, 225, 264);

		if (ShowMermaidProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mermaid_splash.png"), this.f_97735_ + 9,
					this.f_97736_ + -20, 0, 0, 166, 199, 166, 199);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7,
				this.f_97736_ + -54, 0, 0, 188, 60, 188, 60);

		if (ShowMermaidProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/mermaid_text.png"), this.f_97735_ + 32,
					this.f_97736_ + -39, 0, 0, 108, 25, 108, 25);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41,
				this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// The green bottom halves are drawn first and the cyan top halves at the same 16x16 spots
		// afterwards, so cyan sits over green beside the first two label groups.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"), this.f_97735_ + -142,
				this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green_bot.png"), this.f_97735_ + -142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ + -142,
				this.f_97736_ + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan_top.png"), this.f_97735_ + -142,
				this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer repeats the same check, so the procedure runs once per layer every
		// frame. Layers stack in draw order: background and border at 150x150, then 100x100 wheel
		// segments shifted 26 pixels right and 28 down to sit inside them.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183,
					this.f_97736_ + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209,
					this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_1.png"),
					this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100, 100, 100);
		}
		// Drawn last among the textures so the decoration overlaps the top of the title image.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + 10, this.f_97736_ + -65, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key code. Returning true keeps the inherited handler from also
		// processing it, and every other key falls through unchanged.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel origin because the inherited render
		// translates before drawing labels. The final false turns off text shadow.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_page_counter"), 73,
				205, -1, false);
		// Rows in a group are 9 pixels apart, and each group starts level with its crystal icon at
		// y -2, 43 and 97. The first two groups share one colour value and the third uses another.
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_1"), -124, -2,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_1"), -124, 7,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_1"), -124, 16,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_1"), -124, 25,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_2"), -124, 43,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_2"), -124, 52,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_2"), -124, 61,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_2"), -124, 70,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row5_2"), -124, 79,
				-13369549, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row1_3"), -124, 97,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row2_3"), -124, 106,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row3_3"), -124, 115,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row4_3"), -124, 124,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row5_3"), -124, 133,
				-52429, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.creraces.race_mermaid_gui.label_row6_3"), -124, 142,
				-52429, false);
	}

	@Override
	public void m_7856_() {
		// The inherited initialization must run first because it computes the panel's left and top
		// position, which every button below is placed from.
		super.m_7856_();

		// The arguments are position, size 86x48, texture origin and a 48-pixel vertical step in
		// an 86x96 atlas, so the hovered state is read from the lower half.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The press is sent to the server and also applied locally with the same id, 0
					// here, so both sides run the same action. The ids used on this screen are 0,
					// 1, 3 and 4.
					CreracesMod.PACKET_HANDLER
							.sendToServer(new RaceMermaidGUIButtonMessage(0, x, y, z));
					RaceMermaidGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored under a fixed key, so re-running initialization, as on a window resize, replaces
		// the earlier button instead of adding a second entry.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		// Registering the widget makes it both drawn and clickable.
		this.m_142416_(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new RaceMermaidGUIButtonMessage(1, x, y, z));
					RaceMermaidGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);

		imagebutton_crystal_cyan = new ImageButton(this.f_97735_ + -142, this.f_97736_ + 97, 16, 16, 0, 0, 16,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_crystal_cyan.png"), 16, 32, e -> {
				});
		guistate.put("button:imagebutton_crystal_cyan", imagebutton_crystal_cyan);
		this.m_142416_(imagebutton_crystal_cyan);

		// Visibility and action share ShowMermaidProcedure. The overriding render hides the button
		// when it returns false, but the widget still takes clicks, so the press handler checks
		// again and sends nothing in that case.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowMermaidProcedure.execute()) {
						CreracesMod.PACKET_HANDLER
								.sendToServer(new RaceMermaidGUIButtonMessage(3, x, y, z));
						RaceMermaidGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowMermaidProcedure.execute()) {
					super.m_88315_(guiGraphics, x, y, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);

		// Same pattern as the traits button, with AllowSelect6Procedure evaluated for the player.
		// Id 4 is only sent while it returns true.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect6Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER
								.sendToServer(new RaceMermaidGUIButtonMessage(4, x, y, z));
						RaceMermaidGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (AllowSelect6Procedure.execute(entity)) {
					super.m_88315_(guiGraphics, x, y, partialTicks);
				}
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
