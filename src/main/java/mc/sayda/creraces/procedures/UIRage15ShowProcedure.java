/*
 * Returns true only when ResourceBar is 2 and Rage / 100 is at least 1. A null entity returns
 * false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIRage15ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A quotient of exactly 1 passes and 0.99 fails, as does any case where ResourceBar is not
		// 2.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 2 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Rage / 100 >= 1)
			return true;
		return false;
	}
}
