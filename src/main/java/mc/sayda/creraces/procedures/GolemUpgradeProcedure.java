/*
 * Spends Skill Points to raise one of four skill levels, reading a single snapshot of the player's
 * variables for the checks and then writing through the live capability. A chat message explains
 * each refusal: the level is already at the cap, or there are too few points.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GolemUpgradeProcedure {
	/**
	 * Raises golem skill N (1 strength, 2 defense, 3 health, 4 agility) by one level, up to 4. Levels 1 to 4
	 * cost 250, 500, 1000 and 2000 Skill Points.
	 */
	public static void execute(LevelAccessor world, Entity entity, int skill, String name) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
		// Any skill number other than 1, 2 or 3, such as 0 or 7, reads and raises Skill4Level.
		double level = skill == 1 ? vars.Skill1Level : skill == 2 ? vars.Skill2Level : skill == 3 ? vars.Skill3Level : vars.Skill4Level;
		if (level >= 4) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(name + " is already at the highest level!"), false);
			return;
		}
		// The cost doubles with each level: level 0 costs 250, 1 costs 500, 2 costs 1000, 3 costs
		// 2000.
		double cost = 250 * Math.pow(2, level);
		// Example: 900 points at level 2 fails, because 1000 is needed; exactly 1000 passes.
		if (vars.SkillPoints < cost) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You need " + new DecimalFormat("##.##").format(cost) + " Skill Points to raise " + name + "!"), false);
			return;
		}
		// Both the check and the new level come from the snapshot; without the capability, the
		// messages still use default values and nothing is written.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.SkillPoints = capability.SkillPoints - cost;
			if (skill == 1)
				capability.Skill1Level = level + 1;
			else if (skill == 2)
				capability.Skill2Level = level + 1;
			else if (skill == 3)
				capability.Skill3Level = level + 1;
			else
				capability.Skill4Level = level + 1;
			capability.syncPlayerVariables(entity);
		});
	}
}
