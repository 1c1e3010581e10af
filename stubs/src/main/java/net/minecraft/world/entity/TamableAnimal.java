// Stand-in for Minecraft's TamableAnimal: an owner, kept by UUID and looked up among the level's players.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob {
	private UUID ownerUUID;

	public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public void m_21828_(Player player) {
		this.ownerUUID = player.m_20148_();
	}

	public LivingEntity m_269323_() {
		return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID);
	}
}
