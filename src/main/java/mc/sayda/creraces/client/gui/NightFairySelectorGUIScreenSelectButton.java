/*
 * Button on NightFairySelectorGUIScreen whose m_88315_ goes through only while
 * AllowSelectDarkFairyProcedure accepts the screen's entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class NightFairySelectorGUIScreenSelectButton extends Button {
	private final NightFairySelectorGUIScreen screen;

	public NightFairySelectorGUIScreenSelectButton(NightFairySelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * The procedure is consulted on every call with the current screen.entity, so the result can
	 * change while the screen stays open.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (AllowSelectDarkFairyProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
