/*
 * Under the debug gate, adds 100 to both SkillPoints and FullSkillPoints and then syncs once.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DebugPointsProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer) || !ShowDebugOptionsProcedure.execute(entity))
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Raising both totals together keeps their gap unchanged, so the later reset to
			// FullSkillPoints still refunds what was spent.
			capability.SkillPoints = capability.SkillPoints + 100;
			capability.FullSkillPoints = capability.FullSkillPoints + 100;
			capability.syncPlayerVariables(entity);
		});
	}
}
