package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure2 extends Button {
	public HumanSelectorGUIScreenClosure2(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
