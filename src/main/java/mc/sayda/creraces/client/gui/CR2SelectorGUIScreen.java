/*
 * Shows the second custom race's selector screen. It draws a stone tablet with title, splash and
 * difficulty images, adds a seasonal decoration when ShowChristmasProcedure returns true, and then
 * draws fixed labels. m_7856_ builds six buttons and puts each into the static guistate map shared
 * with CR2SelectorGUIMenu. Five buttons carry ids 0 to 4; a click sends a
 * CR2SelectorGUIButtonMessage with that id and the menu's x, y, z to the server, then calls
 * handleButtonAction on this side with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CR2SelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.world.inventory.CR2SelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CR2SelectorGUIScreen extends AbstractContainerScreen<CR2SelectorGUIMenu> {
	/**
	 * This field refers to CR2SelectorGUIMenu.guistate itself, not a copy. Putting a button under
	 * an existing key replaces the earlier entry.
	 */
	private final static HashMap<String, Object> guistate = CR2SelectorGUIMenu.guistate;

	private final Level world;
	private final int x, y, z;
	final Player entity;

	Button button_empty;
	Button button_empty1;
	Button button_select;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;

	public CR2SelectorGUIScreen(CR2SelectorGUIMenu container, Inventory inventory, Component text) {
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
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Clears any colour tint and enables default blending so the overlays show the tablet
		// through their transparent parts. Images drawn later in this method cover earlier ones.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		
		/* background */
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ - 120, this.f_97736_ - 29, 0, 0, 151, 200, 151, 200);
		
		/* cr2 text overlay */
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/cr2_text.png"), this.f_97735_ - 116, this.f_97736_ - 26, 0, 0, 144, 42, 144, 42);
		
		
		/* cr2 splash text overlay */
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/cr2_splash.png"), this.f_97735_ - 3, this.f_97736_ - 20, 0, 0, 200, 200, 200, 200);
		
		/* difficulty text overlay */
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_0.png"), this.f_97735_ - 111, this.f_97736_ + 151, 0, 0, 93, 12, 93, 12);
		
		// The decoration is only drawn when the procedure returns true. It spans x -120 to 31 like
		// the tablet, and y -51 to -9, so its lower 20 rows overlap the tablet top at -29.
		if(ShowChristmasProcedure.execute())
		
		{
		
			/* christmas decoration overlay */
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ - 120, this.f_97736_ - 51, 0, 0, 151, 42, 151, 42);
		
		}
		
		// Blending is switched off once the last image is drawn so later rendering is not
		// affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256 the handler calls m_6915_ on f_91074_ and returns true, which stops the
		// superclass from handling that key. Any other key is passed on.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These positions omit f_97735_ and f_97736_, which the textures and buttons add. The five
		// stacked lines are 9 apart, from y 16 to 52, at the same x of -111 as the difficulty
		// image.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_this_is_custom_race_2s"), -111, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_template_follow_the"), -111, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_guide_provided_in_the"), -111, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_discord_server_to_set"), -111, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_one_up"), -111, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.cr_2_selector_gui.label_info"), 6, 133, -16777216, false);
	}

	@Override
	public void m_7856_() {
		// The buttons are rebuilt on every run, with positions taken from the current f_97735_ and
		// f_97736_.
		super.m_7856_();
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty"), e -> {
			// When ShowFarProcedure.execute(entity) is false, nothing happens: neither the packet
			// nor the local action runs. Id 3 has the same check, and ids 1 and 4 depend on
			// ShowCloseProcedure instead.
			if (ShowFarProcedure.execute(entity)) {
				// The server packet comes first and then the local call with identical id and
				// coordinates, so the click takes effect on both sides.
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(0, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 30, 20).build(builder -> new CR2SelectorGUIScreenEmptyButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty1"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(1, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 24, this.f_97736_ + 178, 35, 20).build(builder -> new CR2SelectorGUIScreenEmpty1Button(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Id 2 has no condition and is sent on every click. In the bottom row, button_empty1 ends
		// at 58 (24 + 35), this button runs from 60 to 114 (60 + 55), and button_empty3 begins at
		// 116, leaving one-unit gaps.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(2, x, y, z));
			CR2SelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty2"), e -> {
			if (ShowFarProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(3, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 267, this.f_97736_ + 178, 30, 20).build(builder -> new CR2SelectorGUIScreenEmpty2Button(this, builder));
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty3"), e -> {
			if (ShowCloseProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR2SelectorGUIButtonMessage(4, x, y, z));
				CR2SelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 116, this.f_97736_ + 178, 35, 20).build(builder -> new CR2SelectorGUIScreenEmpty3Button(this, builder));
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		// The empty handler means a click sends no message, although the button is still added and
		// kept in guistate.
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.creraces.cr_2_selector_gui.button_empty4"), e -> {
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 142, 18, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
	}
}
