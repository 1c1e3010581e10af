// Stand-in for Minecraft's EditBox: a one-line text field with a cursor, a length cap and a suggestion shown
// while it is empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		m_94192_(value.length());
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length)
			m_94144_(value);
	}

	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	public void m_94164_(String text) {
		String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursorPos) + inserted + value.substring(cursorPos);
		m_94192_(cursorPos + inserted.length());
	}

	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(pos, value.length()));
	}

	/** Blinks the cursor; nothing is shown here. */
	public void m_94120_() {
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Minecraft's EditBox also handles Home, End and Ctrl shortcuts, and reports Backspace and
		// Delete as handled even with nothing to delete; this stub does neither.
		if (!m_93696_())
			return false;
		if (keyCode == 259 && cursorPos > 0) {
			value = value.substring(0, cursorPos - 1) + value.substring(cursorPos);
			m_94192_(cursorPos - 1);
		} else if (keyCode == 261 && cursorPos < value.length()) {
			value = value.substring(0, cursorPos) + value.substring(cursorPos + 1);
			m_94192_(cursorPos);
		} else if (keyCode == 263) {
			m_94192_(cursorPos - 1);
		} else if (keyCode == 262) {
			m_94192_(cursorPos + 1);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		// Minecraft's EditBox also rejects the section sign here; this stub accepts it.
		if (!m_93696_() || codePoint < ' ' || codePoint == 127)
			return false;
		m_94164_(String.valueOf(codePoint));
		return true;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.widget("editbox", value.isEmpty() && suggestion != null ? "(" + suggestion + ")" : value, m_252754_(), m_252907_(), f_93618_, f_93619_);
	}
}
