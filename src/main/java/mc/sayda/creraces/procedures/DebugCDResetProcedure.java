/*
 * Under the debug gate, clears the player's A1CD, A2CD and PassiveCooldown to 0 and sends the
 * change in one sync.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DebugCDResetProcedure {
	public static void execute(Entity entity) {
		// A null entity fails the instanceof test too, so this gate also covers null.
		if (!(entity instanceof ServerPlayer) || !ShowDebugOptionsProcedure.execute(entity))
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.A1CD = 0;
			capability.A2CD = 0;
			capability.PassiveCooldown = 0;
			capability.syncPlayerVariables(entity);
		});
	}
}
