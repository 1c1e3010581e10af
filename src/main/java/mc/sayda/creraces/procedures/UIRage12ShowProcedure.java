/*
 * Shows this rage overlay element only when ResourceBar equals 2 and Rage / 100 is at least 0.8. A
 * null entity returns false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIRage12ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Because the test uses >=, a quotient of exactly 0.8 passes and 0.79 fails.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 2 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Rage / 100 >= 0.8)
			return true;
		return false;
	}
}
