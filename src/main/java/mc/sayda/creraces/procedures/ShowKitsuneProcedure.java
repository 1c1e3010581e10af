/*
 * Returns the KITSUNE boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowKitsuneProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.KITSUNE.get();
	}
}
