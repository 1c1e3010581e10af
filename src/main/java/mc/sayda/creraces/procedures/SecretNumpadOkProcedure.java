/*
 * On the server, hands the entered HumanCheck code to AccessCodeCheckProcedure, then clears the
 * code and syncs it.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SecretNumpadOkProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		// The check runs before the reset, so it sees the full code that was entered.
		AccessCodeCheckProcedure.execute(entity, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HumanCheck);
		{
			// The empty string lets SecretNumpadKeyProcedure start the next entry from scratch.
			String _setval = "";
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HumanCheck = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
