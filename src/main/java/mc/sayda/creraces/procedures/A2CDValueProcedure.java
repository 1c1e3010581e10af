/*
 * Builds a label from the entity's A2CD value, or "" when the entity is null.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A2CDValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// At most two fraction digits are kept and trailing zeros are dropped, so 12.50 prints
		// "12.5"; an absent capability reads a default PlayerVariables.
		return "A2CD: " + new DecimalFormat("##.##").format((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD);
	}
}
