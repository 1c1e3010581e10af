// Stand-in for Minecraft's EntityType: makes its entities; is(tag) reads the entity type tags. The vanilla
// types the host can spawn are listed at the bottom with their class and mob type.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>(null, MobType.f_21640_, 20);
	private final EntityFactory<T> factory;
	final MobType mobType;
	final float maxHealth;

	private EntityType(EntityFactory<T> factory, MobType mobType, float maxHealth) {
		this.factory = factory;
		this.mobType = mobType;
		this.maxHealth = maxHealth;
	}

	public ResourceLocation getId() {
		return ForgeRegistries.ENTITY_TYPES.getKey(this);
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(getId());
	}

	public T m_20615_(Level level) {
		// The player type has no factory, so this throws for it, while the real create returns
		// null.
		return factory.m_20721_(this, level);
	}

	/** Makes an entity at the block's centre, without adding it to the level. */
	public T m_262451_(ServerLevel level, CompoundTag tag, Consumer<T> configurator, BlockPos pos, MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
		T entity = m_20615_(level);
		// The tag, spawn type, alignPosition and invertY are ignored here; the real method also
		// applies the tag, may offset y, picks a random yaw and runs finalizeSpawn on mobs.
		entity.m_6034_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
		if (configurator != null)
			configurator.accept(entity);
		return entity;
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			// The category is dropped here, while the real builder keeps it for the built type.
			return new Builder<>(factory);
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, MobType.f_21640_, 20);
		}
	}

	static {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), f_20532_);
		vanilla("zombie", Monster::new, MobType.f_21641_);
		vanilla("husk", Monster::new, MobType.f_21641_);
		vanilla("drowned", Monster::new, MobType.f_21641_);
		vanilla("skeleton", Monster::new, MobType.f_21641_);
		vanilla("stray", Monster::new, MobType.f_21641_);
		vanilla("wither_skeleton", Monster::new, MobType.f_21641_);
		vanilla("zombified_piglin", Monster::new, MobType.f_21641_);
		vanilla("phantom", Mob::new, MobType.f_21641_);
		vanilla("spider", Monster::new, MobType.f_21642_);
		vanilla("cave_spider", Monster::new, MobType.f_21642_);
		vanilla("silverfish", Monster::new, MobType.f_21642_);
		vanilla("bee", Mob::new, MobType.f_21642_);
		vanilla("pillager", Monster::new, MobType.f_21643_);
		vanilla("vindicator", Monster::new, MobType.f_21643_);
		vanilla("evoker", Monster::new, MobType.f_21643_);
		vanilla("ravager", Monster::new, MobType.f_21643_);
		vanilla("guardian", Monster::new, MobType.f_21644_);
		vanilla("elder_guardian", Monster::new, MobType.f_21644_);
		vanilla("squid", Mob::new, MobType.f_21644_);
		vanilla("glow_squid", Mob::new, MobType.f_21644_);
		vanilla("dolphin", Mob::new, MobType.f_21644_);
		vanilla("axolotl", Mob::new, MobType.f_21644_);
		vanilla("cod", Mob::new, MobType.f_21644_);
		vanilla("tropical_fish", Mob::new, MobType.f_21644_);
		for (String id : new String[]{"creeper", "enderman", "witch", "slime", "magma_cube", "blaze", "ghast", "piglin", "piglin_brute", "hoglin", "vex", "endermite"})
			vanilla(id, Monster::new, MobType.f_21640_);
		for (String id : new String[]{"pig", "cow", "sheep", "chicken", "horse", "fox", "ocelot", "rabbit", "goat", "llama", "polar_bear", "panda", "frog", "bat", "allay", "villager", "iron_golem",
				"snow_golem", "turtle"})
			vanilla(id, Mob::new, MobType.f_21640_);
		for (String id : new String[]{"wolf", "cat", "parrot"})
			vanilla(id, TamableAnimal::new, MobType.f_21640_);
	}

	private static <T extends Entity> void vanilla(String id, EntityFactory<T> factory, MobType mobType) {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), new EntityType<>(factory, mobType, 20));
	}
}
