/*
 * Reports whether this cooldown overlay element is drawn. It returns true only when ShowCDOverlay
 * is set and PassiveCooldown / PCD stays below 0.9333333334, and false for a null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIPassive2ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A quotient of 0.95 returns false and 0.9 returns true.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay == true
				&& !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown
						/ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD >= 0.9333333334))
			return true;
		return false;
	}
}
