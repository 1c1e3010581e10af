/*
 * Sends the player to the point saved in px, py and pz of their player variables and closes their
 * open menu. When no point is saved, it instead shows a notice in the screen's label box. All
 * three values at exactly zero count as no point, which is the state RatDenRemoveDenProcedure
 * writes. Every read goes through the capability again and falls back to a fresh PlayerVariables
 * when the capability is absent.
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

public class RatDenCenterSecondaryProcedure {
	public static void execute(LevelAccessor world, Entity entity, Map<Object, Object> guistate) {
		if (entity == null || guistate == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px == 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py == 0
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz == 0) {
			// The text is set only when the "text:label" entry is an EditBox; otherwise no notice
			// appears.
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("This hole seems to be missing!");
			// A queued task clears the notice after a delay of 60, looking the entry up again when
			// it runs.
			CreracesMod.queueServerWork(60, () -> {
				if (guistate.get("text:label") instanceof EditBox _tf)
					_tf.m_94144_("");
			});
		} else {
			{
				final Entity _ent = entity;
				// The entity is moved first; for a server player, the connection teleport then
				// sends the position with the current yaw and pitch so the client follows.
				_ent.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz, _ent.m_146908_(), _ent.m_146909_());
			}
			// The menu closes only after the move.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
