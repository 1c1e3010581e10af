/*
 * Records the chosen blueprint on the entity and confirms it in chat; the label only appears in
 * the message and is never stored.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DwarfBlueprintChooseProcedure {
	/** The dwarf's chosen blueprint ("" for none) is kept in the player's data. */
	public static void execute(LevelAccessor world, Entity entity, String blueprint, String label) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		// The value is passed to m_128359_ under the key "Blueprint" on the entity's persistent
		// data, so any earlier choice is replaced.
		entity.getPersistentData().m_128359_("Blueprint", blueprint);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Blueprint chosen: " + label), false);
	}
}
