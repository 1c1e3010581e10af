/*
 * Decides whether a UI element is shown: true only for a non-null entity whose player variables
 * have ResourceBar 3 and Energy / 200 strictly above 1.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIEnergy15ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The comparison is strict, so a ratio of exactly 1 gives false; when the capability is
		// absent, orElse supplies a new PlayerVariables.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 3)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Energy / 200) > 1);
	}
}
