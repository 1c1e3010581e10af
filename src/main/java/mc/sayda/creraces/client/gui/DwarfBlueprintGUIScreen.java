/*
 * Blueprint screen bound to DwarfBlueprintGUIMenu: m_7286_ lays out two stone tablets with a ring
 * of achievement frames on the right, m_280003_ writes two heading labels, and m_7856_ builds a
 * column of six buttons on the left tablet. Four buttons send a DwarfBlueprintGUIButtonMessage to
 * the server and run handleButtonAction on the client with the same id and position; the two
 * others have empty handlers. Every button is also put into guistate, the static map owned by the
 * menu class, under a "button:" key.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DwarfBlueprintGUIButtonMessage;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DwarfBlueprintGUIScreen extends AbstractContainerScreen<DwarfBlueprintGUIMenu> {
	/**
	 * Shared static map from the menu class; entries written in m_7856_ are visible to every
	 * instance and replaced each time a screen is built.
	 */
	private final static HashMap<String, Object> guistate = DwarfBlueprintGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_monolith;
	Button button_exit;
	Button button_landmine;
	Button button_empty1;
	Button button_empty2;

	public DwarfBlueprintGUIScreen(DwarfBlueprintGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes stay 176 by 166 even though the tablets drawn in m_7286_ reach beyond them
		// on the left and top.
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Two copies of the tablet at x offsets -39 and 60; the left one lies under the button
		// column at -30, the right one under the achievement frames.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -39, this.f_97736_ + -20, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 60, this.f_97736_ + -20, 0, 0, 151, 200, 151, 200);
		// Eight small frames ring the big one at (123, 52): straight neighbours are 45 pixels
		// away, such as (123, 7) above and (168, 52) to the right, and diagonal ones 36 pixels on
		// each axis, such as (87, 16); moving the big frame means shifting all eight.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 87, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 159, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 123, this.f_97736_ + 7, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 168, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 159, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 123, this.f_97736_ + 97, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 87, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_small.png"), this.f_97735_ + 78, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/achievement_big.png"), this.f_97735_ + 123, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on the player held by f_96541_ and true is
		// returned; other keys go to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Negative y offsets (-9 and -11) put both headings above the origin, over the tops of the
		// two tablets.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_blueprints"), -14, -9, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_the_crafting_space"), 87, -11, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The empty handler makes this first-row button send and run nothing; it only fills the
		// slot.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 7, 81, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// Rows are 27 pixels apart (7, 34, 61, 88, 115), with exit lower at 151; ids go only to
		// buttons with handlers: monolith 1, exit 2, landmine 3, empty1 4.
		button_monolith = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_monolith"), e -> {
			if (true) {
				// As for each active button here, the server message goes first, then the same id
				// runs against the client player.
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(1, x, y, z));
				DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 34, 81, 20).m_253136_();
		guistate.put("button:button_monolith", button_monolith);
		this.m_142416_(button_monolith);
		// Exit sits 36 pixels below the previous row, apart from the others, and sends id 2.
		button_exit = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_exit"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(2, x, y, z));
				DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 151, 81, 20).m_253136_();
		guistate.put("button:button_exit", button_exit);
		this.m_142416_(button_exit);
		button_landmine = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_landmine"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(3, x, y, z));
				DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 61, 81, 20).m_253136_();
		guistate.put("button:button_landmine", button_landmine);
		this.m_142416_(button_landmine);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty1"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(4, x, y, z));
				DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 88, 81, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Like button_empty, this one has an empty handler and only occupies the row at 115.
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 115, 81, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
	}
}
