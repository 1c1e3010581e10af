/*
 * Shows a race selection page: a stone tablet with a title image, a difficulty image, lines of
 * description text, and a splash image beside it. A holiday decoration is added only when
 * ShowChristmasProcedure allows it. The single select button sends index 0 to the server and runs
 * the same handler locally, but only when AllowSelectDarkFairyProcedure accepts the player. The
 * button is also stored in the static guistate map shared with NightFairySelectorGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairySelectorGUIScreen extends AbstractContainerScreen<NightFairySelectorGUIMenu> {
	/**
	 * Static and taken from the menu class, so the screen and the menu read and write the same
	 * map.
	 */
	private final static HashMap<String, Object> guistate = NightFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_select;

	public NightFairySelectorGUIScreen(NightFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The visible content extends well past these bounds, from x -120 to about x 206, so this
		// size only anchors the offsets.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super and m_280072_ after it, which decides what lies under and
		// over the content super draws.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The draw order sets the layering: the tablet first, then the 200 by 200 splash at x 6,
		// then the title image and the difficulty image on top of the tablet.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -120,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/dark_fairy_splash.png"), this.f_97735_ + 6,
				this.f_97736_ + -38, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/night_fairy_text.png"), this.f_97735_ + -111,
				this.f_97736_ + -29, 0, 0, 126, 63, 126, 63);
		// The difficulty image sits at y 151, below the last text line at y 133 and above the
		// select button row at y 178.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_3.png"), this.f_97735_ + -111,
				this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// This check runs on every background draw, so the decoration can appear or disappear
		// while the screen is open.
		if (ShowChristmasProcedure.execute()) {
			// Drawn last, so it lies on top. It spans y -51 to -9 and covers the top 20 pixels of
			// the tablet, which starts at y -29.
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ + -120, this.f_97736_ + -51, 0, 0, 151, 42, 151, 42);
		}

		// Blending is switched off after the textures so it does not leak into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled by calling m_6915_ on the client's f_91074_ and returning true;
		// other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies"), -111, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_adapted_themselves_to"), -111, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_being_in_the_dark_while"), -111, 43,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_only_depending_on_the"), -111, 52,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_light_from_the_moon_this"), -111,
				61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_makes_them_very_sensitive"), -111,
				70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_to_the_suns_uvrays"), -111, 79,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies1"), -111, 97,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_specialises_themselves"), -111,
				106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_on_bringing_darkness_to"), -111, 115,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_the_world_using_dark"), -111, 124,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_selector_gui.label_orbs"), -111, 133, -16777216,
				false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The 55 by 20 button at (60, 178) sits below the splash image, outside the 166 pixel tall
		// area set in the constructor.
		this.button_select = Button
				.m_253074_(Component.m_237115_("gui.creraces.night_fairy_selector_gui.button_select"), e -> {
					// When AllowSelectDarkFairyProcedure returns false, the click neither sends a
					// message nor calls handleButtonAction.
					if (AllowSelectDarkFairyProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new NightFairySelectorGUIButtonMessage(0, x, y, z));
						NightFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20)
				.build(builder -> new NightFairySelectorGUIScreenSelectButton(this, builder));
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
	}
}
