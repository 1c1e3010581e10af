package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RaceSelectProcedure {
	public static void execute(LevelAccessor world, Entity entity, double race) {
		if (entity == null)
			return;
		if (!(entity instanceof ServerPlayer _player))
			return;
		{
			double _setval = race;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		_player.m_6915_();
	}
}
