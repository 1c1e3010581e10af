/*
 * Stops mobs from targeting a player whose race they are friendly to, when the RACEFRIENDLY common
 * config is on. The Forge handler routes each target change into the private execute, and the
 * public two-argument overload reaches the same logic with no event, so it can clear a target but
 * never cancel one. The private execute reads IsRace from the target's player-variables capability
 * and runs a chain of independent if blocks, one per race value, each testing the attacker against
 * a creraces:*_friendly entity tag. Because the blocks are not joined by else, one IsRace value
 * can fire several of them.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceFriendlyManagerProcedure {
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		// The original target is passed as entity (the one whose race is read) and the event's own
		// entity as sourceentity (the one that may be a Mob). A race block that clears the target
		// also cancels the event, so the mob does not take the new target after this returns.
		execute(event, event.getOriginalTarget(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event: it passes null, so a matching block still calls
	 * m_6710_(null) on the mob, but the cancel step is skipped.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	// Clears the target of mobs that are friendly to the targeted player's race
	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// With either side missing there is no target or no attacker to compare, so nothing is
		// changed.
		if (entity == null || sourceentity == null)
			return;
		// Master switch: when RACEFRIENDLY is off, no block runs and every target change goes
		// through untouched.
		if (CreracesCommonConfiguration.RACEFRIENDLY.get() == true) {
			// Each block reads the capability again. An entity without it gets a fresh
			// PlayerVariables and is judged by that object's default IsRace. This block and the
			// others written with a bare == need an exact match, so IsRace 1.5 skips it.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 1)) {
				// The attacker qualifies if its m_6095_() result is in the
				// creraces:undead_friendly tag or, as a LivingEntity, its m_6336_() equals
				// MobType.f_21641_. The Mob pattern is ANDed after that OR group, so a non-Mob
				// attacker is left alone on both paths.
				if ((((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_friendly")))) || (sourceentity instanceof LivingEntity _livEnt34
						&& _livEnt34.m_6336_() == MobType.f_21641_)) && (sourceentity instanceof Mob _entity)) {
					// Clearing and cancelling share one try. If m_6710_ throws, the stack trace is
					// printed, the cancel is skipped and the remaining blocks still run.
					try {
						// The mob's own target is cleared here even when there is no event to
						// cancel, which is the only effect on the public overload's path.
						_entity.m_6710_(null);
						// Cancelling keeps the pending target change from applying after the
						// handler returns. The isCancelable check guards setCanceled, which is
						// only valid on cancelable events.
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 2)) {
				// The dwarf block and most of the blocks below have only the tag test, with no
				// mob-type alternative.
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:dwarf_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Compares Math.floor(IsRace), so any value from 3 up to but not including 4 matches.
			// For example, IsRace 3.7 floors to 3.0 and this dragonborn check runs.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 3)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:dragonborn_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 4)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:harpy_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Floor match again: 5 and every 5.x value use the fairy_friendly tag.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 5)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:fairy_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Floor match on 6. As in the undead block, the attacker may instead qualify through
			// m_6336_() equalling MobType.f_21644_, and it still has to be a Mob.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 6)) {
				if ((((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:mermaid_friendly")))) || (sourceentity instanceof LivingEntity _livEnt123
						&& _livEnt123.m_6336_() == MobType.f_21644_)) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 7)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:elementalist_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 8)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:golem_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The floor match on 9 also covers the 9.x values handled below. Trace IsRace 9.2: the
			// floor gives 9.0, so the nymph_friendly tag is tested here, and the exact 9.2 block
			// later tests naiad_friendly too, so a mob in either tag has its target cleared.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 9)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:nymph_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Exact double comparison with the literal 9.1, so only a stored value equal to that
			// double reaches the oread check. Other 9.x values still pass the floor-9 block above.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9.1)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:oread_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Exact 9.2, reached in addition to the floor-9 nymph block, as in the trace above.
			// The same pattern holds for 9.3 and 9.4 below.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9.2)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:naiad_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9.3)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:dryad_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9.4)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:aurai_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The floor match on 10 covers 10.1 as well, so a player with IsRace 10.1 is protected
			// from mobs in either beastmen_friendly or wolfmen_friendly.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 10)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:beastmen_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 10.1)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:wolfmen_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Exact match on 11, unlike the floor blocks. IsRace 11.5 matches neither this block
			// nor any other, and the target change proceeds.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 11)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:giant_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Floor match on 12, so 12.1 and 12.2 also test elves_friendly before their own
			// elf_friendly or velox_friendly blocks.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 12)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:elves_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 12.1)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:elf_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 12.2)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:velox_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Floor match on 14, so 14.1 and 14.2 also test ixies_friendly, besides pixie_friendly
			// or nixie_friendly below.
			if ((Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace)) == 14)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:ixies_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 14.1)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:pixie_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 14.2)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:nixie_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// From here to the end, each race is an exact whole-number match checked against a
			// single tag.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 15)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:troll_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 16)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:orc_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 17)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:kitsune_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 18)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:ratkin_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 19)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:slime_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Last block. An IsRace value matched by none of the blocks leaves the mob's target as
			// it is and does not cancel the event.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 20)) {
				if (((sourceentity.m_6095_()).m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:goblin_friendly")))) && (sourceentity instanceof Mob _entity)) {
					try {
						_entity.m_6710_(null);
						if (event != null && event.isCancelable()) event.setCanceled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
