/*
 * Returns the ELVES boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowElvesProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.ELVES.get();
	}
}
