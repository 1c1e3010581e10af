/*
 * Shows a container screen for an undead summon. It draws a background texture, placeholder icons
 * for empty equipment slots and, when one exists, a live model of an entity. It has no buttons or
 * labels of its own. On each call of m_88315_, ShowGhoulProcedure supplies the entity to draw. On
 * each call of m_7286_, six UndeadSummonGUIReturn procedures decide, one per slot, whether that
 * slot's icon is drawn. Every procedure receives the player copied from UndeadSummonGUIMenu in the
 * constructor.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ShowGhoulProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnBootsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnChestplateProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnHelmetProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnLeggingsProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnMainProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnOffProcedure;
import mc.sayda.creraces.world.inventory.UndeadSummonGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UndeadSummonGUIScreen extends AbstractContainerScreen<UndeadSummonGUIMenu> {
	private final static HashMap<String, Object> guistate = UndeadSummonGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public UndeadSummonGUIScreen(UndeadSummonGUIMenu container, Inventory inventory, Component text) {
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
		// instanceof is false for null as well as for a result that isn't living, so when the
		// procedure finds no such entity the model is skipped for that call.
		if (ShowGhoulProcedure.execute(world, entity) instanceof LivingEntity livingEntity)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 50, this.f_97736_ + 72, 30, 0 + (float) Math.atan((this.f_97735_ + 50 - mouseX) / 40.0), (float) Math.atan((this.f_97736_ + 23 - mouseY) / 40.0), livingEntity);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending is enabled before drawing, so
		// the textures appear untinted and their transparent pixels blend. Blending is turned off
		// at the end so later drawing doesn't inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background is drawn first, so the slot icons drawn after it land on top of it.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/undead_summon_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0.0F, 0.0F, 176, 166, 176, 166);
		// Each icon is drawn only when its procedure returns true for the player. The armour icons
		// step down a column at x offset 8 by 18 each time (8, 26, 44, 62), while the main and off
		// hand icons share column 77 at 44 and 62.
		if (UndeadSummonGUIReturnHelmetProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_armor_slot_helmet.png"), this.f_97735_ + 8, this.f_97736_ + 8, 0.0F, 0.0F, 16, 16, 16, 16);
		if (UndeadSummonGUIReturnChestplateProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_armor_slot_chestplate.png"), this.f_97735_ + 8, this.f_97736_ + 26, 0.0F, 0.0F, 16, 16, 16, 16);
		if (UndeadSummonGUIReturnLeggingsProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_armor_slot_leggings.png"), this.f_97735_ + 8, this.f_97736_ + 44, 0.0F, 0.0F, 16, 16, 16, 16);
		if (UndeadSummonGUIReturnBootsProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_armor_slot_boots.png"), this.f_97735_ + 8, this.f_97736_ + 62, 0.0F, 0.0F, 16, 16, 16, 16);
		if (UndeadSummonGUIReturnMainProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_slot_sword.png"), this.f_97735_ + 77, this.f_97736_ + 44, 0.0F, 0.0F, 16, 16, 16, 16);
		if (UndeadSummonGUIReturnOffProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/empty_armor_slot_shield.png"), this.f_97735_ + 77, this.f_97736_ + 62, 0.0F, 0.0F, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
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
	}
}
