/*
 * Inverts the ShowCDOverlay player variable of a ServerPlayer and syncs the change. Any other
 * entity, including null, is ignored.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class TestingCDOverlayProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		{
			// The new value is computed outside the lambda so that the lambda can capture it;
			// without the capability, nothing is written.
			boolean _setval = !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ShowCDOverlay = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
