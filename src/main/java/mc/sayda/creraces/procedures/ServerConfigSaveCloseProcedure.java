package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ServerConfigSaveCloseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (world.m_5776_())
			return;
		// Marks the world's data to be saved and sends it to every player
		CreracesModVariables.MapVariables.get(world).syncData(world);
		// Data is synced first in every case; only a server player also has its screen closed.
		if (entity instanceof ServerPlayer _player)
			_player.m_6915_();
	}
}
