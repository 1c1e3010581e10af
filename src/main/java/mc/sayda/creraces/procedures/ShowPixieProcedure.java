/*
 * Returns the PIXIE setting from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowPixieProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.PIXIE.get();
	}
}
