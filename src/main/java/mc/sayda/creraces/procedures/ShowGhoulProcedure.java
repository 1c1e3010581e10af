package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShowGhoulProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		// Without a "target" tag the UUID string is empty, nothing matches, and the result is
		// null.
		if (entity == null)
			return null;
		// the living entity within the client tracking range (128 blocks) of the player whose UUID the held item's "target" tag holds
		String target = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target");
		final Vec3 _center = entity.m_20182_();
		// A zero-size box at the entity, grown by 128 each way, forms a 256-block cube; the first
		// match wins.
		for (LivingEntity entityiterator : world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(256 / 2d), e -> true)) {
			if (entityiterator.m_20149_().equals(target))
				return entityiterator;
		}
		return null;
	}
}
