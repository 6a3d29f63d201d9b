package com.github.jalrovia.manascore.api.skills;

import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A skill as it sits in the skill registry. One object per registry entry; everything that
 * differs per holder (mastery, cooldown, toggle, mode, tag) lives on the {@link ManasSkillInstance}
 * the holder's storage keeps.
 * <br />
 * The hooks come in two forms. The plain forms ({@code onPressed(instance, entity)}) are the ones
 * most skills override; the forms taking a mode ({@code onPressed(instance, entity, keyNumber,
 * mode)}, mode counted from 0) are what the instance calls, and by default hand over to the plain
 * forms. A skill that tracks the mode itself overrides the moded forms.
 */
public class ManasSkill {
    /**
     * Shared by every holder, because there is one ManasSkill per registry entry. It is keyed by
     * attribute, so a second modifier for the same attribute replaces the first.
     */
    private final Map<Attribute, AttributeModifier> heldAttributeModifiers = new LinkedHashMap<>();

    public ManasSkillInstance createDefaultInstance() {
        return new ManasSkillInstance(this);
    }

    /**
     * The id this skill is registered under; null while it is not in the registry.
     */
    @Nullable
    public ResourceLocation getRegistryName() {
        // Looked up on every call, never cached.
        return SkillAPI.getSkillRegistry().getKey(this);
    }

    /**
     * Translated from {@code <namespace>.skill.<path>}; null while the skill is not registered.
     */
    @Nullable
    public MutableComponent getName() {
        ResourceLocation id = this.getRegistryName();
        // Example: id mymod:fire gives the key mymod.skill.fire.
        return id == null ? null : Component.m_237115_(id.m_135827_() + ".skill." + id.m_135815_());
    }

    /**
     * Translated from {@code <namespace>.skill.<path>.description}.
     */
    public MutableComponent getSkillDescription() {
        ResourceLocation id = this.getRegistryName();
        // Unlike getName, this never returns null; an unregistered skill gets an empty component.
        return id == null ? Component.m_237119_() : Component.m_237115_(id.m_135827_() + ".skill." + id.m_135815_() + ".description");
    }

    /**
     * Icons sit under {@code textures/skill/} of the skill's namespace, named by its path.
     */
    @Nullable
    public ResourceLocation getSkillIcon() {
        ResourceLocation id = this.getRegistryName();
        // Example: mymod:fire gives mymod:textures/skill/fire.png.
        return id == null ? null : new ResourceLocation(id.m_135827_(), "textures/skill/" + id.m_135815_() + ".png");
    }

    /**
     * Mastery runs from -100 (only unlocked) through 0 (learnt) to this value (mastered).
     */
    public int getMaxMastery() {
        return 100;
    }

    public boolean isMastered(ManasSkillInstance instance, LivingEntity entity) {
        // Compares against the instance's max mastery, and uses >= so a value past the max still
        // counts as mastered.
        return instance.getMastery() >= instance.getMaxMastery();
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    /**
     * Whether onTick runs for this instance every tick.
     */
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity, int mode) {
        // The mode is ignored by default; override this form for rules that differ per mode.
        return this.canIgnoreCoolDown(instance, entity);
    }

    public boolean canInteractSkill(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    /**
     * By default every mode goes by the skill's name.
     */
    public Component getModeName(ManasSkillInstance instance, int mode) {
        MutableComponent name = this.getName();
        // An empty component instead of null, so callers always get something to show.
        return name == null ? Component.m_237119_() : name;
    }

    /**
     * The learning points an instance still at negative mastery needs per mode before it is learnt.
     */
    public double getLearningPointRequirement(ManasSkillInstance instance, LivingEntity entity, int mode) {
        // The same requirement for every mode by default.
        return 100.0D;
    }

    /**
     * Whether a player at the given EP may acquire this skill.
     */
    public boolean checkAcquiringRequirement(Player entity, double newEP) {
        return true;
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity, int keyNumber, int mode) {
        // The key number and mode are dropped when handing over to the plain form.
        this.onPressed(instance, entity);
    }

    /**
     * Called every tick the skill is held; returning false ends the hold.
     */
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        return false;
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks, int mode) {
        return this.onHeld(instance, entity, heldTicks);
    }

    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
    }

    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks, int keyNumber, int mode) {
        this.onRelease(instance, entity, heldTicks);
    }

    /**
     * Whether scrolling while holding this skill goes to onScroll.
     */
    public boolean canScroll(ManasSkillInstance instance, LivingEntity entity, int mode) {
        return false;
    }

    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta) {
    }

    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta, int mode) {
        this.onScroll(instance, entity, delta);
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
    }

    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
    }

    /**
     * A modifier the holder gets while holding this skill down (see addHeldAttributeModifiers).
     */
    public void addHeldAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // UUID.fromString throws IllegalArgumentException on a malformed string. Every held
        // modifier has the same name, so only the UUID tells them apart and each needs its own.
        this.heldAttributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "manascore:held_skill", amount, operation));
    }

    public void addHeldAttributeModifiers(ManasSkillInstance instance, LivingEntity entity) {
        this.heldAttributeModifiers.forEach((attribute, modifier) -> {
            AttributeInstance attributeInstance = entity.m_21051_(attribute);
            // Checked first, so repeated calls add each modifier only once.
            if (attributeInstance != null && !attributeInstance.m_22109_(modifier)) attributeInstance.m_22118_(modifier);
        });
    }

    public void removeHeldAttributeModifiers(ManasSkillInstance instance, LivingEntity entity) {
        this.heldAttributeModifiers.forEach((attribute, modifier) -> {
            AttributeInstance attributeInstance = entity.m_21051_(attribute);
            // An entity lacking the attribute is skipped, as when adding.
            if (attributeInstance != null) attributeInstance.m_22130_(modifier);
        });
    }

    /**
     * The holder is being attacked; cancelling the event stops the attack.
     */
    public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event) {
    }

    /**
     * The holder hurts another entity.
     */
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity entity, LivingHurtEvent event) {
    }

    /**
     * The holder takes damage after armour and resistances.
     */
    public void onTakenDamage(ManasSkillInstance instance, LivingDamageEvent event) {
    }

    /**
     * A projectile is about to hit the holder.
     */
    public void onProjectileHit(ManasSkillInstance instance, LivingEntity entity, ProjectileImpactEvent event) {
    }

    /**
     * Returning false keeps the holder alive.
     */
    public boolean onDeath(ManasSkillInstance instance, LivingEntity entity, DamageSource source) {
        // By default the skill lets the death go ahead.
        return true;
    }
}
