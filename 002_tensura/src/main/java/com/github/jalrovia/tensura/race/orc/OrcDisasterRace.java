/*
 * Orc Disaster follows Orc Lord, leads only to Spirit Boar, and adds magic and flame attack
 * resistance to the parent's intrinsic skills. Evolution progress has two halves. Base EP measured
 * against the configured EP-to-disaster threshold supplies up to 50, and mastering the Starved
 * unique skill adds 50 more. The tick hook applies a mob effect only while the hardcore race game
 * rule is on.
 */
package com.github.jalrovia.tensura.race.orc;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.world.TensuraGameRules;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class OrcDisasterRace extends OrcLordRace{

    @Override
    public double getBaseHealth() {
        return 300;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.4;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.5;
    }

    @Override
    public double getSprintSpeed() {
        return 0.5;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(100000.0, 100000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100000.0, 100000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 40;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // This appends to the list from OrcLordRace, so that list must be mutable. The two
        // resistances come after the inherited skills.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(ResistanceSkills.MAGIC_RESISTANCE.get());
        list.add(ResistanceSkills.FLAME_ATTACK_RESISTANCE.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.SPIRIT_BOAR.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_BOAR.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ORC_LORD.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        double EP = TensuraPlayerCapability.getBaseEP(player);
        // The EP half is clamped at 50. With a threshold of 100000, 40000 EP gives 20 and 300000
        // gives 50, so the total never exceeds 100.
        double percentage = Math.min((EP / TensuraConfig.INSTANCE.racesConfig.epToDisaster.get()) * 50, 50);
        // Mastery adds a flat 50, so a mastered skill with 40000 EP against a 100000 threshold
        // reads 70.
        if (SkillUtils.isSkillMastered(player, UniqueSkills.STARVED.get())) percentage += 50;
        return percentage;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        // There are two requirement lines, in the same order as the two halves of the progress
        // value; the second names the Starved skill.
        list.add(Component.m_237110_("tensura.evolution_menu.mastery_requirement",
                new Object[]{UniqueSkills.STARVED.get().getName()}));
        return list;
    }

    @Override
    public void raceTick(Player player) {
        // Without the game rule, the method returns at once and applies nothing.
        if (!player.f_19853_.m_46469_().m_46207_(TensuraGameRules.HARDCORE_RACE)) return;
        // Each call replaces the effect with a 40-tick instance at amplifier 4 with all boolean
        // flags off. The effect therefore lasts only while calls keep arriving before it runs out.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, 4, false, false, false));
    }
}
