/*
 * Returns the NAIAD boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowNaiadProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.NAIAD.get();
	}
}
