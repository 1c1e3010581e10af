/*
 * Decides whether a UI element is shown: a non-null entity needs ResourceBar 3 and Energy / 200
 * above 18/30.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIEnergy9ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 18d / 30d equals 0.6 as a double, and the strict comparison rejects a ratio of exactly
		// 0.6.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 3)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Energy / 200) > (18d / 30d));
	}
}
