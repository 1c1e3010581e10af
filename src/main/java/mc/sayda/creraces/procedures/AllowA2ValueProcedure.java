/*
 * Returns "AllowA2: " plus the AllowA2 field of the map variables read for this world.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class AllowA2ValueProcedure {
	public static String execute(LevelAccessor world) {
		return "AllowA2: " + (CreracesModVariables.MapVariables.get(world)).AllowA2;
	}
}
