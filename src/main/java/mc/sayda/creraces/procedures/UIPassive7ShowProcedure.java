/*
 * Shows this overlay element only while ShowCDOverlay is set and PassiveCooldown / PCD is below
 * 0.6. A null entity returns false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIPassive7ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Because the test is a negated >=, a quotient of exactly 0.6 returns false, while 0.55
		// returns true.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay == true
				&& !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown
						/ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD >= 0.6))
			return true;
		return false;
	}
}
