/*
 * Returns the GOBLIN boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowGoblinProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.GOBLIN.get();
	}
}
