/*
 * Hands AccessCodeCheckProcedure the entity together with the m_94155_ value of the EditBox stored
 * in guistate under "text:code". If that key is absent, it passes an empty string instead, and a
 * null entity or guistate does nothing.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;

public class SpecialRaceValidateProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		AccessCodeCheckProcedure.execute(entity, guistate.containsKey("text:code") ? ((EditBox) guistate.get("text:code")).m_94155_() : "");
	}
}
