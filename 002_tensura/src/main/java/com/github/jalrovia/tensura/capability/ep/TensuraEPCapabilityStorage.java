/*
 * Keeps one entity's EP values, name, owners, flags, neutral targets and kill count in plain
 * fields. Only setEP goes through the event bus; every other setter stores its value directly.
 * serializeNBT writes each field under its own key, and deserializeNBT reads the same keys back,
 * so the two must change together.
 */
package com.github.jalrovia.tensura.capability.ep;

import com.github.jalrovia.tensura.event.UpdateEPEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.Nullable;

/**
 * One entity's EP data, saved with the entity under the provider's id.
 */
public class TensuraEPCapabilityStorage implements ITensuraEPCapability {
    private double ep;
    private double currentEP;
    private double spiritualHealth;
    @Nullable private String name;
    /**
     * Starts true; deserializeNBT falls back to this same default when its first check on the
     * nameable key fails.
     */
    private boolean nameable = true;
    private boolean majin;
    private boolean chaos;
    @Nullable private UUID permanentOwner;
    @Nullable private UUID temporaryOwner;
    private boolean skipEPDrop;
    /**
     * Kept free of duplicates by addNeutralTarget, and rebuilt from scratch on each load.
     */
    private final List<UUID> neutralTargets = new ArrayList<>();
    private int humanKill;

    public double getEP() {
        return this.ep;
    }

    /**
     * Posts UpdateEPEvent first: a listener may cancel the change or rewrite the new value.
     */
    public void setEP(LivingEntity entity, double ep) {
        UpdateEPEvent event = new UpdateEPEvent(entity, this.ep, ep);
        // A true result from post means the event was cancelled, so ep keeps its old value.
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // Stores whatever the listeners left in the event, e.g. old 100, asked 150, and a listener
        // that halves the gain leaves 125.
        this.ep = event.getNewEP();
    }

    public double getCurrentEP() {
        return this.currentEP;
    }

    public void setCurrentEP(LivingEntity entity, double ep) {
        // Unlike setEP, this posts no event, ignores the entity and does not bound the value by
        // the EP.
        this.currentEP = ep;
    }

    public double getSpiritualHealth() {
        return this.spiritualHealth;
    }

    public void setSpiritualHealth(double health) {
        this.spiritualHealth = health;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public boolean isNameable() {
        return this.nameable;
    }

    public void setNameable(boolean nameable) {
        this.nameable = nameable;
    }

    public boolean isMajin() {
        return this.majin;
    }

    public void setMajin(boolean majin) {
        this.majin = majin;
    }

    public boolean isChaos() {
        return this.chaos;
    }

    public void setChaos(boolean chaos) {
        this.chaos = chaos;
    }

    @Nullable
    public UUID getPermanentOwner() {
        return this.permanentOwner;
    }

    public void setPermanentOwner(@Nullable UUID owner) {
        this.permanentOwner = owner;
    }

    @Nullable
    public UUID getTemporaryOwner() {
        return this.temporaryOwner;
    }

    public void setTemporaryOwner(@Nullable UUID owner) {
        this.temporaryOwner = owner;
    }

    public boolean isSkipEPDrop() {
        return this.skipEPDrop;
    }

    public void setSkipEPDrop(boolean skip) {
        this.skipEPDrop = skip;
    }

    public void addNeutralTarget(UUID target) {
        // The contains check is a linear scan, so adding a UUID that is already listed changes
        // nothing.
        if (!this.neutralTargets.contains(target)) this.neutralTargets.add(target);
    }

    public int getHumanKill() {
        return this.humanKill;
    }

    public void setHumanKill(int humanKill) {
        this.humanKill = humanKill;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("EP", this.ep);
        tag.m_128347_("currentEP", this.currentEP);
        tag.m_128347_("spiritualHealth", this.spiritualHealth);
        // A null name is left out of the tag rather than stored empty; the owner UUIDs are treated
        // the same way.
        if (this.name != null) tag.m_128359_("name", this.name);
        tag.m_128379_("nameable", this.nameable);
        tag.m_128379_("majin", this.majin);
        tag.m_128379_("chaos", this.chaos);
        if (this.permanentOwner != null) tag.m_128362_("permanentOwner", this.permanentOwner);
        if (this.temporaryOwner != null) tag.m_128362_("temporaryOwner", this.temporaryOwner);
        tag.m_128379_("skipEPDrop", this.skipEPDrop);
        ListTag neutral = new ListTag();
        // Each UUID is saved in its string form, which deserializeNBT parses back.
        for (UUID target : this.neutralTargets) neutral.add(StringTag.valueOf(target.toString()));
        tag.m_128365_("neutralTargets", neutral);
        tag.m_128405_("humanKill", this.humanKill);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        this.ep = tag.m_128459_("EP");
        this.currentEP = tag.m_128459_("currentEP");
        this.spiritualHealth = tag.m_128459_("spiritualHealth");
        // Reads back as null when the name entry fails the check, matching a save written with no
        // name.
        this.name = tag.m_128425_("name", 8) ? tag.m_128461_("name") : null;
        this.nameable = !tag.m_128441_("nameable") || tag.m_128471_("nameable");
        this.majin = tag.m_128471_("majin");
        this.chaos = tag.m_128471_("chaos");
        this.permanentOwner = tag.m_128403_("permanentOwner") ? tag.m_128342_("permanentOwner") : null;
        this.temporaryOwner = tag.m_128403_("temporaryOwner") ? tag.m_128342_("temporaryOwner") : null;
        this.skipEPDrop = tag.m_128471_("skipEPDrop");
        // Cleared first, so loading replaces the list instead of appending to the targets already
        // held.
        this.neutralTargets.clear();
        ListTag neutral = tag.m_128437_("neutralTargets", 8);
        // UUID.fromString throws on a string that is not a valid UUID, which stops the load
        // partway.
        for (int i = 0; i < neutral.size(); ++i) this.neutralTargets.add(UUID.fromString(neutral.getString(i)));
        this.humanKill = tag.m_128451_("humanKill");
    }
}
