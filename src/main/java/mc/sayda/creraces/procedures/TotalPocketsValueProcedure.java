/*
 * Labels the world-wide TotalPockets map variable as "TotalPockets: " with at most two fraction
 * digits; world gets no null check.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalPocketsValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalPockets: " + new DecimalFormat("##.##").format((CreracesModVariables.MapVariables.get(world)).TotalPockets);
	}
}
