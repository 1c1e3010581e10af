/*
 * Returns the SLIME setting from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowSlimeProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.SLIME.get();
	}
}
