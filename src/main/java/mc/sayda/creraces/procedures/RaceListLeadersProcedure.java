/*
 * Sends the requesting player a chat line naming the Rat King stored in the world's map variables.
 * A RatKing string of "None" or empty is printed as is. Otherwise the string is parsed as a UUID
 * and looked up among the server level's entities, and the line shows the found entity's name
 * followed by the raw string.
 */
package mc.sayda.creraces.procedures;

import java.util.Optional;
import java.util.UUID;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RaceListLeadersProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both "None" and an empty string count as no king, so the line reads "Rat King: None" or
		// just "Rat King: ".
		if ((CreracesModVariables.MapVariables.get(world).RatKing).equals("None")
				|| (CreracesModVariables.MapVariables.get(world).RatKing).equals("")) {
			// Messages go out only when m_5776_() is false on the player's level. A non-player
			// entity gets nothing in either branch.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_("Rat King: " + (CreracesModVariables.MapVariables.get(world).RatKing)),
						false);
		} else {
			// Output has the form "Rat King: <entity name> / <uuid string>", with "Unknown" for the name
			// when no loaded entity has that UUID (an offline player, or a malformed string).
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Rat King: "
						+ Optional.ofNullable(new Object() {
							public Entity getEntityByUUID(LevelAccessor levelAccessor, String uuid) {
								// Any other LevelAccessor yields null, which the Optional turns
								// into "Unknown".
								if (levelAccessor instanceof ServerLevel _serverLevel) {
									try {
										// UUID.fromString throws on a malformed string, and the
										// catch turns that into null as well.
										return _serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								}
								return null;
							}
						}.getEntityByUUID(world, (CreracesModVariables.MapVariables.get(world).RatKing)))
								.map(_ratKing -> _ratKing.m_5446_().getString()).orElse("Unknown")
						+ " / " + (CreracesModVariables.MapVariables.get(world).RatKing)), false);
		}
	}
}
