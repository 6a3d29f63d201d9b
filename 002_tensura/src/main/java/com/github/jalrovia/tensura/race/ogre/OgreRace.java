/*
 * Defines the starting ogre race as fixed stat values, evolution targets and unlock rules.
 * Evolution progress is all-or-nothing, read from whether the effects capability reports that the
 * player has passed the Elemental Colossus check. Three routes lead on. The default route goes to
 * Enlightened Ogre and the harvest-festival route to Kijin, and both appear in the next-evolution
 * list. The awakening route goes to Spirit Oni, which that list leaves out. Flame spirits get
 * better chances than the inherited ones.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class OgreRace extends Race {

    /**
     * The no-argument form fixes the difficulty at EASY; the other constructor lets the caller
     * choose it.
     */
    public OgreRace() {
        this(Difficulty.EASY);
    }

    public OgreRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 26;
    }

    @Override
    public float getPlayerSize() {
        return 2;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.1;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.2;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(0.5D);
    }

    @Override
    public double getMovementSpeed() {
        return 0.1;
    }

    @Override
    public double getSprintSpeed() {
        return 0.13;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1500.0, 2500.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(300.0, 600.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_OGRE.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.SPIRIT_ONI.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.KIJIN.get();
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list is built on each call, so a caller can add to it without changing the result
        // for later calls.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CommonSkills.STRENGTH.get());
        return list;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.KIJIN.get());
        list.add(TensuraRaces.ENLIGHTENED_OGRE.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Progress jumps straight from 0 to 100, with no partial credit in between.
        return TensuraEffectsCapability.isColossusPassed(player) ? 100 : 0;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // There is one requirement line, using the battle translation key with a component built
        // from the Elemental Colossus entity type as its argument.
        list.add(Component.m_237110_("tensura.evolution_menu.battle_mob_requirement",
                new Object[]{Component.m_237115_(((EntityType<?>) TensuraEntityTypes.ELEMENTAL_COLOSSUS.get()).m_20676_().getString())}));
        return list;
    }

    @Override
    public boolean hasGuaranteeElemental() {
        return true;
    }

    @Override
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        // Only flame is changed. A lesser flame spirit is certain at 100, and any other flame
        // level doubles the parent's chance, so 15 becomes 30. Every other element keeps the
        // parent value.
        if (elemental.equals(MagicElemental.FLAME)) {
            if (level.equals(SpiritualMagic.SpiritLevel.LESSER)) return 100.0;
            return super.getElementalSpiritsChance(elemental, level) * 2.0;
        }
        return super.getElementalSpiritsChance(elemental, level);
    }
}
