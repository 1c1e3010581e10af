/*
 * Returns whether a UI element is shown: the entity must exist, ResourceBar must be 3 and Energy /
 * 200 must exceed about 8/30.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class UIEnergy4ShowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity returns false before any capability lookup; a missing capability falls
		// back to a new PlayerVariables.
		return (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar == 3)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Energy / 200) > 0.2666666667);
	}
}
