/*
 * Returns the ORC boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowOrcProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.ORC.get();
	}
}
