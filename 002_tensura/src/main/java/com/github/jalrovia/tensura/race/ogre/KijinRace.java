/*
 * Defines an ogre stage at easy difficulty that grants one of seven element transform skills as an
 * intrinsic skill. It evolves by default, or at the harvest festival, into Mystic Oni, with Wicked
 * Oni as a second branch. Unlike the EP-based stages, its progress is all or nothing: it becomes
 * full once the player has any elemental spirit at a level above zero. The intrinsic-skill check
 * accepts every transform skill, so whichever one was granted stays recognised.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class KijinRace extends OgreRace {

    public KijinRace() {
        super(Difficulty.EASY);
    }

    public double getBaseHealth() {
        return 30D;
    }

    public double getBaseAttackDamage() {
        return 4.2D;
    }

    public double getSprintSpeed() {
        return 0.2D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(5000.0, 5000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(5000.0, 5000.0);
    }

    public double getAdditionalSpiritualHealth(){
        return 20;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.MYSTIC_ONI.get();
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.MYSTIC_ONI.get();
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        // The seven cases cover the values 0 to 6, one transform skill each. Any other value would
        // add no transform skill.
        switch(RandomSource.m_216327_().m_188503_(7)){
            case 0:
                list.add(IntrinsicSkills.DARKNESS_TRANSFORM.get()); break;
            case 1:
                list.add(IntrinsicSkills.EARTH_TRANSFORM.get()); break;
            case 2:
                list.add(IntrinsicSkills.FLAME_TRANSFORM.get()); break;
            case 3:
                list.add(IntrinsicSkills.LIGHT_TRANSFORM.get()); break;
            case 4:
                list.add(IntrinsicSkills.SPACE_TRANSFORM.get()); break;
            case 5:
                list.add(IntrinsicSkills.WATER_TRANSFORM.get()); break;
            case 6:
                list.add(IntrinsicSkills.WIND_TRANSFORM.get()); break;
        }
        return list;
    }

    @Override
    public boolean isIntrinsicSkill(Player player, ManasSkill skill) {
        // Returns true for all seven transform skills, not only the one chosen, because the choice
        // above is not stored and cannot be recovered here. Any other skill falls through to the
        // parent check.
        if(skill == IntrinsicSkills.DARKNESS_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.EARTH_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.FLAME_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.LIGHT_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.SPACE_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.WATER_TRANSFORM.get()){
            return true;
        }else if(skill == IntrinsicSkills.WIND_TRANSFORM.get()){
            return true;
        }
        return super.isIntrinsicSkill(player, skill);
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.MYSTIC_ONI.get());
        list.add(TensuraRaces.WICKED_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.OGRE.get());
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 2500D;
    }

    @Override
    public double getManaEvolutionReward() {
        return 2500D;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Stops at the first elemental with a spirit level above zero and returns 100. If none has
        // one, or the enum is empty, the result is 0, with no value in between.
        for(MagicElemental elemental : MagicElemental.values()){
            if(TensuraSkillCapability.getSpiritLevel(player, elemental.getId())>0) return 100;
        }
        return 0;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // The menu line names the spirit requirement, matching the check above instead of the EP
        // line the other stages show.
        list.add(Component.m_237115_("tensura.evolution_menu.spirit_requirement"));
        return list;
    }
}
