/*
 * Returns the HARPY boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowHarpyProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.HARPY.get();
	}
}
