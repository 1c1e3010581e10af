/*
 * Returns the DRAGONBORN boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowDragonbornProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.DRAGONBORN.get();
	}
}
