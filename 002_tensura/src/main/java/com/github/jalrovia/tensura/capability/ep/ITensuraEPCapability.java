package com.github.jalrovia.tensura.capability.ep;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

/**
 * What every living entity carries: its EP (existence points) and current EP, spiritual health,
 * the name it was given, its owners and whether it is majin or chaos. For a player the EP is its
 * maximum aura plus maximum magicule; aura and magicule themselves are kept by the player
 * capability.
 */
public interface ITensuraEPCapability extends INBTSerializable<CompoundTag> {
    /**
     * The storage starts at 0 and reads 0 from a tag that lacks the value.
     */
    double getEP();

    /**
     * The entity is passed so the change can be posted as an event for it; the storage may then
     * drop or rewrite the value.
     */
    void setEP(LivingEntity entity, double ep);

    double getCurrentEP();

    /**
     * In the storage this takes the value as given and posts no event, unlike setEP.
     */
    void setCurrentEP(LivingEntity entity, double ep);

    double getSpiritualHealth();

    void setSpiritualHealth(double health);

    /**
     * Null until the entity is named.
     */
    @Nullable
    String getName();

    /**
     * Null clears the name; a null name is left out when saved.
     */
    void setName(@Nullable String name);

    boolean isNameable();

    /**
     * The storage starts as nameable and stays nameable when loading a tag that lacks the flag.
     */
    void setNameable(boolean nameable);

    boolean isMajin();

    void setMajin(boolean majin);

    boolean isChaos();

    void setChaos(boolean chaos);

    @Nullable
    UUID getPermanentOwner();

    /**
     * Null clears the owner, and a cleared owner is not saved.
     */
    void setPermanentOwner(@Nullable UUID owner);

    @Nullable
    UUID getTemporaryOwner();

    void setTemporaryOwner(@Nullable UUID owner);

    /**
     * Whether the EP this entity drops on death has already been taken.
     */
    boolean isSkipEPDrop();

    /**
     * Saved with the entity, so the flag survives a reload.
     */
    void setSkipEPDrop(boolean skip);

    /**
     * Entities this one does not turn hostile against.
     */
    void addNeutralTarget(UUID target);

    /**
     * Humans and players this one has killed.
     */
    int getHumanKill();

    void setHumanKill(int humanKill);
}
