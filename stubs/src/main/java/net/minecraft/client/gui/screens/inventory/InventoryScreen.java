// Stand-in for Minecraft's InventoryScreen: only the entity preview is named.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		// Scale and both angles are ignored.
		guiGraphics.entity(entity, x, y);
	}
}
