package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class MareSelectorGUIScreenClosure3 extends Button {
	public MareSelectorGUIScreenClosure3(MareSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
