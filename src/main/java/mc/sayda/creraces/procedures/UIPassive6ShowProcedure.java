/*
 * Returns true only when ShowCDOverlay is set and PassiveCooldown / PCD is less than 0.6666666667.
 * A null entity returns false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIPassive6ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each read repeats the capability lookup, with a fresh PlayerVariables as fallback. A
		// quotient of 0.7 gives false and 0.6 gives true.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay == true
				&& !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown
						/ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD >= 0.6666666667))
			return true;
		return false;
	}
}
