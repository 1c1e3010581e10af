/*
 * Negates SecretNumpadShowProcedure, but a null entity still yields false, not true.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class SecretNumpadHideProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !SecretNumpadShowProcedure.execute(entity);
	}
}
