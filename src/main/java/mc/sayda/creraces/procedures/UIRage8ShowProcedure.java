/*
 * Returns true only when ResourceBar is 2 and Rage / 100 is at least 0.5333333334. A null entity
 * gives false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIRage8ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each read repeats the capability lookup with a fresh fallback. A quotient of 0.55 passes
		// and 0.5 fails.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 2 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Rage / 100 >= 0.5333333334)
			return true;
		return false;
	}
}
