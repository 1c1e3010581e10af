// Stand-in for Minecraft's Mob: its attack target. Setting one posts Forge's LivingChangeTargetEvent first; the
// target is set only if no listener cancelled it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
	private LivingEntity target;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
		MinecraftForge.EVENT_BUS.post(event);
		// Unlike Forge, a listener's changed target is dropped.
		if (!event.isCanceled())
			this.target = target;
	}
}
