/*
 * Answers an entered code with a chat message: "No code entered." for an empty string and "Invalid
 * code." for anything else.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AccessCodeCheckProcedure {
	public static void execute(Entity entity, String code) {
		// A null entity or null code returns silently.
		if (entity == null || code == null)
			return;
		// no valid code is known, so every code is refused
		if (code.isEmpty()) {
			// Non-player entities get nothing, and the message goes out only when m_5776_ on the
			// player's level returns false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("No code entered."), false);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Invalid code."), false);
		}
	}
}
