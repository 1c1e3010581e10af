/*
 * Shows a container screen with one text field and two buttons for entering a special race code.
 * The constructor copies the position and player from the menu. m_7856_ creates the widgets, keeps
 * each in a field and in the menu's static guistate map, and registers it on the screen. Each
 * button click sends a SpecialRaceAccessGUIButtonMessage with a button id and the stored position
 * to the server, and also runs the same handler locally. Keys go to the text field while m_93696_
 * is true for it, but key 256 is intercepted before either the field or the superclass sees it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.SpecialRaceAccessGUIButtonMessage;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SpecialRaceAccessGUIScreen extends AbstractContainerScreen<SpecialRaceAccessGUIMenu> {
	/**
	 * Static and shared with SpecialRaceAccessGUIMenu, so entries written here outlive the screen,
	 * and every later call of m_7856_ replaces them with the newest widgets under the same keys.
	 */
	private final static HashMap<String, Object> guistate = SpecialRaceAccessGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	EditBox code;
	Button button_back;
	Button button_validate;

	/**
	 * Copies the world, block position and player out of the menu so that both button handlers can
	 * pass the same values to the server message and to the local handler.
	 */
	public SpecialRaceAccessGUIScreen(SpecialRaceAccessGUIMenu container, Inventory inventory, Component text) {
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
		// The edit box is drawn by its own call, placed after the superclass call on the same
		// guiGraphics.
		this.code.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Key 256 is consumed here and true is returned, so neither the edit box nor the
			// superclass receives it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While m_93696_ is true for the box, the box's result is returned directly, so the
		// superclass handling is skipped for every key except 256.
		if (this.code.m_93696_())
			return this.code.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		code.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before the superclass call and written back after it, so the typed code
		// survives even if `code` refers to a newly built box once the call returns.
		String codeValue = code.m_94155_();
		super.m_6574_(minecraft, width, height);
		code.m_94144_(codeValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.special_race_access_gui.label_enter_a_special_race_code"), 23, 10, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.code = new EditBox(this.f_96547_, this.f_97735_ + 27, this.f_97736_ + 26, 118, 18, Component.m_237115_("gui.creraces.special_race_access_gui.code")) {
			// Both overrides run the same check after the superclass changes the text or position:
			// an empty box gets the translated code label through m_94167_, a non-empty one gets
			// null, so the label is set only while nothing is typed.
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty()) {
					m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
				} else {
					m_94167_(null);
				}
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty()) {
					m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
				} else {
					m_94167_(null);
				}
			}
		};
		// Set once up front because the box starts empty and neither override has run yet.
		code.m_94167_(Component.m_237115_("gui.creraces.special_race_access_gui.code").getString());
		code.m_94199_(32767);
		// Stored under text:code so the box can be looked up by that key in the shared guistate
		// map.
		guistate.put("text:code", code);
		this.m_7787_(this.code);
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.special_race_access_gui.button_back"), e -> {
			// Button id 0 goes both to the server and to the local handleButtonAction call,
			// together with the position copied in the constructor. The validate button below does
			// the same with id 1.
			CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(0, x, y, z));
			SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_validate = Button.m_253074_(Component.m_237115_("gui.creraces.special_race_access_gui.button_validate"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SpecialRaceAccessGUIButtonMessage(1, x, y, z));
			SpecialRaceAccessGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 56, this.f_97736_ + 51, 65, 20).m_253136_();
		guistate.put("button:button_validate", button_validate);
		this.m_142416_(button_validate);
	}
}
