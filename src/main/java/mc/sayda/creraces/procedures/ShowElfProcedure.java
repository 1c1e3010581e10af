/*
 * Returns the ELF boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowElfProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.ELF.get();
	}
}
