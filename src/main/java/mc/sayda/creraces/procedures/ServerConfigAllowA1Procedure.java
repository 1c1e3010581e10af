/*
 * Flips the world's AllowA1 setting in MapVariables, on the server only, then calls syncData on
 * that data.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class ServerConfigAllowA1Procedure {
	public static void execute(LevelAccessor world) {
		if (world.m_5776_())
			return;
		CreracesModVariables.MapVariables.get(world).AllowA1 = !CreracesModVariables.MapVariables.get(world).AllowA1;
		CreracesModVariables.MapVariables.get(world).syncData(world);
	}
}
