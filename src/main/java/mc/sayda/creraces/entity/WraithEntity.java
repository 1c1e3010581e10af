/*
 * Hostile monster entity; its constructor is the factory for the wraith type in the monster
 * category.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WraithEntity extends Monster {
	public WraithEntity(EntityType<WraithEntity> type, Level world) {
		super(type, world);
	}
}
