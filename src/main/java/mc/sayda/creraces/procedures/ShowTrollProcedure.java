/*
 * Returns the TROLL setting from the common configuration, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowTrollProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.TROLL.get();
	}
}
