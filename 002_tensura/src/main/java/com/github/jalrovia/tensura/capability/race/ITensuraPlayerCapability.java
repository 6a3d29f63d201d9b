package com.github.jalrovia.tensura.capability.race;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.race.Race;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

/**
 * This interface contains everything in relation to handling data that should be tracked by players.
 * <br />
 * <br />
 * All of the getters do not return an Optional<> or a default, since the implementations should never return null.
 * The exceptions are race and tracked evolution since null can occur or the player might have no races.
 */
public interface ITensuraPlayerCapability extends INBTSerializable<CompoundTag> {
    /**
     * Race is non-null under the package default, so this cannot clear a race. The learnIntrinsic
     * flag chooses whether the race's intrinsic skills are also granted.
     */
    void setRace(LivingEntity player, Race race, boolean learnIntrinsic);

    @Nullable
    Race getRace();

    @Nullable
    Race getTrackedEvolution();

    /**
     * Unlike setRace, null is accepted here, matching the nullable getter.
     */
    void setTrackedEvolution(Player player, @Nullable Race race);

    void applyBaseAttributeModifiers(LivingEntity player);

    void setSleepMode(int level);

    int getSleepMode();

    /**
     * Base aura takes the entity, but current aura (setAura) does not, so the two values are set
     * separately.
     */
    void setBaseAura(double amount, LivingEntity player);

    double getBaseAura();

    void setAura(double amount);

    double getAura();

    void setSpiritualForm(boolean enabled);

    boolean isSpiritualForm();

    /**
     * Base magicule is kept apart from current magicule (setMagicule). This overload has no
     * setMaxMagicule flag.
     */
    void setBaseMagicule(double amount, LivingEntity player);

    void setBaseMagicule(double amount, LivingEntity player, boolean setMaxMagicule);

    double getBaseMagicule();

    void setMagicule(double amount);

    double getMagicule();

    void setSoulPoints(int amount);

    int getSoulPoints();

    void setResetCounter(int amount);

    int getResetCounter();

    void setDemonLordSeed(boolean enabled);

    boolean isDemonLordSeed();

    void setTrueDemonLord(boolean enabled);

    boolean isTrueDemonLord();

    void setBlessed(boolean enabled);

    boolean isBlessed();

    void setHeroEgg(boolean enabled);

    boolean isHeroEgg();

    void setTrueHero(boolean enabled);

    boolean isTrueHero();

    void setSprintSpeed(double amount, Player player);

    double getSprintSpeed();

    void addIntrinsicSkill(ManasSkill skill);

    void clearIntrinsicSkills();

    /**
     * Returns resource ids, while addIntrinsicSkill takes the skill itself.
     */
    List<ResourceLocation> getIntrinsicSkills();
}
