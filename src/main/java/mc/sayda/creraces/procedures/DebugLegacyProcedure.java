/*
 * Under the debug gate, flips the player's RaceStyle between 0 and 1 and syncs it.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DebugLegacyProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer) || !ShowDebugOptionsProcedure.execute(entity))
			return;
		// RaceStyle 0 is the current style, 1 the legacy one
		{
			// Any value other than 0 counts as set, so 1 or 2 both become 0 and only 0 becomes 1.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 0 ? 1 : 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceStyle = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
