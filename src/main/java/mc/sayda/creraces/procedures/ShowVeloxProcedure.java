/*
 * Returns the VELOX setting from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowVeloxProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.VELOX.get();
	}
}
