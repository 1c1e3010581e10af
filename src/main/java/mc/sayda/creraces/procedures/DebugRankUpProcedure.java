/*
 * Under the debug gate, raises the player's RaceRanking by 1 and syncs it; this code sets no upper
 * limit.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DebugRankUpProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer) || !ShowDebugOptionsProcedure.execute(entity))
			return;
		{
			// Read from a default copy when the capability is absent, in which case ifPresent
			// below writes nothing.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking + 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
