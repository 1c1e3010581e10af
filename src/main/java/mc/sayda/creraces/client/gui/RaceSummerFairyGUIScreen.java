/*
 * Draws a race selection page as a container screen: a stack of textures, translated text rows at
 * fixed offsets, and two image buttons. The player and the x, y, z coordinates come from the
 * RaceSummerFairyGUIMenu given to the constructor, and a button press packs them into a
 * RaceSummerFairyGUIButtonMessage. Each press is sent to the server and also handled at once on
 * this side through handleButtonAction with the same id. Several layers and the info button depend
 * on procedure checks that run on every draw, so they can appear or vanish while the screen stays
 * open.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceSummerFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectSummerFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceSummerFairyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Copies the menu's values into fields so the drawing and click code can use them without going
 * back to the container.
 */
public class RaceSummerFairyGUIScreen extends AbstractContainerScreen<RaceSummerFairyGUIMenu> {
	/**
	 * Static and taken from RaceSummerFairyGUIMenu, so every screen instance writes into the same
	 * map, and each run of m_7856_ replaces the two button entries with the newest buttons.
	 */
	private final static HashMap<String, Object> guistate = RaceSummerFairyGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and sent unchanged as the position in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned in m_7856_, not in the constructor, so they stay null until that method runs.
	 */
	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceSummerFairyGUIScreen(RaceSummerFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;

		// Set after super(...) returns, so any value the parent constructor wrote to these fields
		// is replaced.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Runs m_280273_ before the parent call and m_280072_ after it, and only the last two
		// calls receive the mouse position.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white so the textures are drawn without a tint, and
		// turns on blending so transparent pixels in the images let earlier layers show through.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are drawn in call order, so each later image covers the earlier ones. Positions
		// are offsets from f_97735_ and f_97736_; this background, for example, starts 4 to the
		// left of and 26 above that point.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_summer_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/summer_fairy_splash.png"), this.f_97735_ - 52, this.f_97736_ - 29, 0, 0, 200, 200, 200, 200);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/fairy_text.png"), this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84, 26);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);

		// The five crystal icons share x offset -142 and sit at y -2, 88, 124, 43 and 178. The
		// first four of these y values match label rows in m_280003_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 88, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 178, 0, 0, 16, 16, 16, 16);

		// ShowCloseProcedure.execute(entity) is called separately for each of the eight wheel
		// layers on every draw, and each layer is drawn only when its own call returns true.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);

		// The 100-pixel wheel layers start 26 to the right of and 28 below the 150-pixel layers
		// above, so they sit inside that area. They stack in call order, with the last one on top.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);

		// Takes no player argument, so this decoration depends only on the procedure's own check.
		// It is drawn 65 above f_97736_, higher than the title image at -54.
		if (ShowChristmasProcedure.execute())
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);

		// Turns blending off again so later drawing does not keep the blend settings enabled
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true after this call keeps key 256 from reaching the parent's handler.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Any key other than 256 goes to the parent handler unchanged.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The page counter uses colour -1, and the rows below use two other colours.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_page_counter"), 75, 205, -1, false);
		// Rows within a group are 9 apart in y, and one row's gap is left between groups: group 1
		// ends at 25 and group 2 starts at 43. Groups 1 and 2 share one colour, and groups 3 and 4
		// share another.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row4_2"), -124, 70, -13369549, false);
		// Group 3 has five rows ending at 124, so group 4 starts 18 lower at 142.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row1_3"), -124, 88, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row2_3"), -124, 97, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row3_3"), -124, 106, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row4_3"), -124, 115, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row5_3"), -124, 124, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row1_4"), -124, 142, -52429, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_summer_fairy_gui.label_row2_4"), -124, 151, -52429, false);
	}
	@Override
	public void m_7856_() {
		// The parent call comes first, before the buttons read f_97735_ and f_97736_ for their
		// positions.
		super.m_7856_();
		// The button is 49 by 20 on a 49 by 40 texture with a 20-pixel step, so the image holds
		// two stacked 20-pixel states.
		this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
			// The check is repeated on click, so a press does nothing while
			// AllowSelectSummerFairyProcedure returns false, which matches the draw override
			// below.
			if (AllowSelectSummerFairyProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new RaceSummerFairyGUIButtonMessage(0, x, y, z));
				RaceSummerFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Calls the parent's m_88315_ only while the procedure allows selection, so the
				// button is not drawn otherwise.
				if (AllowSelectSummerFairyProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_info_button", imagebutton_info_button);
		this.m_142416_(imagebutton_info_button);
		// Sits 165 to the right of f_97735_, on the side opposite the info button at -41.
		this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
			// Unlike the info button, id 1 is sent and handled with no permission check.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceSummerFairyGUIButtonMessage(1, x, y, z));
			RaceSummerFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
		this.m_142416_(imagebutton_traits_button);
	}
}
