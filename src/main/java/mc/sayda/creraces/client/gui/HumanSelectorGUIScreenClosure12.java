package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure12 extends Button {
	public HumanSelectorGUIScreenClosure12(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
