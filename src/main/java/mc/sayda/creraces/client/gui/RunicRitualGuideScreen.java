/*
 * Shows a static two-page guide: m_7286_ draws two stone tablet textures side by side plus a
 * picture, m_280003_ writes twenty-four translated text lines over them, and m_7856_ adds a single
 * back button. The block position and player copied from the menu in the constructor feed the
 * button's action, which reports id 0 to the server and also runs the same action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RunicRitualGuideButtonMessage;
import mc.sayda.creraces.world.inventory.RunicRitualGuideMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RunicRitualGuideScreen extends AbstractContainerScreen<RunicRitualGuideMenu> {

	/**
	 * Static field bound to the menu's own guistate map, so the menu and every screen instance
	 * hold the same map; m_7856_ writes the back button into it under "button:button_back".
	 */
	private final static HashMap<String, Object> guistate = RunicRitualGuideMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu; they are passed unchanged in the button message and
	 * the local action call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	/**
	 * Copies the menu's world, position and player before any drawing, and fixes f_97726_ and
	 * f_97727_ at 176 by 166; the tablets are drawn partly outside that box, the left one starting
	 * 84 pixels left of f_97735_.
	 */
	public RunicRitualGuideScreen(RunicRitualGuideMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Call order sets the layering: m_280273_ runs before the inherited drawing, and m_280072_
	 * runs after it with the mouse position, so its output lands on top.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Blending is switched on around the three draws so the textures' alpha takes effect, then
	 * switched off so later drawing is unaffected; in each draw the width and height equal the
	 * texture size passed after them (151 by 200 for each tablet, 103 by 115 for the image).
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both tablets share y -29 from f_97736_; the right one at +33 spans x 33 to 184 and the
		// left at -84 spans -84 to 67, so they overlap by 34 pixels.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 33,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -84,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		// The image sits at (72, 47) inside the right tablet: 72 plus 103 ends at 175, under that
		// tablet's 184 right edge.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/runic_ritual_image.png"), this.f_97735_ + 72,
				this.f_97736_ + 47, 0, 0, 103, 115, 103, 115);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is handled here by calling m_6915_ on f_96541_.f_91074_ and returning true, so
	 * the inherited handler never sees it; every other key falls through to super.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Labels sit in two columns matching the tablets: x -75 is 9 pixels inside the left tablet's
	 * -84 edge, x 69 is 36 inside the right one's 33 edge. Rows step 9 pixels apart (7, 16, 25
	 * ...), and draw order does not follow y order, e.g. label_subtitle1 at y -2 is drawn after
	 * row3 at y 25; placement comes only from the coordinates.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_title"), -48,
				-20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row1"), -75, 7,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row2"), -75, 16,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row3"), -75, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle1"),
				-75, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row4"), -75, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row5"), -75, 43,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row6"), -75, 52,
				-16777216, false);
		// label_row7 at y 79 is drawn before label_subtitle2 at y 70 but sits below it; after
		// label_row6 at 52 the left column skips to 70, leaving a gap before the second section.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row7"), -75, 79,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle2"),
				-75, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row8"), -75, 88,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row9"), -75, 97,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row10"), -75,
				106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row11"), -75,
				115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row12"), -75,
				124, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row13"), -75,
				133, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row14"), -75,
				142, -16777216, false);
		// The right-column block starts at y -20, level with the title on the left.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_subtitle3"), 69,
				-20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row15"), 69,
				-11, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row16"), 69, -2,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row17"), 69, 7,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row18"), 69, 16,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row19"), 69, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.runic_ritual_guide.label_row20"), 69, 34,
				-16777216, false);
	}

	/**
	 * super.m_7856_() runs first, then the back button is placed at (-84, 178) from the origin, 56
	 * by 20, lining up with the left tablet's x and sitting 7 pixels below its bottom edge at -29
	 * plus 200 = 171.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The click both sends id 0 with the position to the server and calls handleButtonAction
		// with the same arguments on this side, so the action runs in both places.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.runic_ritual_guide.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicRitualGuideButtonMessage(0, x, y, z));
			RunicRitualGuideButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -84, this.f_97736_ + 178, 56, 20).m_253136_();
		// Each m_7856_ call replaces the stored entry with the newly built button, which is then
		// passed to m_142416_.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
