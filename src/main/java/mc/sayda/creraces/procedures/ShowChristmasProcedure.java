/*
 * True only while the system-clock date, in the default time zone, falls in December.
 */
package mc.sayda.creraces.procedures;

import java.time.LocalDate;
import java.time.Month;

public class ShowChristmasProcedure {
	public static boolean execute() {
		return LocalDate.now().getMonth() == Month.DECEMBER;
	}
}
