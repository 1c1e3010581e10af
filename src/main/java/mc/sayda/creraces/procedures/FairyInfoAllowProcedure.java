package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class FairyInfoAllowProcedure {
	/**
	 * Unlike the fairy selections, this ignores HasRace. The entity is used only for the null
	 * check.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// the other fairy's page can be read while fairies are enabled
		return CreracesCommonConfiguration.FAIRIES.get();
	}
}
