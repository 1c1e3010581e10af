/*
 * Returns the AURAI boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowAuraiProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.AURAI.get();
	}
}
