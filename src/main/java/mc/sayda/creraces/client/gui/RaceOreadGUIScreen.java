/*
 * Builds the client-side selection screen for the Oread menu and copies the world, x, y, z and
 * player from the menu it is opened with. Each frame it layers textures over the panel, some only
 * when ShowOreadProcedure, ShowCloseProcedure or ShowChristmasProcedure returns true, and then
 * draws translated text labels. m_7856_ creates four image buttons with action ids 0 to 3. Each
 * click sends a RaceOreadGUIButtonMessage carrying its id and the stored coordinates to the
 * server, and also calls handleButtonAction locally with the same values. Every button is
 * published in the static guistate map that is shared with RaceOreadGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceOreadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect9Procedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowOreadProcedure;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceOreadGUIScreen extends AbstractContainerScreen<RaceOreadGUIMenu> {
	/**
	 * This is the same map object as RaceOreadGUIMenu.guistate, so entries put here can be read
	 * through the menu class; because it is static, each new screen overwrites the previous
	 * screen's button entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = RaceOreadGUIMenu.guistate;
	private final Level world;
	/**
	 * Never read for layout; passed unchanged into every button message and local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceOreadGUIScreen(RaceOreadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size is set here, in the constructor, before any layout runs in m_7856_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_280273_ first, then the base screen, then m_280072_ with the mouse
		// position, so the last of these draws on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour to opaque white and enables alpha blending so the textures draw
		// with their own colours and transparency.
		RenderSystem.setShaderColor(1, 1, 1, 1);

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each call draws a whole texture at its native size: u and v are 0 and the drawn size
		// equals the texture size. For example, the background is 181 by 220, with its corner 4
		// pixels left of and 26 above the panel origin. Later calls paint over earlier ones, so
		// the border covers the splash.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_fire_bg.png"), this.f_97735_ + -4, this.f_97736_ + -26, 0, 0, 181,
				220, 181, 220);
		// The procedure is evaluated again at each check, every frame, so the splash, the title
		// text and the traits button each follow its current result separately.
		if (ShowOreadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/oread_splash.png"), this.f_97735_ + -7, this.f_97736_ + -38, 0, 0, 200, 250,
					200, 250);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ + -25, this.f_97736_ + -47, 0, 0, 225,
				264, 225, 264);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ + -7, this.f_97736_ + -54, 0, 0, 188, 60,
				188, 60);
		if (ShowOreadProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/oread_text.png"), this.f_97735_ + 46, this.f_97736_ + -34, 0, 0, 72, 20,
					72, 20);
		}
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93,
				12);
		// The three crystals share x -142, at y -2, 70 and 124, which are the top rows of the
		// three label groups drawn in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 124, 0, 0, 16, 16,
				16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + -2, 0, 0, 16, 16,
				16, 16);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ + -142, this.f_97736_ + 70, 0, 0, 16, 16, 16,
				16);
		// All eight wheel layers repeat this check, so ShowCloseProcedure runs up to eight times a
		// frame. The outer layers are 150 pixels square at offset 183,-31. The inner ones are 100
		// square at 209,-3, which is 26 more on each axis, i.e. (150-100)/2, so they sit centred
		// inside the outer ring.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150,
					150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150,
					150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ + -31, 0, 0, 150, 150,
					150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100, 100,
					100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100,
					100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0, 100,
					100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"), this.f_97735_ + 209, this.f_97736_ + -3, 0, 0,
					100, 100, 100, 100);
		}
		// Drawn last and highest (y -65), so it sits over the title art.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ + -65, 0, 0,
					151, 42, 151, 42);
		}

		// Turns blending back off so later rendering is not affected by this method's state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returns true so the key is consumed and does not reach the base handler; every other
			// key goes to super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

		// None of these positions adds f_97735_ or f_97736_, yet they line up with the offsets the
		// backdrop uses. Labels at x -124 sit 18 pixels right of the crystals at -142.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_page_counter"), 75, 205, -1, false);
		// Rows step 9 pixels. The first group has seven rows (y -2 to 52) and the second five (70
		// to 106), both in one colour. The third has six (124 to 169) in another, though the calls
		// are not in row order.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_2"), -124, 70, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_2"), -124, 79, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_2"), -124, 88, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_2"), -124, 97, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_3"), -124, 160, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row6_3"), -124, 169, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row7_1"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_oread_gui.label_row5_2"), -124, 106, -13369549, false);
	}

	@Override
	public void m_7856_() {
		// Buttons are placed from f_97735_ and f_97736_ as they are when this runs, so their
		// positions stay fixed until m_7856_ runs again.
		super.m_7856_();
		// The button is 86 by 48 and its texture is 86 by 96. The two 48-pixel-high images are
		// stacked, and the third int (48) is the offset to the second image.
		imagebutton_big_arrow_left = new ImageButton(this.f_97735_ + -24, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
					// The same id goes both to the server and to handleButtonAction on this side,
					// so each click is handled in both places.
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(0, x, y, z));
					RaceOreadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Keys are "button:" plus the field name.
		guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
		this.m_142416_(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(1, x, y, z));
					RaceOreadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
		this.m_142416_(imagebutton_big_arrow_right);
		// Gating both the click and the drawing on ShowOreadProcedure makes the button invisible
		// and inert when it returns false, though it stays registered as a widget.
		imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ + -35, 48, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
					if (ShowOreadProcedure.execute()) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(2, x, y, z));
						RaceOreadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Skips the base drawing when the procedure returns false.
				if (ShowOreadProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
		// Like the traits button, but gated on AllowSelect9Procedure for this screen's player,
		// both for clicks and for drawing.
		imagebutton_info_button = new ImageButton(this.f_97735_ + -41, this.f_97736_ + -35, 49, 20, 0, 0, 20,
				new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
					if (AllowSelect9Procedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new RaceOreadGUIButtonMessage(3, x, y, z));
						RaceOreadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect9Procedure.execute(entity))
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		// Registered after the other three, making it the last of the four widgets added.
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
	}
}
