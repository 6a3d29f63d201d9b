package com.github.jalrovia.manascore.api.skills;

import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;

import io.github.jalrovia.manascore.skill.api.SkillEvents;

import dev.architectury.event.EventResult;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.Nullable;

/**
 * One holder's copy of a skill: mastery, cooldowns, toggle, mode, removal time and a free tag.
 * It is written to and read from NBT with the holder's {@link com.github.jalrovia.manascore.api.skills.capability.SkillStorage}.
 * <br />
 * Mastery below 0 means the skill is unlocked but still being learnt. The mode is counted from 1;
 * the moded hooks of the skill get it counted from 0. Cooldowns are kept in ticks: the
 * instance-wide one is set and read in seconds, the per-mode ones are set in ticks.
 */
public class ManasSkillInstance {
    private final ManasSkill skill;
    private int mastery;
    private int coolDown;
    /**
     * Keyed by mode counted from 0, with values in ticks; only modes with time left stay in the
     * map.
     */
    private final Map<Integer, Integer> modeCoolDowns = new HashMap<>();
    private boolean toggled;
    /**
     * Counted from 1; every hook is handed mode - 1.
     */
    private int mode = 1;
    /**
     * -1 means the skill stays; 0 or more counts down to removal.
     */
    private int removeTime = -1;
    @Nullable
    private CompoundTag tag;
    /**
     * Set by the setters; the countdown methods never set it.
     */
    private boolean dirty;

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return this.skill;
    }

    @Nullable
    public ResourceLocation getSkillId() {
        return this.skill.getRegistryName();
    }

    /**
     * A fresh instance of the same skill carrying the same saved state.
     */
    @Override
    public ManasSkillInstance clone() {
        ManasSkillInstance clone = this.skill.createDefaultInstance();
        // Built through toNBT and deserialize, so the clone shares no cooldown map with this one
        // and starts not dirty, since dirty is never saved.
        clone.deserialize(this.toNBT());
        return clone;
    }

    public CompoundTag toNBT() {
        CompoundTag nbt = new CompoundTag();
        ResourceLocation id = this.getSkillId();
        nbt.m_128359_("skill", id == null ? "" : id.toString());
        nbt.m_128405_("Mastery", this.mastery);
        nbt.m_128405_("CoolDown", this.coolDown);
        CompoundTag modes = new CompoundTag();
        // NBT keys are strings, so the mode numbers are written as text and parsed back in
        // deserialize.
        this.modeCoolDowns.forEach((mode, ticks) -> modes.m_128405_(String.valueOf(mode), ticks));
        nbt.m_128365_("ModeCoolDowns", modes);
        nbt.m_128379_("Toggled", this.toggled);
        nbt.m_128405_("Mode", this.mode);
        nbt.m_128405_("RemoveTime", this.removeTime);
        if (this.tag != null) nbt.m_128365_("tag", this.tag.m_6426_());
        return nbt;
    }

    /**
     * Loads the state toNBT wrote; the skill itself is not changed.
     */
    public void deserialize(CompoundTag nbt) {
        this.mastery = nbt.m_128451_("Mastery");
        this.coolDown = nbt.m_128451_("CoolDown");
        this.modeCoolDowns.clear();
        CompoundTag modes = nbt.m_128469_("ModeCoolDowns");
        // Integer.parseInt throws NumberFormatException on a key that is not a number, so only
        // keys written by toNBT load.
        for (String key : modes.m_128431_()) this.modeCoolDowns.put(Integer.parseInt(key), modes.m_128451_(key));
        this.toggled = nbt.m_128471_("Toggled");
        // Missing keys fall back to mode 1 and removal time -1, so such data loads as a skill that
        // stays, in its first mode.
        this.mode = nbt.m_128441_("Mode") ? nbt.m_128451_("Mode") : 1;
        this.removeTime = nbt.m_128441_("RemoveTime") ? nbt.m_128451_("RemoveTime") : -1;
        this.tag = nbt.m_128425_("tag", 10) ? nbt.m_128469_("tag").m_6426_() : null;
    }

    /**
     * Null when the saved skill id is not in the registry.
     */
    @Nullable
    public static ManasSkillInstance fromNBT(CompoundTag nbt) {
        ResourceLocation id = ResourceLocation.m_135820_(nbt.m_128461_("skill"));
        ManasSkill skill = id == null ? null : SkillAPI.getSkillRegistry().getValue(id);
        // An id not in the registry yields null, and callers must drop that entry.
        if (skill == null) return null;
        ManasSkillInstance instance = skill.createDefaultInstance();
        instance.deserialize(nbt);
        return instance;
    }

    public void markDirty() {
        this.dirty = true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void resetDirty() {
        this.dirty = false;
    }

    @Nullable
    public CompoundTag getTag() {
        return this.tag;
    }

    public CompoundTag getOrCreateTag() {
        if (this.tag == null) this.tag = new CompoundTag();
        return this.tag;
    }

    public int getMastery() {
        return this.mastery;
    }

    public void setMastery(int mastery) {
        this.mastery = mastery;
        this.markDirty();
    }

    public void setMastery(double mastery) {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        this.setMastery((int) mastery);
    }

    public int getMaxMastery() {
        return this.skill.getMaxMastery();
    }

    public boolean isMastered(LivingEntity entity) {
        return this.skill.isMastered(this, entity);
    }

    /**
     * Remaining instance-wide cooldown in whole seconds, rounded up.
     */
    public int getCoolDown() {
        // Rounds up: 21 ticks give 2 seconds, 20 give 1, 0 gives 0.
        return (this.coolDown + 19) / 20;
    }

    public void setCoolDown(int seconds) {
        // Negative seconds count as 0; 3 seconds store 60 ticks. Beyond about 107 million seconds
        // the int overflows.
        this.coolDown = Math.max(seconds, 0) * 20;
        this.markDirty();
    }

    /**
     * Cooldown of one mode (counted from 0), in ticks.
     */
    public void setCoolDown(int ticks, int mode) {
        // Zero or less removes the entry instead of storing it, so the map holds only running
        // cooldowns.
        if (ticks <= 0) this.modeCoolDowns.remove(mode);
        else this.modeCoolDowns.put(mode, ticks);
        this.markDirty();
    }

    public int getCoolDown(int mode) {
        return this.modeCoolDowns.getOrDefault(mode, 0);
    }

    /**
     * The instance-wide cooldown, or the cooldown of the current mode, is running.
     */
    public boolean onCoolDown() {
        // mode - 1 because the per-mode map counts modes from 0 while this.mode counts from 1.
        return this.coolDown > 0 || this.getCoolDown(this.mode - 1) > 0;
    }

    /**
     * Runs every cooldown down by the given number of ticks. Changes are not marked dirty: the
     * client counts down on its own.
     */
    public void decreaseCoolDown(int ticks) {
        // The clamp keeps a large step from going below 0.
        if (this.coolDown > 0) this.coolDown = Math.max(this.coolDown - ticks, 0);
        this.modeCoolDowns.replaceAll((mode, left) -> Math.max(left - ticks, 0));
        // Finished modes are dropped, matching what setCoolDown does for 0.
        this.modeCoolDowns.values().removeIf(left -> left <= 0);
    }

    public boolean isToggled() {
        return this.toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        this.markDirty();
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.markDirty();
    }

    /**
     * Ticks until a temporary skill is forgotten; -1 for a skill that stays.
     */
    public int getRemoveTime() {
        return this.removeTime;
    }

    public void setRemoveTime(int removeTime) {
        this.removeTime = removeTime;
        this.markDirty();
    }

    public boolean isTemporarySkill() {
        // 0 still counts as temporary; it is the run-out state that decreaseRemoveTime reports.
        return this.removeTime >= 0;
    }

    /**
     * Counts the removal time down by one tick; true once a temporary skill has run out.
     */
    public boolean decreaseRemoveTime() {
        if (this.removeTime < 0) return false;
        // Stays at 0 once reached, so every later call returns true until the time is set again.
        if (this.removeTime > 0) --this.removeTime;
        return this.removeTime == 0;
    }

    public boolean canInteractSkill(LivingEntity entity) {
        return this.skill.canInteractSkill(this, entity);
    }

    public boolean canIgnoreCoolDown(LivingEntity entity) {
        return this.skill.canIgnoreCoolDown(this, entity, this.mode - 1);
    }

    public boolean canBeToggled(LivingEntity entity) {
        return this.skill.canBeToggled(this, entity);
    }

    public boolean canTick(LivingEntity entity) {
        return this.skill.canTick(this, entity);
    }

    /**
     * A listener of {@link SkillEvents#TOGGLE_SKILL} that answers false puts the toggle back.
     */
    public void onToggleOn(LivingEntity entity) {
        // On a veto the skill's hook is not called at all.
        if (this.toggleVetoed(entity)) return;
        this.skill.onToggleOn(this, entity);
    }

    public void onToggleOff(LivingEntity entity) {
        if (this.toggleVetoed(entity)) return;
        this.skill.onToggleOff(this, entity);
    }

    private boolean toggleVetoed(LivingEntity entity) {
        EventResult result = SkillEvents.TOGGLE_SKILL.invoker().toggleSkill(this, entity);
        if (!result.isFalse()) return false;
        // Flips the stored toggle, which also marks the instance dirty. This only puts it back if
        // the caller changed the toggle before this call.
        this.setToggled(!this.toggled);
        return true;
    }

    public void onTick(LivingEntity entity) {
        this.skill.onTick(this, entity);
    }

    public void onPressed(LivingEntity entity) {
        this.onPressed(entity, -1);
    }

    /**
     * A listener of {@link SkillEvents#ACTIVATE_SKILL} that answers false stops the press.
     */
    public void onPressed(LivingEntity entity, int keyNumber) {
        // The listener and the skill both get the mode counted from 0.
        if (SkillEvents.ACTIVATE_SKILL.invoker().activateSkill(this, entity, keyNumber, this.mode - 1).isFalse()) return;
        this.skill.onPressed(this, entity, keyNumber, this.mode - 1);
    }

    public boolean onHeld(LivingEntity entity, int heldTicks) {
        return this.skill.onHeld(this, entity, heldTicks, this.mode - 1);
    }

    public void onRelease(LivingEntity entity, int heldTicks, int keyNumber) {
        this.skill.onRelease(this, entity, heldTicks, keyNumber, this.mode - 1);
    }

    public void onScroll(LivingEntity entity, double delta) {
        this.skill.onScroll(this, entity, delta, this.mode - 1);
    }

    public void onLearnSkill(LivingEntity entity, UnlockSkillEvent event) {
        this.skill.onLearnSkill(this, entity, event);
    }

    public void onSkillMastered(LivingEntity entity) {
        this.skill.onSkillMastered(this, entity);
    }

    public void addHeldAttributeModifiers(LivingEntity entity) {
        this.skill.addHeldAttributeModifiers(this, entity);
    }

    public void removeHeldAttributeModifiers(LivingEntity entity) {
        this.skill.removeHeldAttributeModifiers(this, entity);
    }

    public void onBeingDamaged(LivingAttackEvent event) {
        this.skill.onBeingDamaged(this, event);
    }

    public void onDamageEntity(LivingEntity entity, LivingHurtEvent event) {
        this.skill.onDamageEntity(this, entity, event);
    }

    public void onTakenDamage(LivingDamageEvent event) {
        this.skill.onTakenDamage(this, event);
    }

    public void onProjectileHit(LivingEntity entity, ProjectileImpactEvent event) {
        this.skill.onProjectileHit(this, entity, event);
    }

    public boolean onDeath(LivingEntity entity, DamageSource source) {
        return this.skill.onDeath(this, entity, source);
    }
}
