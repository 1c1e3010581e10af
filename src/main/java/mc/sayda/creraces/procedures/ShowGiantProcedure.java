/*
 * Returns the GIANT boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGiantProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.GIANT.get();
	}
}
