package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ShowDebugOptionsProcedure {
	public static boolean execute(Entity entity) {
		// Null and non-player entities never see the debug options.
		if (entity == null)
			return false;
		// Operators only (permission level 2, as for cheat commands)
		return entity instanceof Player _player && _player.m_20310_(2);
	}
}
