/*
 * Returns the MERMAID boolean option from the mod's common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowMermaidProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.MERMAID.get();
	}
}
