package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ShowCensorBarProcedure {
	/**
	 * Shares the DRYAD setting with ShowDryadProcedure, so changing it affects both.
	 */
	public static boolean execute() {
		// the bar covers part of the dryad's splash, so it shows whenever that splash does
		return CreracesCommonConfiguration.DRYAD.get();
	}
}
