/*
 * Shows a conversion shop screen: a shop backdrop with a path image above it, text labels, the
 * player's coin and skill values, and a left column of three small buttons. The constructor copies
 * the position and player from ReconvertShopGUIMenu. m_7856_ builds the buttons relative to
 * f_97735_ and f_97736_, records them in the shared static guistate map, and adds them. Each press
 * is sent to the server as a ReconvertShopGUIButtonMessage with its id and the position, and it is
 * also handled locally with the same values.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ReconvertShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.SkillValueProcedure;
import mc.sayda.creraces.world.inventory.ReconvertShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ReconvertShopGUIScreen extends AbstractContainerScreen<ReconvertShopGUIMenu> {
	/**
	 * This is the same static map object as ReconvertShopGUIMenu.guistate and is shared by every
	 * instance. Each run of m_7856_ replaces its three button entries.
	 */
	private final static HashMap<String, Object> guistate = ReconvertShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_type;
	Button button_back;
	Button button_cvt;

	public ReconvertShopGUIScreen(ReconvertShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This matches the 176 by 166 item_shop_gui texture drawn at offset 0, 0 in m_7286_, so
		// the backdrop exactly fills this frame.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The colour reset and blending apply to global RenderSystem state. Blending is disabled
		// again after both draws so it does not affect later rendering.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"),
				this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		
		// The path image starts 39 to the right of and 26 above the frame. Its 128-pixel height
		// reaches 102 below f_97736_, so it overlaps the backdrop. Drawing it second makes it
		// cover that area.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"),
				this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
		
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed by returning true, so super never sees it. Any other key goes
		// on to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the textures and buttons, these coordinates have no f_97735_ or f_97736_ added.
		// All labels sit at x 51, with rows 9 apart: -11 and -2 at the top, then 16, 25 and 34.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_conversion_type"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_stats"), 51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_convert_100_skill"), 51, 25, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_coins"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.reconvert_shop_gui.label_points_to_200_coins"), 51, 34, -3355444, false);
		// Both procedures run on every call with the stored entity, so the shown values follow
		// changes without any caching. Coins sit at x 44 and skill at x 105 on the same row, 62.
		// These calls use m_280056_ with the procedure results rather than m_280614_ with a
		// translated Component.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 44, 62, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SkillValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

        // Ids follow declaration order, not screen order. Id 0 is the top button at 7, id 2
        // (button_cvt) is the middle one at 29, and id 1 (button_back) is the bottom one at 52.
        button_type = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_type"), e -> {
			// The message goes to the server first, then the same id and position run through
			// handleButtonAction locally.
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(0, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
    	guistate.put("button:button_type", button_type);
        this.m_142416_(button_type);

        button_back = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(1, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
    	guistate.put("button:button_back", button_back);
        this.m_142416_(button_back);

        // The 27-pixel-wide buttons at offset 6 end at 33, which keeps them left of the path image
        // starting at 39. The rows at 7, 29 and 52 leave gaps of 2 and 3 pixels below each
        // 20-pixel button.
        button_cvt = Button.m_253074_(Component.m_237115_("gui.creraces.reconvert_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ReconvertShopGUIButtonMessage(2, x, y, z));
			ReconvertShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
    	// As with the other buttons, it is stored under "button:" plus the field name, replacing
    	// any earlier entry.
    	guistate.put("button:button_cvt", button_cvt);
        this.m_142416_(button_cvt);
	}
}
