/*
 * Returns the NYMPHS boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowNymphsProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.NYMPHS.get();
	}
}
