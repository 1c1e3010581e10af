/*
 * Handles a GUI action that uses coordinates dx, dy and dz read from the player-variables
 * capability. When all three are zero, it writes a notice into the GUI's text:label EditBox and
 * queues a server task to blank it 60 ticks later. Otherwise it passes the coordinates to the
 * entity's m_6021_, also to m_9774_ on a ServerPlayer's f_8906_, and then calls m_6915_ on a
 * Player.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatDenCenterPrimaryProcedure {
	public static void execute(LevelAccessor world, Entity entity, Map<Object, Object> guistate) {
		if (entity == null || guistate == null)
			return;
		// Only the all-zero triple counts as unset. A stored (0, 64, 0) has a nonzero dy and goes
		// to the else branch. An entity without the capability gets a fresh PlayerVariables on
		// each read.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).dx == 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy == 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz == 0) {
			// The notice is written only if the guistate entry is an EditBox. The clearing task is
			// queued either way.
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("This hole seems to be missing!");
			{
				// clear the message again after 60 ticks
				// The lambda reads "text:label" from guistate again when it runs, 60 ticks later.
				// It clears whatever EditBox is stored then, and does nothing if the entry is no
				// longer an EditBox.
				CreracesMod.queueServerWork(60, () -> {
					if (guistate.get("text:label") instanceof EditBox _tf)
						_tf.m_94144_("");
				});
			}
		} else {
			{
				entity.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dx,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dz);
				// The ServerPlayer path passes the same coordinates, each read again from the
				// capability, plus the entity's current m_146908_() and m_146909_() values.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dx,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dy,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dz,
							entity.m_146908_(), entity.m_146909_());
			}
			// m_6915_ runs only in the nonzero branch, after the coordinates have been applied,
			// and for any Player, not just a ServerPlayer.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
