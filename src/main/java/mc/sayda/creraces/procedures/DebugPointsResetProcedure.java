/*
 * Under the debug gate, undoes all skill spending for the player and syncs the result once.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DebugPointsResetProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer) || !ShowDebugOptionsProcedure.execute(entity))
			return;
		// Every skill level back to 0 and every point earned back to spend
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Skill1Level = 0;
			capability.Skill2Level = 0;
			capability.Skill3Level = 0;
			capability.Skill4Level = 0;
			// Example: with 40 unspent and FullSkillPoints 540, SkillPoints goes back to 540.
			capability.SkillPoints = capability.FullSkillPoints;
			capability.syncPlayerVariables(entity);
		});
	}
}
