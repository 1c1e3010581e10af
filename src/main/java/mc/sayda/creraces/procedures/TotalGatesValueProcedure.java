/*
 * Labels the world-wide TotalGates map variable as "TotalGates: " with at most two fraction
 * digits; world gets no null check.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalGatesValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalGates: " + new DecimalFormat("##.##").format((CreracesModVariables.MapVariables.get(world)).TotalGates);
	}
}
