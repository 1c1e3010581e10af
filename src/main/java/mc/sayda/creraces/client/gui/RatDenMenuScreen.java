/*
 * Draws a rat den screen: one 176 by 154 background texture, a title label, a text field and eight
 * buttons. The first three buttons send a RatDenMenuButtonMessage with id 0, 1 or 2 and the menu's
 * x, y, z to the server. Each of those presses also calls handleButtonAction locally with the same
 * values. The text field and all buttons are put into guistate, a static map shared with
 * RatDenMenuMenu. m_7856_ creates label, so every other override that touches label relies on
 * m_7856_ having run first.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RatDenMenuButtonMessage;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RatDenMenuScreen extends AbstractContainerScreen<RatDenMenuMenu> {
	private final static HashMap<String, Object> guistate = RatDenMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ runs, and replaced by a new EditBox on every m_7856_ call.
	 */
	EditBox label;
	Button button_remove_den;
	Button button_primary;
	Button button_secondary_hole;
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public RatDenMenuScreen(RatDenMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 154;
	}

	/**
	 * Drawn in m_7286_ at f_97726_ by f_97727_ (176 by 154), with that same size also passed as
	 * the texture size.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/rat_den_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// label is registered with m_7787_ rather than m_142416_ like the buttons, so it is drawn
		// here explicitly, after the superclass and before m_280072_.
		label.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is checked before the text field. Otherwise, while label.m_93696_() is true, the
		// key goes only to the field and its result is returned, so the superclass never sees it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		if (label.m_93696_())
			return label.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// label.m_94120_() runs after the superclass on every call, so label must already exist.
		super.m_181908_();
		label.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// m_7856_ builds a new EditBox, so the text is read from the old field before
		// super.m_6574_ and written into whatever label refers to afterwards; without this the
		// typed text would be lost.
		String labelValue = label.m_94155_();
		super.m_6574_(minecraft, width, height);
		label.m_94144_(labelValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.rat_den_menu.label_rat_den_center"), 5, 5, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// 160 by 18 at offset 7,20, below the title drawn at 5,5; m_94199_ sets its limit to
		// 32767.
		label = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 20, 160, 18, Component.m_237115_("gui.creraces.rat_den_menu.label"));
		label.m_94199_(32767);
		guistate.put("text:label", label);
		this.m_7787_(this.label);
		// Each of the first three buttons sends its id with x, y, z to the server and also runs
		// handleButtonAction on the client with the same arguments; the id alone tells them apart
		// in the message.
		button_remove_den = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_remove_den"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(0, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 127, 81, 20).m_253136_();
		guistate.put("button:button_remove_den", button_remove_den);
		this.m_142416_(button_remove_den);
		button_primary = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_primary"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(1, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 46, 99, 20).m_253136_();
		guistate.put("button:button_primary", button_primary);
		this.m_142416_(button_primary);
		button_secondary_hole = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_secondary_hole"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RatDenMenuButtonMessage(2, x, y, z));
			RatDenMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 73, 99, 20).m_253136_();
		guistate.put("button:button_secondary_hole", button_secondary_hole);
		this.m_142416_(button_secondary_hole);
		// Buttons form rows at y 46, 73, 100 and 127, 27 apart. Each upper row holds a 99-wide
		// button at x 6 and a 54-wide one at x 114 (6 + 99 = 105, a 9-pixel gap). The bottom row
		// is split into buttons 81 and 72 wide.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 46, 54, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty1"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 73, 54, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 100, 99, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty3"), e -> {
		}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 100, 54, 20).m_253136_();
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.rat_den_menu.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 127, 72, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
