/*
 * Holds one use of a skill and hands interaction checks, cost queries, number-key presses and
 * subordinate deaths back to that skill, passing itself so the skill can read this instance's
 * state.
 */
package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class TensuraSkillInstance extends ManasSkillInstance {
	public TensuraSkillInstance(ManasSkill skill) {
		super(skill);
	}

	@Override
	public TensuraSkillInstance clone() {
		TensuraSkillInstance clone = new TensuraSkillInstance(this.getSkill());
		// Copies state through an NBT round trip, so whatever toNBT writes carries over to the new
		// instance.
		clone.deserialize(this.toNBT());
		return clone;
	}

	@Override
	public boolean canInteractSkill(LivingEntity entity) {
		return this.getSkill().canInteractSkill(this, entity);
	}

	/**
	 * Each method from here on casts the skill to TensuraSkill, so calling one on any other
	 * ManasSkill throws ClassCastException.
	 */
	public double magiculeCost(LivingEntity entity) {
		return ((TensuraSkill) this.getSkill()).magiculeCost(entity, this);
	}

	public double auraCost(LivingEntity entity) {
		return ((TensuraSkill) this.getSkill()).auraCost(entity, this);
	}

	public void onNumberKeyPress(Player player, int keyNumber) {
		 ((TensuraSkill) this.getSkill()).onNumberKeyPress(this, player, keyNumber);
	}

	public void onSubordinateDeath(LivingEntity owner, LivingDeathEvent e) {
		((TensuraSkill) this.getSkill()).onSubordinateDeath(this, owner, e);
	}
}
