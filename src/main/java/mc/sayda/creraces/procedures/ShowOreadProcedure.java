/*
 * Returns the OREAD boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowOreadProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.OREAD.get();
	}
}
