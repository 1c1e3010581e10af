/*
 * Flips the player's SecretNumpad flag and syncs it, on the server only.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SecretNumpadToggleProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		{
			// SecretNumpadHideProcedure returns the negated current flag, so true becomes false
			// and false becomes true.
			boolean _setval = SecretNumpadHideProcedure.execute(entity);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SecretNumpad = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
