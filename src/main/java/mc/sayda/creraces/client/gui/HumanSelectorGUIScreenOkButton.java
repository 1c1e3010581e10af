/*
 * Button on HumanSelectorGUIScreen, gated by SecretNumpadShowProcedure applied to the screen's
 * entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenOkButton extends Button {
	private final HumanSelectorGUIScreen screen;

	public HumanSelectorGUIScreenOkButton(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * Checked on every call, not once at construction; when the procedure returns false nothing
	 * reaches Button.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (SecretNumpadShowProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
