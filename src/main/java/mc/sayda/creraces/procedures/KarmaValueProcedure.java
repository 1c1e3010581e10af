/*
 * Builds the label "Karma: " plus the player's Karma value, or an empty string for a null entity.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class KarmaValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// At most two decimals are kept and the sign is kept: -4.0 shows "Karma: -4".
		return "Karma: " + new DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Karma);
	}
}
