package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

/**
 * A null entity can never select. Without the capability, a new PlayerVariables is read, so its
 * HasRace default decides.
 */
public class AllowSelectProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// the human can be chosen while the player has no race yet and humans are enabled
		return !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasRace && CreracesCommonConfiguration.HUMAN.get();
	}
}
