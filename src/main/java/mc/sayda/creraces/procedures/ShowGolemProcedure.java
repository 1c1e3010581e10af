/*
 * Returns the GOLEM boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGolemProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.GOLEM.get();
	}
}
