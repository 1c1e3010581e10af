/*
 * Tamable animal entity whose constructor is the factory for the remains_undead type, registered
 * as a creature.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class RemainsUndeadEntity extends TamableAnimal {
	public RemainsUndeadEntity(EntityType<RemainsUndeadEntity> type, Level world) {
		super(type, world);
	}
}
