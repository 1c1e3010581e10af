package mc.sayda.creraces.procedures;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShowGhoulProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return null;
		// the living entity whose UUID the held item's "target" tag holds
		if (new Object() {
			public Entity getEntity(LevelAccessor levelAccessor, String uuid) {
				try {
					if (levelAccessor instanceof ServerLevel serverLevel)
						return serverLevel.m_8791_(UUID.fromString(uuid));
					return null;
				} catch (Exception e) {
					return null;
				}
			}
		}.getEntity(world, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _target)
			return _target;
		return null;
	}
}
