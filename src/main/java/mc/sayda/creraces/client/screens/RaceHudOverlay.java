/*
 * Draws extra HUD textures for the local player during RenderGuiEvent.Pre. The single handler
 * looks up the Player, sets blend and color state, then asks one show procedure per texture and
 * draws that texture when it returns true; the procedures get only the player and decide all
 * visibility. Positions are offsets from w / 2 and h, so the layout stays tied to the window.
 * Rage, grit, energy and mana steps share one row at h - 49, passive steps use a row at h - 22,
 * and ui_no_a2 sits at h - 40.
 */
package mc.sayda.creraces.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.procedures.UIEnergy15ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy1ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy2ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy3ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy4ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy5ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy6ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy7ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy8ShowProcedure;
import mc.sayda.creraces.procedures.UIEnergy9ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit10ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit11ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit12ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit13ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit14ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit15ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit1ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit2ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit3ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit4ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit5ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit6ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit7ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit8ShowProcedure;
import mc.sayda.creraces.procedures.UIGrit9ShowProcedure;
import mc.sayda.creraces.procedures.UIMana10ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive2ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive3ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive5ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive6ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive7ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive8ShowProcedure;
import mc.sayda.creraces.procedures.UIPassive9ShowProcedure;
import mc.sayda.creraces.procedures.UIRaceHasNotA2Procedure;
import mc.sayda.creraces.procedures.UIRage10ShowProcedure;
import mc.sayda.creraces.procedures.UIRage11ShowProcedure;
import mc.sayda.creraces.procedures.UIRage12ShowProcedure;
import mc.sayda.creraces.procedures.UIRage13ShowProcedure;
import mc.sayda.creraces.procedures.UIRage14ShowProcedure;
import mc.sayda.creraces.procedures.UIRage15ShowProcedure;
import mc.sayda.creraces.procedures.UIRage1ShowProcedure;
import mc.sayda.creraces.procedures.UIRage2ShowProcedure;
import mc.sayda.creraces.procedures.UIRage3ShowProcedure;
import mc.sayda.creraces.procedures.UIRage4ShowProcedure;
import mc.sayda.creraces.procedures.UIRage5ShowProcedure;
import mc.sayda.creraces.procedures.UIRage6ShowProcedure;
import mc.sayda.creraces.procedures.UIRage7ShowProcedure;
import mc.sayda.creraces.procedures.UIRage8ShowProcedure;
import mc.sayda.creraces.procedures.UIRage9ShowProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The race HUD: one step texture per resource bar step (rage, grit, energy, mana), the passive
 * cooldown steps, and the mark for a race with no second ability.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class RaceHudOverlay {
	// Static because the class is registered through @Mod.EventBusSubscriber on the client dist,
	// which subscribes static methods. Every check below runs on each call with no early exit, so
	// any mix of textures can appear in the same frame, and the work grows with the number of
	// checks.
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// w and h are read from the event's window on each call; every x below is w / 2 plus an
		// offset using integer division, so for w = 427 the centre is 213.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// Stops before any RenderSystem change when there is no Player, so nothing needs undoing
		// on that path.
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;
		// Blend must be on before the draws so the textures' alpha mixes with what is behind; an
		// opaque white shader color keeps them untinted.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Rage row: step n sits at x = w / 2 - 91 + 6 * (n - 1), y = h - 49. With w = 320 and h =
		// 240, step 1 lands at (69, 191).
		if (UIRage1ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_1.png"), w / 2 + -91, h - 49, 0, 0, 6, 8, 6, 8);
		// Each step has its own procedure and is tested on its own, so the steps shown need not be
		// contiguous; which ones appear is decided by the procedures.
		if (UIRage2ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_2.png"), w / 2 + -85, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage3ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_3.png"), w / 2 + -79, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage4ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_4.png"), w / 2 + -73, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage5ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_5.png"), w / 2 + -67, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage6ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_6.png"), w / 2 + -61, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage7ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_7.png"), w / 2 + -55, h - 49, 0, 0, 6, 8, 6, 8);
		// Step 8 is the middle of the row: offset -91 + 6 * 7 = -49, so with w = 320 it lands at x
		// = 111.
		if (UIRage8ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_8.png"), w / 2 + -49, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage9ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_9.png"), w / 2 + -43, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage10ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_10.png"), w / 2 + -37, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage11ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_11.png"), w / 2 + -31, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage12ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_12.png"), w / 2 + -25, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage13ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_13.png"), w / 2 + -19, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIRage14ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_14.png"), w / 2 + -13, h - 49, 0, 0, 6, 8, 6, 8);
		// Step 15 closes the row at offset -91 + 6 * 14 = -7, which is x = 153 when w = 320.
		if (UIRage15ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_rage_15.png"), w / 2 + -7, h - 49, 0, 0, 6, 8, 6, 8);
		// Grit reuses the rage offsets and row exactly, so grit step n overlaps rage step n; if
		// both procedures return true, grit is drawn later and ends up on top.
		if (UIGrit1ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_1.png"), w / 2 + -91, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit2ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_2.png"), w / 2 + -85, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit3ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_3.png"), w / 2 + -79, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit4ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_4.png"), w / 2 + -73, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit5ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_5.png"), w / 2 + -67, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit6ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_6.png"), w / 2 + -61, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit7ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_7.png"), w / 2 + -55, h - 49, 0, 0, 6, 8, 6, 8);
		// Grit step 8 shares x = w / 2 - 49 with rage step 8 and energy step 8.
		if (UIGrit8ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_8.png"), w / 2 + -49, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit9ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_9.png"), w / 2 + -43, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit10ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_10.png"), w / 2 + -37, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit11ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_11.png"), w / 2 + -31, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit12ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_12.png"), w / 2 + -25, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit13ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_13.png"), w / 2 + -19, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIGrit14ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_14.png"), w / 2 + -13, h - 49, 0, 0, 6, 8, 6, 8);
		// Last grit step, at offset -7 like rage step 15.
		if (UIGrit15ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_grit_15.png"), w / 2 + -7, h - 49, 0, 0, 6, 8, 6, 8);
		// Energy takes the same row and offsets as rage and grit and is drawn after both, so it
		// covers either one where slots coincide.
		if (UIEnergy1ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_1.png"), w / 2 + -91, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy2ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_2.png"), w / 2 + -85, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy3ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_3.png"), w / 2 + -79, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy4ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_4.png"), w / 2 + -73, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy5ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_5.png"), w / 2 + -67, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy6ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_6.png"), w / 2 + -61, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy7ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_7.png"), w / 2 + -55, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy8ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_8.png"), w / 2 + -49, h - 49, 0, 0, 6, 8, 6, 8);
		// After energy step 9 at offset -43, the next energy draw is step 15 at -7, the same slot
		// rage 15 and grit 15 use.
		if (UIEnergy9ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_9.png"), w / 2 + -43, h - 49, 0, 0, 6, 8, 6, 8);
		if (UIEnergy15ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_energy_15.png"), w / 2 + -7, h - 49, 0, 0, 6, 8, 6, 8);
		// Mana's one draw here, step 10 at offset -37, matches the step-10 slot of rage and grit;
		// it is drawn after them, so it shows on top when several are true. With w = 320, x = 123.
		if (UIMana10ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_mana_10.png"), w / 2 + -37, h - 49, 0, 0, 6, 8, 6, 8);
		// Passive row: step n sits at x = w / 2 + 100 + 6 * (n - 1), y = h - 22, right of centre.
		// Step 2 is at +106; with w = 320 and h = 240 it lands at (266, 218).
		if (UIPassive2ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_2.png"), w / 2 + 106, h - 22, 0, 0, 6, 8, 6, 8);
		// Step 3 at +112 follows step 2 with the same spacing of 6.
		if (UIPassive3ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_3.png"), w / 2 + 112, h - 22, 0, 0, 6, 8, 6, 8);
		// Step 5 at +100 + 6 * 4 = +124, which is x = 284 for w = 320.
		if (UIPassive5ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_5.png"), w / 2 + 124, h - 22, 0, 0, 6, 8, 6, 8);
		if (UIPassive6ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_6.png"), w / 2 + 130, h - 22, 0, 0, 6, 8, 6, 8);
		if (UIPassive7ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_7.png"), w / 2 + 136, h - 22, 0, 0, 6, 8, 6, 8);
		if (UIPassive8ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_8.png"), w / 2 + 142, h - 22, 0, 0, 6, 8, 6, 8);
		// Step 9 ends the passive row at +148, x = 308 when w = 320.
		if (UIPassive9ShowProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_passive_9.png"), w / 2 + 148, h - 22, 0, 0, 6, 8, 6, 8);
		// Drawn last, at the +100 offset that starts the passive formula but 18 higher (h - 40
		// against h - 22), with 16 in each of the last four arguments instead of 6 and 8. With w =
		// 320 and h = 240 it lands at (260, 200).
		if (UIRaceHasNotA2Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("creraces:textures/screens/ui_no_a2.png"), w / 2 + 100, h - 40, 0, 0, 16, 16, 16, 16);
		// RenderSystem state is global, so blend is switched off after the last draw to keep it
		// from carrying into the rest of the frame's rendering.
		RenderSystem.disableBlend();
	}
}
