/*
 * Returns the FAIRIES boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowFairiesProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.FAIRIES.get();
	}
}
