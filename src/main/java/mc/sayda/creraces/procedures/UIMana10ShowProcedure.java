/*
 * Decides whether a UI element is shown: a non-null entity needs ResourceBar 1 and Mana at or
 * above about 20/30 of a cap that grows with AP.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIMana10ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 3d makes the divisor 500 + AP * 3 a double, so the division keeps fractions; for
		// example, AP 100 gives a divisor of 800, which needs Mana of about 533.34 or more.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 1)
				&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Mana)
						/ (500 + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AP) * 3d)) >= 0.6666666667);
	}
}
