/*
 * Returns the ELEMENTALIST boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowElementalistProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.ELEMENTALIST.get();
	}
}
