package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RaceSelectProcedure {
	/**
	 * On the server, while the page's gate allows it: the player takes the race (an id with a fraction is a
	 * sub-race), then the screen closes.
	 */
	public static void execute(LevelAccessor world, Entity entity, double race, boolean allowed) {
		// A disallowed choice, or a null entity, changes nothing and leaves the screen open.
		if (entity == null || !allowed)
			return;
		if (!(entity instanceof ServerPlayer _player))
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = race;
			capability.HasRace = true;
			// Only a fractional id marks a sub-race: 3.5 differs from its floor 3.0, but 3.0 does
			// not. This method never clears the flag.
			if (race != Math.floor(race))
				capability.HasSubRace = true;
			capability.syncPlayerVariables(entity);
		});
		// The screen closes even when the capability is absent and nothing was stored.
		_player.m_6915_();
	}
}
