/*
 * Shows a container screen with a row of five numbered buttons and a back button, and draws no
 * text or texture of its own. The constructor copies the position and player from TestingMenuMenu.
 * m_7856_ builds every button, records it in the menu's static guistate map under a button: key
 * and registers it. Buttons 1 to 3 and back send a TestingMenuButtonMessage with a fixed id and
 * the stored position to the server, then run the same handler locally. Key 256 is intercepted
 * before the superclass sees it.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.TestingMenuButtonMessage;
import mc.sayda.creraces.world.inventory.TestingMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TestingMenuScreen extends AbstractContainerScreen<TestingMenuMenu> {
	/**
	 * Static and shared with TestingMenuMenu, so each call of m_7856_ overwrites the entries with
	 * the newest buttons under the same keys.
	 */
	private final static HashMap<String, Object> guistate = TestingMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_back;

	/**
	 * The copied position and player are passed unchanged into every message and local handler
	 * call below.
	 */
	public TestingMenuScreen(TestingMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 197;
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Key 256 is consumed and true is returned, so the superclass never receives it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons 1 to 5 share y offset 7 and sit at x offsets 17, 53, 89, 125 and 161. Each
		// offset is 36 past the previous one, and the same 30 and 20 are passed to each.
		button_1 = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_1"), e -> {
			// Ids are fixed constants, one less than the button number: button 1 sends 0, button 2
			// sends 1 and button 3 sends 2, both to the server and to the local handler.
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(0, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 17, this.f_97736_ + 7, 30, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(1, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 53, this.f_97736_ + 7, 30, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(2, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 89, this.f_97736_ + 7, 30, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		// This handler and button 5's are empty, so clicking either sends no message and runs no
		// handler. Only the guistate entry and the registration take place.
		button_4 = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_4"), e -> {
		}).m_252987_(this.f_97735_ + 125, this.f_97736_ + 7, 30, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_5"), e -> {
		}).m_252987_(this.f_97735_ + 161, this.f_97736_ + 7, 30, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.testing_menu.button_back"), e -> {
			// Back sends id 5, not 3, so anything that acts on these ids sees this button as 5.
			CreracesMod.PACKET_HANDLER.sendToServer(new TestingMenuButtonMessage(5, x, y, z));
			TestingMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ - 109, this.f_97736_ + 178, 56, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
