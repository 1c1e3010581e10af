/*
 * Returns the IXIES boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowIxiesProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.IXIES.get();
	}
}
