/*
 * Returns the BEASTMEN boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowBeastmenProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.BEASTMEN.get();
	}
}
