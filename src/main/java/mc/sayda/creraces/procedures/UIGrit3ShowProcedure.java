/*
 * Returns whether a UI element is shown: a non-null entity needs ResourceBar 4 and Grit / 100 at
 * or above 6/30.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIGrit3ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 6d / 30d equals 0.2; && skips the Grit read whenever ResourceBar is not 4.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 4)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Grit / 100) >= (6d / 30d));
	}
}
