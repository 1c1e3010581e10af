/*
 * Shows a fixed information page for one race, made of three overlapping stone tablet textures and
 * three columns of translated text lines. There are three buttons. A back button always sends
 * index 0. Two small buttons send index 1 or 2, but only when FairyInfoAllowProcedure allows it
 * for the player. Every button sends its index with the block position to the server and runs
 * handleButtonAction locally, and each one is stored in the static guistate map shared with
 * NightFairyInfoGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.NightFairyInfoGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;
import mc.sayda.creraces.world.inventory.NightFairyInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NightFairyInfoGUIScreen extends AbstractContainerScreen<NightFairyInfoGUIMenu> {
	/**
	 * Shared with NightFairyInfoGUIMenu and static, so every open instance writes into the same
	 * map.
	 */
	private final static HashMap<String, Object> guistate = NightFairyInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_back;
	Button button_empty;
	Button button_empty1;

	public NightFairyInfoGUIScreen(NightFairyInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The tablets and labels are placed far outside this 176 by 166 area, from x -120 to about
		// x 283, so the area set here is only the anchor for those offsets.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order of these three calls decides layering: what m_280273_ draws lies under what
		// super draws, and what m_280072_ draws lies on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each tablet is 151 pixels wide, placed at x 132, 6 and -120. Adjacent tablets overlap by
		// 25 pixels (for example -120 + 151 = 31, which is past 6), and the tablet drawn last lies
		// on top where they overlap.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -120,
				this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on the client's f_91074_ and returning
		// true; any other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Headers sit at y -20 and titles at y -11. The body lines step down 9 pixels from y -2 in
		// three columns at x -111, 33 and 159, one column for each tablet.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_passive"), -66, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_primary_ability"), 54, -20, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_secondary_ability"), 176, -20,
				-16777216, false);
		// The left column's body runs from y -2 to y 61 with no gap, so a new line must take the
		// next 9 pixel step, and rows must move down by 9 if one is inserted.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_innate"), -111, -2, -16777216,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_can_fly_but_if_the"), -111, 7,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active"), 33, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_summons"), 33, 7,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_a_cloud_of_miasma"), 33, 16,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_blinding_all_nearby"), 33, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_the_fairy_dashes_a"), 159, 7,
				-16777216, false);
		// The title colours differ per column, while every body line uses the same colour value.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_dark_talent"), 61, -11, -3407872,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_faerie"), -64, -11, -16751104,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_unseen_wonder"), 186, -11, -16750951,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_few_blocks_forward"), 159, 16,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_while_turning"), 159, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_invisible_for_24s"), 159, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_fairy_gets_in_contact"), -111, 16,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_with_either_rain_or"), -111, 25,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_water_their_wings_will"), -111, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_sag_and_stop_working"), -111, 43,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_until_they_are_dried"), -111, 52,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_off_using_paper"), -111, 61,
				-16777216, false);
		// label_active1 is the header of the right column and sits at y -2 like label_active in
		// the middle column.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_active1"), 159, -2, -16777216,
				false);
		// These lines continue the middle column below y 25, ending at y 52.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_entities_for_10_sec"), 33, 34,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_at_the_cost_of_2"), 33, 43,
				-16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.night_fairy_info_gui.label_hunger"), 33, 52, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The back button sends index 0 with no check, so it always reaches both the server and
		// the local handler.
		this.button_back = Button
				.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_back"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(0, x, y, z));
					NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		// The 18 by 20 button sits at (-111, 142), near the bottom left of the left tablet, which
		// spans y -29 to 171.
		this.button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty"),
				e -> {
					// If FairyInfoAllowProcedure returns false, the click does nothing at all: no
					// message is sent and handleButtonAction is not called.
					if (FairyInfoAllowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(1, x, y, z));
						NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}).m_252987_(this.f_97735_ + -111, this.f_97736_ + 142, 18, 20)
				.build(builder -> new NightFairyInfoGUIScreenEmptyButton(this, builder));
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// This is the mirror of button_empty, at x 258 on the right tablet with index 2 and the
		// same permission check.
		this.button_empty1 = Button
				.m_253074_(Component.m_237115_("gui.creraces.night_fairy_info_gui.button_empty1"), e -> {
					if (FairyInfoAllowProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new NightFairyInfoGUIButtonMessage(2, x, y, z));
						NightFairyInfoGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 258, this.f_97736_ + 142, 18, 20)
				.build(builder -> new NightFairyInfoGUIScreenEmpty1Button(this, builder));
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
	}
}
