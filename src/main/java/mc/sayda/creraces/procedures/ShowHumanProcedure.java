/*
 * Returns the HUMAN boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowHumanProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.HUMAN.get();
	}
}
