/*
 * Decides whether a UI element is shown: a non-null entity needs ResourceBar 4 and Grit / 100 of
 * at least 30/30.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIGrit15ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 30d / 30d equals 1, so this returns true only once Grit / 100 reaches 1.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 4)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Grit / 100) >= (30d / 30d));
	}
}
