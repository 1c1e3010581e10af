/*
 * Builds "HasRace: " plus the player's HasRace value, or an empty string for a null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class HasRaceValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, a fresh PlayerVariables supplies the value.
		return "HasRace: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasRace;
	}
}
