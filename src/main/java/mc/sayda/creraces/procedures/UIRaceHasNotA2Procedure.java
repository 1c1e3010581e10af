/*
 * Returns true only when the entity's IsRace value equals none of 7, 10.1, 12.1 and 0. A null
 * entity returns false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIRaceHasNotA2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The comparisons are exact inequality checks, so an IsRace of 10 passes while 10.1 fails.
		// Each read repeats the capability lookup and falls back to a fresh PlayerVariables.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 7
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 10.1
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 12.1
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 0)
			return true;
		return false;
	}
}
