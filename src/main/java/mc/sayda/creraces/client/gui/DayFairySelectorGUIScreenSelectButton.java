/*
 * Button on DayFairySelectorGUIScreen whose m_88315_ goes through only while
 * AllowSelectLightFairyProcedure accepts the screen's entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class DayFairySelectorGUIScreenSelectButton extends Button {
	private final DayFairySelectorGUIScreen screen;

	public DayFairySelectorGUIScreenSelectButton(DayFairySelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * The procedure is consulted on every call with the current screen.entity, so the result can
	 * change while the screen stays open.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (AllowSelectLightFairyProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
