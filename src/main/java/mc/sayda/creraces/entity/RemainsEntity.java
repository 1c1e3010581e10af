/*
 * Tamable animal entity; its constructor is the factory for the remains type, registered as a
 * creature.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class RemainsEntity extends TamableAnimal {
	public RemainsEntity(EntityType<RemainsEntity> type, Level world) {
		super(type, world);
	}
}
