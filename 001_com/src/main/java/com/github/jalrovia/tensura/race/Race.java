/*
 * Adapts races written against Player-only getters to the entity-based race API of DefaultRace.
 * Each final overload that takes a previous race instance and a LivingEntity ignores the instance
 * and forwards to the Player overload that a subclass overrides; for non-players it answers null
 * or an empty list. The abstract stat getters become attribute modifiers lazily, the first time
 * the race's modifiers are added or removed. The same conversions are offered again as config
 * defaults through an inner adapter. Evolution progress and the requirement lines both read one
 * requirement map, evaluated against the player's current race.
 */
package com.github.jalrovia.tensura.race;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.mojang.datafixers.util.Pair;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.config.race.RaceConfig;
import io.github.jalrovia.tensura.race.template.DefaultRace;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import io.github.jalrovia.tensura.storage.Alignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Compatibility base race exposing the legacy {@code com.github.jalrovia.tensura.race.Race} API.
 * Each legacy stat is added once as an additional {@link AttributeModifier} on top of the
 * modifiers of {@link DefaultRace}; see {@link #ensureLegacyAttributeModifiers()}.
 */
public abstract class Race extends DefaultRace {
    /**
     * Fixed ids, one per legacy stat, under which ensureLegacyAttributeModifiers registers its
     * modifiers.
     */
    private static final ResourceLocation LEGACY_MAX_HEALTH = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_max_health");
    private static final ResourceLocation LEGACY_SCALE = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_scale");
    private static final ResourceLocation LEGACY_ATTACK_DAMAGE = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_attack_damage");
    private static final ResourceLocation LEGACY_ATTACK_SPEED = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_attack_speed");
    private static final ResourceLocation LEGACY_KNOCKBACK = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_knockback");
    private static final ResourceLocation LEGACY_MOVEMENT = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_movement");
    private static final ResourceLocation LEGACY_JUMP = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_jump");
    private static final ResourceLocation LEGACY_SPIRITUAL_HEALTH = ResourceLocation.fromNamespaceAndPath("renritix", "legacy_race_spiritual_health");
    /**
     * Spiritual health a race keeps when it adds no modifier; the spiritual delta is measured from
     * this value.
     */
    private static final double VANILLA_BASE_SPIRITUAL_HEALTH = 60D;
    /**
     * Held per Race object, so each race instance registers its legacy modifiers only once.
     */
    private boolean legacyModifiersInitialized;

    protected Race(ManasRace.Difficulty difficulty) {
        super(difficulty);
    }

    /**
     * Whole max health; the modifier adds its offset from 20, so 30 adds +10 and 16 adds -4.
     */
    public abstract double getBaseHealth();

    /**
     * Half of this value becomes the scale, so 3.0 gives a scale of 1.5, added as +0.5.
     */
    public abstract float getPlayerSize();

    public abstract double getBaseAttackDamage();

    /**
     * Offset from 4.0 before use, so 3.2 adds -0.8.
     */
    public abstract double getBaseAttackSpeed();

    public abstract double getKnockbackResistance();

    public abstract double getJumpHeight();

    /**
     * Offset from 0.1 before use, so 0.13 adds +0.03.
     */
    public abstract double getMovementSpeed();

    public abstract double getSprintSpeed();

    /**
     * A value of 0 or less means the race names no spiritual health; the spiritual modifier and
     * getAdditionalSpiritualHealth then add nothing.
     */
    public double getBaseSpiritualHealth() {
        return 0.0D;
    }

    public boolean isMajin() {
        return false;
    }

    @Override
    public Alignment getAlignment() {
        // Majin races report MAJIN whatever the parent would answer.
        return this.isMajin() ? Alignment.MAJIN : super.getAlignment();
    }

    /**
     * Subclasses override this; the entity overload and isIntrinsicSkill both call it.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        return new ArrayList<>();
    }

    /**
     * null means no evolution of this kind; the entity overload below passes it through unchanged.
     */
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    /**
     * Progress toward evolving into this race, 0 to 100: each evolution requirement adds its weight
     * times its progress (counted up to 1), measured against the player's current race.
     */
    public double getEvolutionPercentage(Player player) {
        // With no current race this is null, and the requirements receive null as the previous
        // race.
        ManasRaceInstance previous = currentRaceOf(player);
        double percentage = 0.0D;
        for (Map.Entry<EvolutionRequirement, Float> requirement : this.getEvolutionRequirements(previous, player).entrySet()) {
            // Each progress is capped at 1 and then weighted. For example, weights 60 and 40 with
            // progress 1.5 and 0.5 give 60 + 20 = 80.
            percentage += Math.min(requirement.getKey().getProgress(previous, player), 1.0F) * requirement.getValue();
        }
        return percentage;
    }

    /**
     * One line per evolution requirement.
     */
    public List<Component> getRequirementsForRendering(Player player) {
        ManasRaceInstance previous = currentRaceOf(player);
        List<Component> requirements = new ArrayList<>();
        // Only the keys are used here; the weights matter only to getEvolutionPercentage.
        for (EvolutionRequirement requirement : this.getEvolutionRequirements(previous, player).keySet()) {
            requirements.add(requirement.getRequirementComponent(previous, player));
        }
        return requirements;
    }

    @Nullable
    private static ManasRaceInstance currentRaceOf(Player player) {
        // Each call wraps the current race in a new instance, so nothing is cached between calls.
        Race current = TensuraPlayerCapability.getRace(player);
        return current == null ? null : new ManasRaceInstance(current);
    }

    protected List<Pair<Component, Float>> getRequirementProgresses(Player player) {
        return List.of();
    }

    public List<Race> getPreviousEvolutions(Player player) {
        return new ArrayList<>();
    }

    /**
     * Reached through onActivateAbility, and only for players.
     */
    public void raceAbility(Player player) {
    }

    /**
     * Runs every tick for a player of this race.
     */
    public void raceTick(Player player) {
    }

    public double getMinBaseAura() {
        // The first value of the aura range pair is the minimum and the second is the maximum; the
        // magicule getters below follow the same order.
        return this.getBaseAuraRange().getFirst();
    }

    public double getMaxBaseAura() {
        return this.getBaseAuraRange().getSecond();
    }

    public double getMinBaseMagicule() {
        return this.getBaseMagiculeRange().getFirst();
    }

    public double getMaxBaseMagicule() {
        return this.getBaseMagiculeRange().getSecond();
    }

    /**
     * Spiritual health is (base health + this) times the multiplier below. A race that names its
     * whole spiritual health ({@link #getBaseSpiritualHealth()}, the addon's races) adds what lifts
     * its base health to that, e.g. 60 over a base health of 24 adds 36.
     */
    public double getAdditionalSpiritualHealth() {
        // A non-positive base spiritual health adds nothing. A named value below base health gives
        // a negative addition, so 20 over 24 gives -4.
        return this.getBaseSpiritualHealth() > 0.0D ? this.getBaseSpiritualHealth() - this.getBaseHealth() : 0.0D;
    }

    public double getSpiritualHealthMultiplier() {
        // The default of 1 leaves base health plus the additional amount unchanged.
        return 1.0D;
    }

    /**
     * Aura and magicule gained on evolving into this race.
     */
    public double getAuraEvolutionReward() {
        return 0.0D;
    }

    public double getManaEvolutionReward() {
        return 0.0D;
    }

    /**
     * Where a player of this race respawns.
     */
    public ResourceKey<Level> getRespawnDimension() {
        return Level.f_46428_;
    }

    public boolean isSpiritual() {
        return false;
    }

    public boolean isDivine() {
        return false;
    }

    public boolean canFly() {
        return false;
    }

    /**
     * Whether a player of this race always gets an elemental spirit.
     */
    public boolean hasGuaranteeElemental() {
        return false;
    }

    /**
     * Percent chance of bonding with an elemental spirit of the given level: 50 for lesser, 30 for
     * medium, 20 for greater.
     */
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        // A switch expression over the enum must cover every constant, so a new SpiritLevel needs
        // a case here.
        return switch (level) {
            case LESSER -> 50.0D;
            case MEDIUM -> 30.0D;
            case GREATER -> 20.0D;
        };
    }

    public boolean isIntrinsicSkill(Player player, ManasSkill skill) {
        // Membership is tested by equals on a freshly built list, so each check calls
        // getIntrinsicSkills again.
        return this.getIntrinsicSkills(player).contains(skill);
    }

    public final List<ManasSkill> getIntrinsicSkills(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The copy widens the subclass's List<TensuraSkill> to List<ManasSkill> and keeps
            // callers from changing the list the subclass returned.
            return new ArrayList<>(this.getIntrinsicSkills(player));
        }
        return new ArrayList<>();
    }

    @Override
    @Nullable
    public final Race getDefaultEvolution(ManasRaceInstance previous, LivingEntity entity) {
        // Non-players have no evolution, and previous is not consulted.
        if (entity instanceof Player player) {
            return this.getDefaultEvolution(player);
        }
        return null;
    }

    @Override
    @Nullable
    public final Race getAwakeningEvolution(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            return this.getAwakeningEvolution(player);
        }
        return null;
    }

    @Override
    @Nullable
    public final Race getHarvestFestivalEvolution(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            return this.getHarvestFestivalEvolution(player);
        }
        return null;
    }

    public final List<ManasRace> getNextEvolutions(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The copy widens List<Race> to List<ManasRace>; non-players get an empty list.
            return new ArrayList<>(this.getNextEvolutions(player));
        }
        return new ArrayList<>();
    }

    public final List<ManasRace> getPreviousEvolutions(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            return new ArrayList<>(this.getPreviousEvolutions(player));
        }
        return new ArrayList<>();
    }

    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // An empty map makes the percentage 0 and the rendered list empty.
        return Map.of();
    }

    public io.github.jalrovia.tensura.config.race.RaceConfig.Default getDefaultConfig() {
        // Each call returns a new adapter, which reads the live getters rather than a snapshot.
        return new RaceConfigAdapter();
    }

    public void onActivateAbility(ManasRaceInstance previous, LivingEntity entity) {
        // Only players trigger raceAbility.
        if (entity instanceof Player player) {
            this.raceAbility(player);
        }
    }

    @Override
    public void addAttributeModifiers(ManasRaceInstance previous, LivingEntity entity) {
        // Both add and remove call this first, so whichever runs first registers the legacy
        // modifiers before the parent works on them.
        this.ensureLegacyAttributeModifiers();
        super.addAttributeModifiers(previous, entity);
    }

    @Override
    public void removeAttributeModifiers(ManasRaceInstance previous, LivingEntity entity) {
        this.ensureLegacyAttributeModifiers();
        super.removeAttributeModifiers(previous, entity);
    }

    private void ensureLegacyAttributeModifiers() {
        if (this.legacyModifiersInitialized) {
            return;
        }

        // The flag is set before registering, so later add and remove calls go straight to the
        // parent.
        this.legacyModifiersInitialized = true;
        // Unlike scale and spiritual health, these six modifiers are registered even when their
        // value is 0; for example, a base health of 20 adds 0.
        this.addAttributeModifier(Attributes.MAX_HEALTH, LEGACY_MAX_HEALTH, this.getBaseHealth() - 20.0D, AttributeModifier.Operation.ADD_VALUE);
        // Attack damage, knockback resistance and jump height are added whole, with no baseline
        // subtracted.
        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, LEGACY_ATTACK_DAMAGE, this.getBaseAttackDamage(), AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, LEGACY_ATTACK_SPEED, this.getBaseAttackSpeed() - 4.0D, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, LEGACY_KNOCKBACK, this.getKnockbackResistance(), AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED, LEGACY_MOVEMENT, this.getMovementSpeed() - 0.1D, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.JUMP_STRENGTH, LEGACY_JUMP, this.getJumpHeight(), AttributeModifier.Operation.ADD_VALUE);

        // Default getter returns 0, meaning the race names no spiritual health and keeps the 60
        // base.
        double spiritualDelta = this.getBaseSpiritualHealth() - VANILLA_BASE_SPIRITUAL_HEALTH;
        // A base spiritual health of 100 adds +40, exactly 60 adds nothing, and 0 is skipped by
        // the first check although its delta is -60.
        if (this.getBaseSpiritualHealth() > 0.0D && Math.abs(spiritualDelta) > 0.0001D) {
            this.addAttributeModifier(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH, LEGACY_SPIRITUAL_HEALTH, spiritualDelta, AttributeModifier.Operation.ADD_VALUE);
        }

        // Legacy player size is twice the scale; offset against the default scale of 1.0.
        double scaleDelta = this.getPlayerSize() / 2.0F - 1.0D;
        // A size of 2.0 gives a delta of 0 and no modifier; a size of 1.0 gives -0.5.
        if (Math.abs(scaleDelta) > 0.0001D) {
            this.addAttributeModifier(Attributes.SCALE, LEGACY_SCALE, scaleDelta, AttributeModifier.Operation.ADD_VALUE);
        }
    }

    /**
     * Exposes this race's legacy stat getters as a {@link RaceConfig.Default}.
     */
    private class RaceConfigAdapter extends io.github.jalrovia.tensura.config.race.RaceConfig.Default {

        /**
         * Same range pairs as getMinBaseAura and its siblings.
         */
        public double getMinAura() {
            return Race.this.getBaseAuraRange().getFirst();
        }

        public double getMaxAura() {
            return Race.this.getBaseAuraRange().getSecond();
        }

        public double getMinMagicule() {
            return Race.this.getBaseMagiculeRange().getFirst();
        }

        public double getMaxMagicule() {
            return Race.this.getBaseMagiculeRange().getSecond();
        }

        /**
         * Same conversions as the modifiers, but these values are returned even when 0, where the
         * scale modifier would be skipped.
         */
        public double getSize() {
            return Race.this.getPlayerSize() / 2.0F - 1.0D;
        }

        public double getMaxHealth() {
            return Race.this.getBaseHealth() - 20.0D;
        }

        public double getMaxSpiritualHealth() {
            // Returns the named spiritual health itself, not the delta from 60 that the modifier
            // uses; it is 0 for races that name none.
            return Race.this.getBaseSpiritualHealth();
        }

        public double getAttack() {
            return Race.this.getBaseAttackDamage();
        }

        public double getAttackSpeed() {
            return Race.this.getBaseAttackSpeed() - 4.0D;
        }

        public double getKnockbackResistance() {
            return Race.this.getKnockbackResistance();
        }

        public double getMovementSpeed() {
            return Race.this.getMovementSpeed() - 0.1D;
        }

        public double getSwimSpeed() {
            // Legacy races give no swim speed offset.
            return 0.0D;
        }
    }
}
