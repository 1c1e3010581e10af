/*
 * Shows unspent over total skill points as one text, or "" for a null entity.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class FullSkillPointsValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Both numbers use ##.##, so 40.0 unspent of 540.0 total gives "Skill Points: 40/540".
		return "Skill Points: " + new DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints) + "/"
				+ new DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).FullSkillPoints);
	}
}
