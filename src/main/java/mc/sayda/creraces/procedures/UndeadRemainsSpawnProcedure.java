/*
 * Handles living-entity deaths by spawning a remains entity where the victim died. A remains is
 * spawned when the killer, or the entity m_269323_ returns for a tamed killer, has IsRace equal to
 * 1 and either a positive dx or a REMAINSCAP setting below 1. Victims outside the
 * creraces:undead_summon entity tag get REMAINS, and tagged victims other than WraithEntity get
 * REMAINS_UNDEAD. The two if/else chains test opposite tag conditions, so one death spawns at most
 * one remains. When a branch fires, the capability whose IsRace was tested also loses one dx if dx
 * is above zero, and is then synced.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadRemainsSpawnProcedure {
	/**
	 * The class annotation registers this with the Forge event bus. It passes the event, the dying
	 * entity's level, the dying entity and the damage source's m_7639_ entity into execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both victim and source must be non-null, so a death with no source entity spawns nothing
		// and changes no capability.
		if (entity == null || sourceentity == null)
			return;
		// Kill by a tamed animal is credited to its owner
		if ((sourceentity instanceof TamableAnimal _ta3 ? _ta3.m_269323_() : null) != null
				&& !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& ((sourceentity instanceof TamableAnimal _ta4 ? _ta4.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
						&& ((sourceentity instanceof TamableAnimal _ta5 ? _ta5.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).dx > 0
								|| UndeadCommonConfiguration.REMAINSCAP.get() < 1))) {
			// Spawning only happens on a ServerLevel, but the dx update further down sits outside
			// this check.
			if (world instanceof ServerLevel _level) {
				// REMAINS is created at the block position holding the victim's coordinates, with
				// MobSpawnType.MOB_SUMMONED. The result may be null, so everything after this is
				// guarded.
				Entity entityinstance = CreracesModEntities.REMAINS.get().m_262451_(_level, null, null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					// A random float from the level's random source, times 360, is passed to
					// m_146922_.
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					// Records the victim's m_21233_ under the "maxhealth" key as a double; a
					// victim that is not a LivingEntity stores -1.
					entityinstance.getPersistentData().m_128347_("maxhealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
					entityinstance.m_20331_(true);
					// The remains is tamed to the m_269323_ entity only when that entity is a
					// Player; otherwise it is added untamed.
					if (entityinstance instanceof TamableAnimal _toTame && (sourceentity instanceof TamableAnimal _ta6 ? _ta6.m_269323_() : null) instanceof Player _owner) {
						_toTame.m_21828_(_owner);
					}
					// The entity is added to the level only after its data and taming are set, so
					// it enters already configured.
					_level.m_7967_(entityinstance);
				}
			}
			// The capability is read through orElse with a fresh default but written through
			// ifPresent, so nothing is stored without a real capability. Example: dx 3 spawns and
			// becomes 2. With dx 0 and REMAINSCAP 0 the spawn still happens and dx stays 0. With
			// dx 0 and REMAINSCAP 5 neither happens.
			if ((sourceentity instanceof TamableAnimal _ta7 ? _ta7.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).dx > 0) {
				// Computed before the lambda, because a local captured by a lambda must be
				// effectively final.
				double _setval = (sourceentity instanceof TamableAnimal _ta8 ? _ta8.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).dx - 1;
				(sourceentity instanceof TamableAnimal _ta9 ? _ta9.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					// Syncs the same m_269323_ entity whose dx was just changed.
					capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tam ? _tam.m_269323_() : null);
				});
			}
		} else if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// Reached whenever the tamed-killer branch fails, for example for a TamableAnimal
			// killer whose m_269323_ is null or fails the IsRace test. Here the killer's own
			// capability is tested instead.
			if (world instanceof ServerLevel _level) {
				Entity entityinstance = CreracesModEntities.REMAINS.get().m_262451_(_level, null, null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					entityinstance.getPersistentData().m_128347_("maxhealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
					entityinstance.m_20331_(true);
					// In this branch the remains goes to the killer itself, when the killer is a
					// Player.
					if (entityinstance instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner) {
						_toTame.m_21828_(_owner);
					}
					_level.m_7967_(entityinstance);
				}
			}
			// Same decrement-and-sync as the tamed branch, applied to the killer's own capability.
			if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx > 0) {
				double _setval = sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
		// This second chain covers victims inside the undead_summon tag and skips WraithEntity. It
		// is evaluated even after the first chain runs, but its tag test is the opposite one, so
		// the two chains never both spawn.
		if ((sourceentity instanceof TamableAnimal _ta11 ? _ta11.m_269323_() : null) != null
				&& entity instanceof WraithEntity == false
				&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& ((sourceentity instanceof TamableAnimal _ta12 ? _ta12.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
						&& ((sourceentity instanceof TamableAnimal _ta13 ? _ta13.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).dx > 0
								|| UndeadCommonConfiguration.REMAINSCAP.get() < 1))) {
			if (world instanceof ServerLevel _level) {
				// Uses REMAINS_UNDEAD in place of REMAINS and is otherwise built the same way.
				Entity entityinstance = CreracesModEntities.REMAINS_UNDEAD.get().m_262451_(_level, null, null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					entityinstance.getPersistentData().m_128347_("maxhealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
					entityinstance.m_20331_(true);
					// Unlike the first chain, the Player this remains is tamed to comes from the
					// victim's m_269323_, not the killer's. The dx charge below still falls on the
					// killer's side.
					if (entityinstance instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _ta14 ? _ta14.m_269323_() : null) instanceof Player _owner) {
						_toTame.m_21828_(_owner);
					}
					_level.m_7967_(entityinstance);
				}
			}
			// dx is charged to the tamed killer's m_269323_ entity, the same capability tested in
			// the condition.
			if ((sourceentity instanceof TamableAnimal _ta15 ? _ta15.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).dx > 0) {
				double _setval = (sourceentity instanceof TamableAnimal _ta16 ? _ta16.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).dx - 1;
				(sourceentity instanceof TamableAnimal _ta17 ? _ta17.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tam ? _tam.m_269323_() : null);
				});
			}
		} else if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& entity instanceof WraithEntity == false
				&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// The killer's own capability is tested here, after the tamed-killer branch of this
			// chain fails.
			if (world instanceof ServerLevel _level) {
				Entity entityinstance = CreracesModEntities.REMAINS_UNDEAD.get().m_262451_(_level, null, null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					entityinstance.getPersistentData().m_128347_("maxhealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
					entityinstance.m_20331_(true);
					// Taming again follows the victim's m_269323_, even though the killer's
					// capability pays the dx.
					if (entityinstance instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _ta18 ? _ta18.m_269323_() : null) instanceof Player _owner) {
						_toTame.m_21828_(_owner);
					}
					_level.m_7967_(entityinstance);
				}
			}
			// dx only drops when it is positive, so the REMAINSCAP-below-1 fallback never drives
			// dx negative.
			if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx > 0) {
				double _setval = sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).dx - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
	}
}
