/*
 * Shows a server option panel: the background fills the 124 by 198 box set in the constructor,
 * m_280003_ prints a heading, warning lines left of the panel and the values AllowA1ValueProcedure
 * and AllowA2ValueProcedure read from the world, and m_7856_ adds four buttons. Each click sends
 * its id with the block position to the server and runs
 * ServerConfigMenuButtonMessage.handleButtonAction locally with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ServerConfigMenuButtonMessage;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerConfigMenuScreen extends AbstractContainerScreen<ServerConfigMenuMenu> {

	/**
	 * Static map shared with ServerConfigMenuMenu; buttons are put under "button:" keys in
	 * m_7856_.
	 */
	private final static HashMap<String, Object> guistate = ServerConfigMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_save_close;
	Button button_allowa1;
	Button button_allowa2;
	Button button_custom_races;

	/**
	 * The 124 and 198 set here for f_97726_ and f_97727_ also drive the background draw, which
	 * passes both as the draw size and the texture size.
	 */
	public ServerConfigMenuScreen(ServerConfigMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 124;
		this.f_97727_ = 198;
	}

	/**
	 * One ResourceLocation built once for the class and reused by every background draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/server_config_menu.png");

	/**
	 * m_280273_ first, inherited drawing next, m_280072_ last, so later calls draw over earlier
	 * ones.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The texture is drawn at the origin with size f_97726_ by f_97727_, so changing the
	 * constructor's values changes the drawn area and the texture size passed in together.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is consumed by calling m_6915_ on f_96541_.f_91074_ and returning true; other keys
	 * reach super.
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
	 * Warning text at x -119 sits left of the panel, while the custom races label and both values
	 * at x 126 sit just past its 124-pixel width. Each value row is 6 below its button's top:
	 * allowa1 spans y 77 to 97 with its value at 83, allowa2 spans 104 to 124 with its value at
	 * 110, custom races spans 23 to 43 with its label at 29.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_server_config_options"), 7, 5, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_do_not_touch_these"), -119, 5, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_unless_you_know_what"), -119, 14, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_youre_doing_mc"), -119, 23, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.server_config_menu.label_varusecustomraces"), 126, 29, -1, false);
		// Both values are fetched from the world each time labels are drawn, so a changed setting
		// shows on the next draw.
		guiGraphics.m_280056_(this.f_96547_, AllowA1ValueProcedure.execute(world), 126, 83, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA2ValueProcedure.execute(world), 126, 110, -1, false);
	}

	/**
	 * All four buttons are 108 by 20 at x 7; ids follow field order (0 save_close, 1 allowa1, 2
	 * allowa2, 3 custom_races), not vertical order, where custom_races at y 23 comes first and
	 * save_close at 167 last.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each handler sends its id with x, y, z to the server and calls handleButtonAction with
		// the same values here; the id is the only value that tells the two paths which button was
		// pressed.
		button_save_close = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_save_close"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(0, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 167, 108, 20).m_253136_();
		// Putting into guistate replaces any entry from an earlier m_7856_ call.
		guistate.put("button:button_save_close", button_save_close);
		this.m_142416_(button_save_close);
		button_allowa1 = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(1, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 77, 108, 20).m_253136_();
		guistate.put("button:button_allowa1", button_allowa1);
		this.m_142416_(button_allowa1);
		button_allowa2 = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_allowa2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(2, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 104, 108, 20).m_253136_();
		guistate.put("button:button_allowa2", button_allowa2);
		this.m_142416_(button_allowa2);
		button_custom_races = Button.m_253074_(Component.m_237115_("gui.creraces.server_config_menu.button_custom_races"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuButtonMessage(3, x, y, z));
			ServerConfigMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 23, 108, 20).m_253136_();
		guistate.put("button:button_custom_races", button_custom_races);
		this.m_142416_(button_custom_races);
	}
}
