/*
 * Hands the race choice to RaceSelectProcedure only when the world's map variables allow custom
 * races; otherwise the player is told they are disabled.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CustomRaceSelectProcedure {
	public static void execute(LevelAccessor world, Entity entity, double race) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		// The last argument passed on is always true here; the race number goes through unchanged.
		if (CreracesModVariables.MapVariables.get(world).UseCustomRaces) {
			RaceSelectProcedure.execute(world, entity, race, true);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Custom races are disabled in this world."), false);
		}
	}
}
