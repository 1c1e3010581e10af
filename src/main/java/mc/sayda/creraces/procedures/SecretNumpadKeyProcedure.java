/*
 * Appends one pressed key to the player's HumanCheck string and syncs it, on the server only.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SecretNumpadKeyProcedure {
	public static void execute(LevelAccessor world, Entity entity, String key) {
		if (entity == null || key == null)
			return;
		if (world.m_5776_())
			return;
		{
			// Example: HumanCheck "12" with key "3" stores "123"; with no capability, ifPresent
			// skips the write.
			String _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HumanCheck + key;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HumanCheck = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
