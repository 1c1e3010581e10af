/*
 * A plain Button for HumanSelectorGUIScreen, built only from the given Button.Builder.
 */
package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenEmpty4Button extends Button {
	public HumanSelectorGUIScreenEmpty4Button(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
