/*
 * Registers three entity types: the two remains kinds in the creature category and the wraith in
 * the monster category. Each builder is created when this class loads, but it is finished with its
 * registry name only inside the supplier, when Forge registers entity types.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.RemainsUndeadEntity;
import mc.sayda.creraces.entity.WraithEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CreracesMod.MODID);
	public static final RegistryObject<EntityType<RemainsEntity>> REMAINS = register("remains", EntityType.Builder.<RemainsEntity>m_20704_(RemainsEntity::new, MobCategory.CREATURE));
	public static final RegistryObject<EntityType<RemainsUndeadEntity>> REMAINS_UNDEAD = register("remains_undead", EntityType.Builder.<RemainsUndeadEntity>m_20704_(RemainsUndeadEntity::new, MobCategory.CREATURE));
	public static final RegistryObject<EntityType<WraithEntity>> WRAITH = register("wraith", EntityType.Builder.<WraithEntity>m_20704_(WraithEntity::new, MobCategory.MONSTER));

	/**
	 * Generic in T so each RegistryObject keeps its precise entity type; the cast is unchecked and
	 * holds because each builder was made for that same T.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}
}
