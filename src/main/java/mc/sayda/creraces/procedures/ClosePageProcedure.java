/*
 * Calls m_6915_ on the entity only when it is a ServerPlayer; anything else does nothing.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ClosePageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player)
			_player.m_6915_();
	}
}
