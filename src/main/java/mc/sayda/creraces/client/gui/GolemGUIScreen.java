/*
 * Skill screen bound to GolemGUIMenu: the constructor copies the world, position and player from
 * the menu, m_7286_ draws the panel and two decorations, m_280003_ writes labels and five player
 * values, and m_7856_ builds a column of five buttons. The four upgrade buttons each send a
 * GolemGUIButtonMessage to the server and run handleButtonAction on the client with the same id
 * and position, while the fifth has an empty handler. Each level value is drawn beside the button
 * on the same row, so rows and values are positioned together. Buttons are also stored in
 * guistate, the static map owned by the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.GolemGUIButtonMessage;
import mc.sayda.creraces.procedures.FullSkillPointsValueProcedure;
import mc.sayda.creraces.procedures.Skill1LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill2LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill3LevelValueProcedure;
import mc.sayda.creraces.procedures.Skill4LevelValueProcedure;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GolemGUIScreen extends AbstractContainerScreen<GolemGUIMenu> {
	/**
	 * Static alias of the menu class's map, shared by every instance; the "button:" entries are
	 * replaced whenever a screen is built.
	 */
	private final static HashMap<String, Object> guistate = GolemGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_defense;
	Button button_strength;
	Button button_agility;
	Button button_health;
	Button button_empty;

	public GolemGUIScreen(GolemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 276 and 166 are read back in m_7286_ as the size values for golem_gui.png, so changing
		// them changes how that texture is drawn.
		this.f_97726_ = 276;
		this.f_97727_ = 166;
	}

	/**
	 * Built once and reused, unlike the other two textures, which get a new ResourceLocation on
	 * every draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/golem_gui.png");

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
		// Sized from f_97726_ and f_97727_; the splash and gui_ex_l images use fixed sizes and
		// negative offsets, reaching past the left and top of the origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/golem_splash_half.png"), this.f_97735_ + -16, this.f_97736_ + -47, 0, 0, 200, 200, 200, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/gui_ex_l.png"), this.f_97735_ + -29, this.f_97736_ + 16, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on the player held by f_96541_ and true is
		// returned; other keys reach the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.golem_gui.label_golem_tablet"), 177, 9, -12829636, false);
		// Shares row 169 with the skill point value, which sits at x 2 on the left.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.golem_gui.label_250_500_1000_2000"), 128, 169, -1, false);
		guiGraphics.m_280056_(this.f_96547_, FullSkillPointsValueProcedure.execute(entity), 2, 169, -1, false);
		// Values at x 250 sit 7 pixels below each button's top: 32 lines up with strength (25), 59
		// with defense (52), 86 with health (79), 113 with agility (106), and the skill5 label at
		// 140 with the empty row (133); moving a button means moving its value too.
		guiGraphics.m_280056_(this.f_96547_, Skill1LevelValueProcedure.execute(entity), 250, 32, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, Skill2LevelValueProcedure.execute(entity), 250, 59, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, Skill3LevelValueProcedure.execute(entity), 250, 86, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, Skill4LevelValueProcedure.execute(entity), 250, 113, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.golem_gui.label_core"), -26, 7, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.golem_gui.label_skill5"), 250, 140, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids follow creation order (defense 0, strength 1, agility 2, health 3), not the
		// top-to-bottom order strength, defense, health, agility.
		button_defense = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_defense"), e -> {
			if (true) {
				// Server message first, then the same id 0 action against the client player.
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(0, x, y, z));
				GolemGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_defense", button_defense);
		this.m_142416_(button_defense);
		button_strength = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_strength"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(1, x, y, z));
				GolemGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 25, 72, 20).m_253136_();
		guistate.put("button:button_strength", button_strength);
		this.m_142416_(button_strength);
		button_agility = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_agility"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(2, x, y, z));
				GolemGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_agility", button_agility);
		this.m_142416_(button_agility);
		button_health = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_health"), e -> {
			if (true) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIButtonMessage(3, x, y, z));
				GolemGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 79, 72, 20).m_253136_();
		guistate.put("button:button_health", button_health);
		this.m_142416_(button_health);
		// Empty handler: the bottom button at 133 sends nothing and runs nothing, beside the
		// skill5 label.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.golem_gui.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + 173, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
	}
}
