/*
 * Advances the ResourceBar player variable of a ServerPlayer by one, modulo 5, and syncs it. Any
 * other entity, including null, is left untouched.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class TestingResourceBarProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		// Steps none, mana, rage, energy, grit, then back to none
		{
			// Wraps at 5, so 4 becomes 0 and 2 becomes 3. An out-of-range 7 becomes 3.
			double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar + 1) % 5;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
