/*
 * Returns the DWARF boolean from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowDwarfProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.DWARF.get();
	}
}
