/*
 * On the server, turns the block at the given position into air and zeroes the player's saved d
 * and p coordinates, syncing them to the client.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RatDenRemoveDenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		// Flag 3 updates the neighbouring blocks and sends the change to clients.
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		{
			// Zeroed px, py and pz make RatDenCenterSecondaryProcedure report the hole as missing.
			double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dx = _setval;
				capability.dy = _setval;
				capability.dz = _setval;
				capability.px = _setval;
				capability.py = _setval;
				capability.pz = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
