/*
 * True only when the player's ButtonPos equals 0, read from the capability or a fresh
 * PlayerVariables; false for a null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ShowFarProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// ButtonPos 0 is the far layout, 1 the close one
		return (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ButtonPos == 0;
	}
}
