/*
 * Returns the DRYAD boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowDryadProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.DRYAD.get();
	}
}
