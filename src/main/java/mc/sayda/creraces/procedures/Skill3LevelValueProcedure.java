/*
 * Builds the label "Lv: " plus the entity's Skill3Level player variable, or an empty string for a
 * null entity.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class Skill3LevelValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability a new default PlayerVariables is read; the format keeps at most
		// two fraction digits, so 1.239 shows as 1.24.
		return "Lv: " + new DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Skill3Level);
	}
}
