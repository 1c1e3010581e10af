/*
 * A plain Button for HumanSelectorGUIScreen, built only from the given Button.Builder.
 */
package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenEmpty1Button extends Button {
	public HumanSelectorGUIScreenEmpty1Button(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
