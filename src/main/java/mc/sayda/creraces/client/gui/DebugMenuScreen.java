/*
 * Shows a debug screen that prints dozens of per-player and per-world values as text and offers
 * six action buttons. Each value comes from its own procedure call made every time m_280003_ runs,
 * so the text follows the current state rather than a snapshot. Most procedures take the player;
 * TotalPockets, TotalGates, AllowA1, AllowA2 and WorldState take the world. Buttons 0 to 4 act
 * only while ShowDebugOptionsProcedure approves the player, while button 5 always acts. Each
 * acting click sends a DebugMenuButtonMessage to the server and calls its handleButtonAction
 * locally with the same id and coordinates. All six buttons are stored in the static map shared
 * with DebugMenuMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.procedures.A1CDValueProcedure;
import mc.sayda.creraces.procedures.A2CDValueProcedure;
import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.AbilitySwitchingValueProcedure;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.procedures.ButtonPosValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.DimValueProcedure;
import mc.sayda.creraces.procedures.DxPxValueProcedure;
import mc.sayda.creraces.procedures.DyPyValueProcedure;
import mc.sayda.creraces.procedures.DzPzValueProcedure;
import mc.sayda.creraces.procedures.EnergyValueProcedure;
import mc.sayda.creraces.procedures.FactionValueProcedure;
import mc.sayda.creraces.procedures.GritValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.HasPocketValueProcedure;
import mc.sayda.creraces.procedures.HasRaceValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.HumanCheckValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.ItemStacksValueProcedure;
import mc.sayda.creraces.procedures.KarmaValueProcedure;
import mc.sayda.creraces.procedures.ManaValueProcedure;
import mc.sayda.creraces.procedures.PCDValueProcedure;
import mc.sayda.creraces.procedures.PassiveStacksValueProcedure;
import mc.sayda.creraces.procedures.PocketSizeValueProcedure;
import mc.sayda.creraces.procedures.RaceAKeepValueProcedure;
import mc.sayda.creraces.procedures.RaceAToggleValueProcedure;
import mc.sayda.creraces.procedures.RaceOverlaysValueProcedure;
import mc.sayda.creraces.procedures.RaceRankingValueProcedure;
import mc.sayda.creraces.procedures.RaceStringValueProcedure;
import mc.sayda.creraces.procedures.RaceStyleValueProcedure;
import mc.sayda.creraces.procedures.RaceUpdateValueProcedure;
import mc.sayda.creraces.procedures.RageValueProcedure;
import mc.sayda.creraces.procedures.ResourceValueProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.procedures.SkillLevelValueProcedure;
import mc.sayda.creraces.procedures.SkillPointsValueProcedure;
import mc.sayda.creraces.procedures.SkillSelectValueProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;
import mc.sayda.creraces.procedures.TotalGatesValueProcedure;
import mc.sayda.creraces.procedures.TotalPocketsValueProcedure;
import mc.sayda.creraces.procedures.TrailStateValueProcedure;
import mc.sayda.creraces.procedures.TrailValueProcedure;
import mc.sayda.creraces.procedures.UseHintsValueProcedure;
import mc.sayda.creraces.procedures.WorldStateValueProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DebugMenuScreen extends AbstractContainerScreen<DebugMenuMenu> {
	/**
	 * The same static map as DebugMenuMenu.guistate, so stored buttons are reachable from the menu
	 * side and persist across screen instances.
	 */
	private final static HashMap<String, Object> guistate = DebugMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	final Player entity;
	Button button_cdreset;
	Button button_rankup;
	Button button_legacy;
	Button button_points;
	Button button_ptreset;
	Button button_back;

	public DebugMenuScreen(DebugMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These 176 and 166 values are also the size m_7286_ uses to draw the background texture.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Static, so one ResourceLocation is shared by every instance instead of being rebuilt on each
	 * draw, unlike the other screen.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/debug_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Clears any leftover tint and enables alpha blending for the background, which is
		// switched off again once it is drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The region and the texture size are both 176 by 166, so the whole png is drawn once at
		// 1:1 from the screen's origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: it calls m_6915_ and returns true, so super never handles that
		// key. Other codes fall through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title sits above the texture at (49, −20), drawn with colour −1, which is 0xFFFFFFFF
		// as a signed int.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_the_debug_menu"), 49,
				-20, -1, false);
		// The right column uses x 186, which is past the 176-pixel texture width, so it lies
		// outside the background. Its rows are 9 apart, from Soul at −29 down to AbilitySwitching
		// at 160, and each stat has its own colour.
		guiGraphics.m_280056_(this.f_96547_, ADValueProcedure.execute(entity), 186, -11, -3110134, false);
		guiGraphics.m_280056_(this.f_96547_, APValueProcedure.execute(entity), 186, -2, -11579212, false);
		guiGraphics.m_280056_(this.f_96547_, CRValueProcedure.execute(entity), 186, 34, -3318211, false);
		guiGraphics.m_280056_(this.f_96547_, AHValueProcedure.execute(entity), 186, 25, -8390151, false);
		guiGraphics.m_280056_(this.f_96547_, CoinValueProcedure.execute(entity), 186, 43, -2909170, false);
		// The inner column at x 6 uses the single colour −12829636 for every entry. Its rows
		// follow the same 9-pixel grid, starting at 7, so IsRace sits at 7, Resource at 16 and
		// RaceAToggle at 25.
		guiGraphics.m_280056_(this.f_96547_, IsRaceValueProcedure.execute(entity), 6, 7, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, ManaValueProcedure.execute(entity), 186, 70, -14588450, false);
		guiGraphics.m_280056_(this.f_96547_, RageValueProcedure.execute(entity), 186, 79, -3268575, false);
		guiGraphics.m_280056_(this.f_96547_, EnergyValueProcedure.execute(entity), 186, 88, -1842135, false);
		guiGraphics.m_280056_(this.f_96547_, GritValueProcedure.execute(entity), 186, 97, -3355444, false);
		// Dim is the only value placed below the rest, at (−63, 196), under the button row at 169.
		guiGraphics.m_280056_(this.f_96547_, DimValueProcedure.execute(entity), -63, 196, -6736897, false);
		// The left column starts at x −111, left of the texture. HasRace and HasSubRace take rows
		// 151 and 160.
		guiGraphics.m_280056_(this.f_96547_, HasRaceValueProcedure.execute(entity), -111, 151, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HasSubRaceValueProcedure.execute(entity), -111, 160, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DxPxValueProcedure.execute(entity), 186, 115, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DyPyValueProcedure.execute(entity), 186, 124, -1, false);
		guiGraphics.m_280056_(this.f_96547_, DzPzValueProcedure.execute(entity), 186, 133, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceAToggleValueProcedure.execute(entity), 6, 25, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceRankingValueProcedure.execute(entity), 6, 61, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, FactionValueProcedure.execute(entity), 6, 79, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, KarmaValueProcedure.execute(entity), 6, 52, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, ItemStacksValueProcedure.execute(entity), 6, 97, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceStringValueProcedure.execute(entity), 6, 88, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SkillPointsValueProcedure.execute(entity), 186, 52, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceOverlaysValueProcedure.execute(entity), 6, 106, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PassiveStacksValueProcedure.execute(entity), 6, 124, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, RaceAKeepValueProcedure.execute(entity), 6, 34, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, PCDValueProcedure.execute(entity), 6, 133, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, A1CDValueProcedure.execute(entity), 6, 142, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, A2CDValueProcedure.execute(entity), 6, 151, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SkillLevelValueProcedure.execute(entity), 186, 151, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceStyleValueProcedure.execute(entity), 6, 70, -12829636, false);
		// This and the other world-based values (TotalGates at −20, AllowA1 at −2, AllowA2 at 7,
		// WorldState at 16) fill the top of the left column under the "global" label at y −29.
		guiGraphics.m_280056_(this.f_96547_, TotalPocketsValueProcedure.execute(world), -111, -11, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HasPocketValueProcedure.execute(entity), -111, 106, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TotalGatesValueProcedure.execute(world), -111, -20, -1, false);
		guiGraphics.m_280056_(this.f_96547_, ResourceValueProcedure.execute(entity), 6, 16, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, SoulValueProcedure.execute(entity), 186, -29, -16729089, false);
		guiGraphics.m_280056_(this.f_96547_, SkillSelectValueProcedure.execute(entity), -111, 61, -1, false);
		guiGraphics.m_280056_(this.f_96547_, PocketSizeValueProcedure.execute(entity), -111, 115, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TrailStateValueProcedure.execute(entity), -111, 88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, TrailValueProcedure.execute(entity), -111, 79, -1, false);
		// The two section labels sit at x −120, 9 pixels left of the values they head. "misc" at y
		// 34 heads the player-based left-column rows from 43 down.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_global"), -120, -29, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.debug_menu.label_misc"), -120, 34, -1,
				false);
		guiGraphics.m_280056_(this.f_96547_, ButtonPosValueProcedure.execute(entity), -111, 52, -1, false);
		guiGraphics.m_280056_(this.f_96547_, UseHintsValueProcedure.execute(entity), -111, 43, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HumanCheckValueProcedure.execute(entity), -111, 142, -1, false);
		guiGraphics.m_280056_(this.f_96547_, RaceUpdateValueProcedure.execute(entity), -111, 133, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA1ValueProcedure.execute(world), -111, -2, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AllowA2ValueProcedure.execute(world), -111, 7, -1, false);
		guiGraphics.m_280056_(this.f_96547_, WorldStateValueProcedure.execute(world), -111, 16, -1, false);
		guiGraphics.m_280056_(this.f_96547_, HPValueProcedure.execute(entity), 186, 7, -14839719, false);
		guiGraphics.m_280056_(this.f_96547_, ATValueProcedure.execute(entity), 186, 16, -7929856, false);
		guiGraphics.m_280056_(this.f_96547_, AbilitySwitchingValueProcedure.execute(entity), 186, 160, -1, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// All five gated buttons sit on row top+169, 20 high. They run points −49 to −4, ptreset 5
		// to 50, legacy 59 to 113 (the only one 54 wide), cdreset 122 to 167 and rankup 176 to
		// 221, so none overlap.
		this.button_cdreset = Button
				.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_cdreset"), e -> {
					// The gate is checked at click time; when it returns false the click sends
					// nothing and changes nothing locally.
					if (ShowDebugOptionsProcedure.execute(entity)) {
						// The numeric id is the only thing that tells the message which button was
						// pressed. Ids 0 to 5 map to cdreset, rankup, legacy, points, ptreset and
						// back, and the server and local handling must agree on that mapping.
						CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(0, x, y, z));
						DebugMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 122, this.f_97736_ + 169, 45, 20)
				.build(builder -> new DebugMenuScreenCdResetButton(this, builder));
		guistate.put("button:button_cdreset", button_cdreset);
		this.m_142416_(button_cdreset);
		this.button_rankup = Button
				.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_rankup"), e -> {
					if (ShowDebugOptionsProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(1, x, y, z));
						DebugMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 169, 45, 20)
				.build(builder -> new DebugMenuScreenRankUpButton(this, builder));
		guistate.put("button:button_rankup", button_rankup);
		this.m_142416_(button_rankup);
		this.button_legacy = Button
				.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_legacy"), e -> {
					if (ShowDebugOptionsProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(2, x, y, z));
						DebugMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 169, 54, 20)
				.build(builder -> new DebugMenuScreenLegacyButton(this, builder));
		guistate.put("button:button_legacy", button_legacy);
		this.m_142416_(button_legacy);
		this.button_points = Button
				.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_points"), e -> {
					if (ShowDebugOptionsProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(3, x, y, z));
						DebugMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}).m_252987_(this.f_97735_ - 49, this.f_97736_ + 169, 45, 20)
				.build(builder -> new DebugMenuScreenPointsButton(this, builder));
		guistate.put("button:button_points", button_points);
		this.m_142416_(button_points);
		this.button_ptreset = Button
				.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_ptreset"), e -> {
					if (ShowDebugOptionsProcedure.execute(entity)) {
						CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(4, x, y, z));
						DebugMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 169, 45, 20)
				.build(builder -> new DebugMenuScreenPtResetButton(this, builder));
		guistate.put("button:button_ptreset", button_ptreset);
		this.m_142416_(button_ptreset);
		// The back button is not gated, so it works even when ShowDebugOptionsProcedure returns
		// false. It sits at (−120, 178), 56 by 20, and is built with m_253136_ rather than a
		// screen-specific button class.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(5, x, y, z));
			DebugMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ - 120, this.f_97736_ + 178, 56, 20).m_253136_();
		// Each button uses a fixed key of the form "button:" plus its field name, and put replaces
		// the entry left by any earlier run of this method.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
