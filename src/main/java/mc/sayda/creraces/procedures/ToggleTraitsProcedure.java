/*
 * Switches the ButtonPos player variable between 0 and 1 and syncs it. Nothing happens for a null
 * entity, or when world.m_5776_() returns true.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ToggleTraitsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		// ButtonPos 0 is the far layout, 1 the close one that shows the traits wheel
		{
			// Only the value 1 becomes 0; any other value, such as 0 or 2, becomes 1.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ButtonPos == 1 ? 0 : 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ButtonPos = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
