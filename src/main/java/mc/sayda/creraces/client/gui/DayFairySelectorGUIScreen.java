/*
 * Shows the light fairy selection screen: layered textures around the container origin, a column
 * of translated text lines, and one select button. The constructor copies the world, the x/y/z
 * position and the player from the menu. The button's click handler uses the player and those
 * coordinates. A click first asks AllowSelectLightFairyProcedure about the player, and only on
 * true sends a DayFairySelectorGUIButtonMessage with id 0 to the server and runs that message's
 * handleButtonAction locally with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DayFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DayFairySelectorGUIScreen extends AbstractContainerScreen<DayFairySelectorGUIMenu> {
	/**
	 * Points at the menu's static map, so whatever this screen stores is also seen through
	 * DayFairySelectorGUIMenu.guistate and outlives the screen instance.
	 */
	private final static HashMap<String, Object> guistate = DayFairySelectorGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_select;

	public DayFairySelectorGUIScreen(DayFairySelectorGUIMenu container, Inventory inventory, Component text) {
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
		// Resets the shader colour to white at full alpha so no earlier tint colours the textures,
		// and turns on blending so their alpha is honoured.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw uses a source region equal to the whole texture size, so every image is drawn
		// at 1:1. The tablet sits at left −120, top −29 and is 151 by 200.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 120,
				this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/light_fairy_splash.png"),
				this.f_97735_ - 12, this.f_97736_ - 29, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/light_fairy_text.png"),
				this.f_97735_ - 111, this.f_97736_ - 29, 0, 0, 126, 63, 126, 63);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ - 111,
				this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		// The decoration is drawn only while ShowChristmasProcedure returns true. It shares the
		// tablet's left edge and width, and its top at −51 is 22 pixels above the tablet's top at
		// −29.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"),
					this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		}

		// Blending is turned off again so drawing done after this method is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and the method returns true, so the superclass never
		// receives it. Every other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Every line uses x −111 and the colour −16777216, which is 0xFF000000 as a signed int.
		// Rows step by 9 from y 25.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies"), -111, 25, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_adapted_themselves_to"), -111, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_depend_highly_on_the_sun"), -111, 43,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_mening_theyll_be_very"), -111, 52,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_weakened_when_the_sun"), -111, 61,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_the_light_fairies1"), -111, 88,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_specialises_themselves"), -111, 97,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_on_bringing_light_to_the"), -111, 106,
				-16777216, false);
		// This line belongs at y 70, one step after 61, even though it is drawn after the second
		// paragraph. The empty row at 79 separates the two paragraphs, which resume at 88.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_goes_down"),
				-111, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.day_fairy_selector_gui.label_world_using_light_orbs"), -111, 115,
				-16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button sits at left+60, top+178 and is 55 by 20. The permission check runs on every
		// click, not when the button is built.
		this.button_select = Button
				.m_253074_(Component.m_237115_("gui.creraces.day_fairy_selector_gui.button_select"), e -> {
					if (AllowSelectLightFairyProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DayFairySelectorGUIButtonMessage(0, x, y, z));
						DayFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20)
				.build(builder -> new DayFairySelectorGUIScreenSelectButton(this, builder));
		// HashMap.put replaces any button stored by an earlier run of this method under the same
		// key.
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
	}
}
