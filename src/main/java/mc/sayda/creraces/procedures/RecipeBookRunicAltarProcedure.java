/*
 * Tells the player in chat that the runic altar page is still blank.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RecipeBookRunicAltarProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The message is sent only from the server side; false puts it in chat rather than the
		// action bar.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("The runic altar page of this recipe book is still blank."), false);
	}
}
