/*
 * Collects the static helpers that skills call: effects that remember who applied them, drains and
 * gains of magicule, aura and EP, pay-or-refuse cost checks, ray and box targeting, subordinate
 * commands, moves between levels, and pushes. Players keep separate magicule and aura pools in
 * TensuraPlayerCapability, while other living entities hold one EP pool in TensuraEPCapability, so
 * most energy methods branch on Player and let EP stand for both pools. The drain and gain
 * methods, addEffectWithSource and the subordinate commands first redirect a multipart entity to
 * its head through ILivingPartEntity.checkForHead. Each drain posts an EnergyDrainEvent whose
 * cancellation aborts it and whose amount replaces the argument, and player branches sync the
 * capability after changing it.
 */
package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.api.entity.subclass.ILivingPartEntity;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.event.EnergyDrainEvent;
import com.github.jalrovia.tensura.event.EnergyRegenerateTickEvent;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class SkillHelper {
    /**
     * Builds a translatable tooltip that inserts skillName into the coming_soon_feature key and
     * colours the whole text gold.
     */
    public static Component comingSoon(String skillName) {
        return Component.m_237110_("tooltip.tensura.coming_soon_feature", new Object[]{skillName}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD));
    }

    /**
     * Uses the same gold styling as the one-argument form, but with the plain coming_soon key and
     * no argument.
     */
    public static Component comingSoon() {
        return Component.m_237115_("tooltip.tensura.coming_soon").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD));
    }

    /**
     * Only a Player receives the message, sent through m_5661_ with a false flag; any other living
     * entity is ignored without error.
     */
    public static void comingSoonMessage(LivingEntity entity, Component component) {
        if (entity instanceof Player) {
            Player ps = (Player)entity;
            ps.m_5661_(component, false);
        }

    }

    /**
     * Wraps comingSoon(skillName) so a caller can notify in a single call.
     */
    public static void comingSoonMessage(LivingEntity entity, String skillName) {
        comingSoonMessage(entity, comingSoon(skillName));
    }

    public static void comingSoonMessage(LivingEntity entity) {
        comingSoonMessage(entity, comingSoon());
    }

    /**
     * Returns true only when three things hold: source differs from target, TensuraGameRules
     * reports labyrinth PvP off for this pair, and the effect's category is HARMFUL or NEUTRAL.
     * Self-applied effects and beneficial effects therefore always pass, even inside a labyrinth
     * with PvP off.
     */
    private static boolean isLabyrinthPvpOff(MobEffect effect, LivingEntity target, @Nullable Entity source) {
        if (source == target) {
            return false;
        } else if (!TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
            return false;
        } else {
            return effect.m_19483_() != MobEffectCategory.HARMFUL && effect.m_19483_() != MobEffectCategory.NEUTRAL ? false : true;
        }
    }

    /**
     * Applies an effect while recording source as its cause in TensuraEffectsCapability, on the
     * head of a multipart target. Example without ignoreSameLevel: the target holds amplifier 1
     * and the new instance has 1, so only the source is refreshed. Existing 2 against new 1
     * changes nothing. Existing 0 against new 1 records the source and applies the new instance.
     */
    public static void addEffectWithSource(LivingEntity target, LivingEntity source, MobEffectInstance mobEffectInstance, boolean ignoreSameLevel) {
        if (!isLabyrinthPvpOff(mobEffectInstance.m_19544_(), target, source)) {
            target = ILivingPartEntity.checkForHead(target);
            MobEffectInstance targetEffect = target.m_21124_(mobEffectInstance.m_19544_());
            // With ignoreSameLevel true this test always fails, so even a weaker or equal instance
            // takes the apply branch and is passed to m_147207_.
            if (targetEffect != null && targetEffect.m_19564_() >= mobEffectInstance.m_19564_() && !ignoreSameLevel) {
                if (targetEffect.m_19564_() == mobEffectInstance.m_19564_()) {
                    TensuraEffectsCapability.setEffectSource(target, source, mobEffectInstance.m_19544_());
                }
            } else {
                // The source is stored before m_147207_ is called, so the record is already in
                // place when the effect is added.
                TensuraEffectsCapability.setEffectSource(target, source, mobEffectInstance.m_19544_());
                target.m_147207_(mobEffectInstance, source);
            }

        }
    }

    /**
     * Makes the same decision as the instance-based overload, comparing against amplifier. The
     * MobEffectInstance is only built when it will be applied, using the given duration and the
     * ambient, visible and showIcon flags.
     */
    public static void addEffectWithSource(LivingEntity target, LivingEntity source, MobEffect mobEffect, int duration, int amplifier, boolean ignoreSameLevel, boolean ambient, boolean visible, boolean showIcon) {
        if (!isLabyrinthPvpOff(mobEffect, target, source)) {
            target = ILivingPartEntity.checkForHead(target);
            MobEffectInstance targetEffect = target.m_21124_(mobEffect);
            if (targetEffect != null && targetEffect.m_19564_() >= amplifier && !ignoreSameLevel) {
                if (targetEffect.m_19564_() == amplifier) {
                    TensuraEffectsCapability.setEffectSource(target, source, mobEffect);
                }
            } else {
                TensuraEffectsCapability.setEffectSource(target, source, mobEffect);
                target.m_147207_(new MobEffectInstance(mobEffect, duration, amplifier, ambient, visible, showIcon), source);
            }

        }
    }

    /**
     * Defaults all three display flags to false.
     */
    public static void addEffectWithSource(LivingEntity target, LivingEntity source, MobEffect mobEffect, int duration, int amplifier, boolean ignoreSameLevel) {
        addEffectWithSource(target, source, mobEffect, duration, amplifier, ignoreSameLevel, false, false, false);
    }

    /**
     * Also turns ignoreSameLevel off, so an equal or stronger existing level blocks the new one.
     */
    public static void addEffectWithSource(LivingEntity target, LivingEntity source, MobEffect mobEffect, int duration, int amplifier) {
        addEffectWithSource(target, source, mobEffect, duration, amplifier, false);
    }

    /**
     * Routes by source type. A living source goes through addEffectWithSource with ignoreSameLevel
     * false and gets the labyrinth check, head redirection and source record. A null or non-living
     * source skips all three, and the instance is handed straight to the target.
     */
    public static void checkThenAddEffectSource(LivingEntity target, @Nullable Entity source, MobEffectInstance mobEffectInstance) {
        if (source instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)source;
            addEffectWithSource(target, living, mobEffectInstance, false);
        } else {
            target.m_147207_(mobEffectInstance, source);
        }

    }

    /**
     * Routes the same way. The non-living path builds the instance with all display flags false,
     * matching the defaults of the living path.
     */
    public static void checkThenAddEffectSource(LivingEntity target, @Nullable Entity source, MobEffect mobEffect, int duration, int amplifier) {
        if (source instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)source;
            addEffectWithSource(target, living, mobEffect, duration, amplifier, false);
        } else {
            target.m_147207_(new MobEffectInstance(mobEffect, duration, amplifier, false, false, false), source);
        }

    }

    /**
     * Routes the same way with caller-chosen display flags; ignoreSameLevel stays false.
     */
    public static void checkThenAddEffectSource(LivingEntity target, @Nullable Entity source, MobEffect mobEffect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        if (source instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)source;
            addEffectWithSource(target, living, mobEffect, duration, amplifier, false, ambient, visible, showIcon);
        } else {
            target.m_147207_(new MobEffectInstance(mobEffect, duration, amplifier, ambient, visible, showIcon), source);
        }

    }

    /**
     * In this full form every flag, including ignoreSameLevel, reaches the living-source path. The
     * non-living path has no level comparison at all, so ignoreSameLevel has no effect there.
     */
    public static void checkThenAddEffectSource(LivingEntity target, @Nullable Entity source, MobEffect mobEffect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon, boolean ignoreSameLevel) {
        if (source instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)source;
            addEffectWithSource(target, living, mobEffect, duration, amplifier, ignoreSameLevel, ambient, visible, showIcon);
        } else {
            target.m_147207_(new MobEffectInstance(mobEffect, duration, amplifier, ambient, visible, showIcon), source);
        }

    }

    /**
     * Removes for free: with both costs at zero, every matching effect is removed and no energy is
     * charged.
     */
    public static boolean removePredicateEffect(LivingEntity living, Predicate<MobEffect> predicate) {
        return removePredicateEffect(living, predicate, 0.0D);
    }

    public static boolean removePredicateEffect(LivingEntity living, Predicate<MobEffect> predicate, double costMagicule) {
        return removePredicateEffect(living, predicate, costMagicule, 0.0D);
    }

    /**
     * Removes each active effect whose MobEffect passes predicate, optionally charging magicule
     * and aura for each one. Returns true when at least one matching effect was actually removed,
     * and false when none was.
     */
    public static boolean removePredicateEffect(LivingEntity living, Predicate<MobEffect> predicate, double costMagicule, double costAura) {
        boolean outOfEnergy = false;
        // List.copyOf snapshots the active effects, so m_21195_ can remove entries while the loop
        // walks the copy.
        Iterator iterator = List.copyOf(living.m_21220_()).iterator();

        while(true) {
            MobEffectInstance effectInstance;
            int amplifier;
            // Skips ahead to the next effect that passes predicate; when none remain, the
            // accumulated result is returned.
            do {
                if (!iterator.hasNext()) {
                    return outOfEnergy;
                }

                effectInstance = (MobEffectInstance)iterator.next();
            } while(!predicate.test(effectInstance.m_19544_()));

            // Costs scale with the effect level
            amplifier = effectInstance.m_19564_() + 1;
            // Costs are tried in order, magicule then aura, and each is charged only when its base
            // cost is positive. Example: costMagicule 10 on an amplifier 2 effect charges 30. If
            // magicule cannot be paid, aura is not tried and the effect stays. If magicule is paid
            // but aura is not, the effect also stays, and the magicule that outOfMagicule already
            // deducted is not given back.
            if ((!(costMagicule > 0.0D) || !outOfMagicule(living, costMagicule * (double)amplifier)) && (!(costAura > 0.0D) || !outOfAura(living, costAura * (double)amplifier)) && living.m_21195_(effectInstance.m_19544_())) {
                outOfEnergy = true;
            }
        }
    }

    /**
     * Lowers an effect's amplifier by levels and keeps its remaining duration and display flags.
     * Example: amplifier 2 minus 1 leaves amplifier 1, while amplifier 1 minus 3 would go below 0,
     * so the effect is removed entirely. Nothing happens when the entity lacks the effect. This
     * method works on entity itself, not on its head.
     */
    public static void removeLevelsOfEffect(LivingEntity entity, MobEffect mobEffect, int levels) {
        MobEffectInstance instance = entity.m_21124_(mobEffect);
        if (instance != null) {
            int curAmplifier = instance.m_19564_();
            if (curAmplifier - levels < 0) {
                entity.m_21195_(mobEffect);
            } else {
                int duration = instance.m_19557_();
                boolean ambient = instance.m_19571_();
                boolean visible = instance.m_19572_();
                boolean showIcon = instance.m_19575_();
                // The old instance is removed before the lowered copy is added, so the copy is
                // added to an entity that no longer holds the effect.
                entity.m_21195_(mobEffect);
                entity.m_7292_(new MobEffectInstance(mobEffect, duration, curAmplifier - levels, ambient, visible, showIcon));
            }
        }
    }

    /**
     * Drains current EP only: max EP is left alone and the NO_ENERGY_DRAIN tag is respected.
     */
    public static void reduceEP(LivingEntity target, @Nullable LivingEntity source, double amount, boolean percent) {
        reduceEP(target, source, amount, percent, false);
    }

    /**
     * Lowers the EP pool in TensuraEPCapability and kills the holder when it goes below zero. The
     * call is dropped when amount is zero or negative, when target fails m_6084_, when its type
     * carries NO_ENERGY_DRAIN (ignored if withMax is true), or when labyrinth PvP rules forbid
     * source from affecting target. withMax lowers the maximum through setEP; otherwise current EP
     * is lowered through setCurrentEP.
     */
    public static void reduceEP(LivingEntity target, @Nullable LivingEntity source, double amount, boolean percent, boolean withMax) {
        if (!(amount <= 0.0D) && target.m_6084_() && (withMax || !target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN)) && !TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
            target = ILivingPartEntity.checkForHead(target);
            // target is reassigned above, so Java needs effectively final copies before the lambda
            // can capture it.
            LivingEntity finalTarget1 = target;
            EnergyDrainEvent event = new EnergyDrainEvent(finalTarget1, source, EnergyDrainEvent.DrainType.EP, amount, percent, withMax);
            // Forge's post returns true when a listener cancelled the event, which aborts the
            // drain. Listeners may also change the amount and the percentage flag, which are read
            // back from the event below.
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                LivingEntity finalTarget = target;
                // An entity without the EP capability passes every check and the event but is
                // otherwise untouched.
                TensuraEPCapability.getFrom(target).ifPresent((iep) -> {
                    double epTotal = withMax ? iep.getEP() : iep.getCurrentEP();
                    // Percent amounts are fractions of max EP even when current EP is drained.
                    // Example: max EP 1000, current 400, amount 0.25 with percent gives a drain of
                    // 250, leaving 150.
                    double drainTotal = event.isPercentage() ? iep.getEP() * event.getAmount() : event.getAmount();
                    double newEP = epTotal - drainTotal;
                    if (withMax) {
                        iep.setEP(finalTarget, newEP);
                    } else {
                        iep.setCurrentEP(finalTarget, newEP);
                    }

                    DamageSourceHelper.markHurt(finalTarget, source);
                    // Death here needs EP strictly below zero, so a drain that lands exactly on
                    // zero leaves the entity alive; the later drain methods use zero or below.
                    if (newEP < 0.0D && finalTarget.m_6084_()) {
                        // drainEP is only built when there is a source; otherwise the generic
                        // OUT_OF_ENERGY source is used.
                        DamageSource damageSource = source != null ? TensuraDamageSources.drainEP(source) : TensuraDamageSources.OUT_OF_ENERGY;
                        // The kill sequence records a combat entry equal to the full current
                        // health, forces health to 0, calls m_7911_(0) and then m_6667_ with the
                        // same damage source. The death is credited to the drain without any hurt
                        // call.
                        finalTarget.m_21231_().m_19289_(damageSource, finalTarget.m_21223_(), finalTarget.m_21223_());
                        finalTarget.m_21153_(0.0F);
                        finalTarget.m_7911_(0.0F);
                        finalTarget.m_6667_((DamageSource)damageSource);
                    }
                });
            }
        }
    }

    /**
     * Drains magicule and aura together without giving them to anyone, and returns true once the
     * entry checks pass. False comes from a non-positive amount, a target failing m_6084_, or a
     * NO_ENERGY_DRAIN type. For players it also comes from labyrinth PvP rules or a cancelled
     * EnergyDrainEvent.
     */
    public static boolean reduceEnergy(LivingEntity target, @Nullable LivingEntity source, double amount, boolean percent) {
        if (amount <= 0.0D) {
            return false;
        } else if (!target.m_6084_()) {
            return false;
        } else if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN)) {
            return false;
        } else {
            target = ILivingPartEntity.checkForHead(target);
            // Players lose the same figure from each pool; other entities take the doubled amount
            // from their single EP pool via reduceEP.
            if (target instanceof Player) {
                Player playerTarget = (Player)target;
                if (TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
                    return false;
                }

                LivingEntity finalTarget = target;
                EnergyDrainEvent drainEvent = new EnergyDrainEvent(finalTarget, source, EnergyDrainEvent.DrainType.BOTH, amount, percent, false);
                if (MinecraftForge.EVENT_BUS.post(drainEvent)) {
                    return false;
                }

                LivingEntity finalTarget1 = target;
                TensuraPlayerCapability.getFrom(playerTarget).ifPresent((capability) -> {
                    // In percent mode each pool uses its own max attribute. Example: amount 0.1
                    // with max magicule 500 and max aura 300 removes 50 magicule and 30 aura.
                    // Without percent, amount 50 removes 50 from each.
                    double mpDrain = drainEvent.isPercentage() ? finalTarget1.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()) * drainEvent.getAmount() : drainEvent.getAmount();
                    capability.setMagicule(capability.getMagicule() - mpDrain);
                    double apDrain = drainEvent.isPercentage() ? finalTarget1.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()) * drainEvent.getAmount() : drainEvent.getAmount();
                    capability.setAura(capability.getAura() - apDrain);
                    // The player dies only when both pools together reach zero or less, so one
                    // empty pool is survivable while the other still holds energy.
                    if (capability.getMagicule() + capability.getAura() <= 0.0D && finalTarget1.m_6084_()) {
                        DamageSource damageSource = TensuraDamageSources.drainEP(source);
                        finalTarget1.m_21231_().m_19289_(damageSource, finalTarget1.m_21223_(), finalTarget1.m_21223_());
                        finalTarget1.m_21153_(0.0F);
                        finalTarget1.m_7911_(0.0F);
                        finalTarget1.m_6667_((DamageSource)damageSource);
                    }

                });
                // The hurt mark and the capability sync run after the lambda, even when the player
                // had no capability to change.
                DamageSourceHelper.markHurt(target, source);
                TensuraPlayerCapability.sync(playerTarget);
            } else {
                // Doubling mirrors the two pools a player loses amount from. reduceEP repeats its
                // own guards and posts its own EP event, and its outcome does not change the true
                // returned here.
                reduceEP(target, source, amount * 2.0D, percent);
            }

            return true;
        }
    }

    /**
     * Works like reduceEnergy, except that what the target loses is credited to source as magicule
     * and aura through gainMP and gainAP, which add without a cap. Non-players are handled inline
     * instead of through reduceEP, and get their own EP event.
     */
    public static boolean drainEnergy(LivingEntity target, LivingEntity source, double amount, boolean percent) {
        if (amount <= 0.0D) {
            return false;
        } else if (!target.m_6084_()) {
            return false;
        } else if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN)) {
            return false;
        } else {
            target = ILivingPartEntity.checkForHead(target);
            if (target instanceof Player) {
                Player playerTarget = (Player)target;
                if (TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
                    return false;
                }

                LivingEntity finalTarget = target;
                EnergyDrainEvent event = new EnergyDrainEvent(finalTarget, source, EnergyDrainEvent.DrainType.BOTH, amount, percent, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return false;
                }

                LivingEntity finalTarget1 = target;
                TensuraPlayerCapability.getFrom(playerTarget).ifPresent((capability) -> {
                    double magiculeRestore = event.isPercentage() ? finalTarget1.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()) * event.getAmount() : event.getAmount();
                    // gainMP runs before setMagicule, so the cap reads the magicule from before
                    // the drain; the gain is capped but the loss is not. Example: target magicule
                    // 30, drain 50: source gains 30 and the target's magicule is set to 30 minus
                    // 50, that is -20.
                    gainMP(source, Math.min(capability.getMagicule(), magiculeRestore));
                    capability.setMagicule(capability.getMagicule() - magiculeRestore);
                    double auraRestore = event.isPercentage() ? finalTarget1.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()) * event.getAmount() : event.getAmount();
                    gainAP(source, Math.min(capability.getAura(), auraRestore));
                    capability.setAura(capability.getAura() - auraRestore);
                    if (capability.getMagicule() + capability.getAura() <= 0.0D && finalTarget1.m_6084_()) {
                        DamageSource damageSource = TensuraDamageSources.drainEP(source);
                        finalTarget1.m_21231_().m_19289_(damageSource, finalTarget1.m_21223_(), finalTarget1.m_21223_());
                        finalTarget1.m_21153_(0.0F);
                        finalTarget1.m_7911_(0.0F);
                        finalTarget1.m_6667_((DamageSource)damageSource);
                    }

                });
                DamageSourceHelper.markHurt(target, source);
                TensuraPlayerCapability.sync(playerTarget);
            } else {
                LivingEntity finalTarget = target;
                EnergyDrainEvent event = new EnergyDrainEvent(finalTarget, source, EnergyDrainEvent.DrainType.EP, amount, percent, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return false;
                }

                TensuraEPCapability.getFrom(target).ifPresent((iep) -> {
                    // Absolute amounts are doubled to cover both pools; percent amounts are a
                    // fraction of max EP. Example: amount 40 and current EP 60 give drainTotal 80.
                    // Source gains min(40, 60) = 40 magicule and 40 aura, and EP drops to -20,
                    // which kills the target.
                    double drainTotal = event.isPercentage() ? iep.getEP() * event.getAmount() : event.getAmount() * 2.0D;
                    gainMP(source, Math.min(drainTotal / 2.0D, iep.getCurrentEP()));
                    gainAP(source, Math.min(drainTotal / 2.0D, iep.getCurrentEP()));
                    double newEP = iep.getCurrentEP() - drainTotal;
                    iep.setCurrentEP(finalTarget, newEP);
                    DamageSourceHelper.markHurt(finalTarget, source);
                    if (newEP <= 0.0D && finalTarget.m_6084_()) {
                        DamageSource damageSource = TensuraDamageSources.drainEP(source);
                        finalTarget.m_21231_().m_19289_(damageSource, finalTarget.m_21223_(), finalTarget.m_21223_());
                        finalTarget.m_21153_(0.0F);
                        finalTarget.m_7911_(0.0F);
                        finalTarget.m_6667_((DamageSource)damageSource);
                    }

                });
            }

            return true;
        }
    }

    /**
     * Drains magicule only and credits it to source. The percent base is MAX_MAGICULE for players
     * and max EP for other entities, and non-player drains are not doubled here, unlike in
     * drainEnergy.
     */
    public static boolean drainMP(LivingEntity target, LivingEntity source, double amount, boolean percent) {
        if (amount <= 0.0D) {
            return false;
        } else if (!target.m_6084_()) {
            return false;
        } else if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN)) {
            return false;
        } else {
            target = ILivingPartEntity.checkForHead(target);
            if (target instanceof Player) {
                Player playerTarget = (Player)target;
                if (TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
                    return false;
                }

                EnergyDrainEvent event = new EnergyDrainEvent(target, source, EnergyDrainEvent.DrainType.MAGICULE, amount, percent, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return false;
                }

                // The player branch has no death check; only the non-player branch below can kill.
                double amountToDrain = event.isPercentage() ? target.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()) * event.getAmount() : event.getAmount();
                TensuraPlayerCapability.getFrom(playerTarget).ifPresent((capability) -> {
                    gainMP(source, Math.min(amountToDrain, capability.getMagicule()));
                    capability.setMagicule(capability.getMagicule() - amountToDrain);
                });
                DamageSourceHelper.markHurt(target, source);
                TensuraPlayerCapability.sync(playerTarget);
            } else {
                LivingEntity finalTarget = target;
                EnergyDrainEvent event = new EnergyDrainEvent(target, source, EnergyDrainEvent.DrainType.EP, amount, percent, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return false;
                }

                TensuraEPCapability.getFrom(target).ifPresent((iep) -> {
                    double drainTotal = event.isPercentage() ? iep.getEP() * event.getAmount() : event.getAmount();
                    // Source gain is capped at current EP, EP itself drops by the full drainTotal,
                    // and death follows at zero or below.
                    gainMP(source, Math.min(drainTotal, iep.getCurrentEP()));
                    double newEP = iep.getCurrentEP() - drainTotal;
                    iep.setCurrentEP(finalTarget, newEP);
                    DamageSourceHelper.markHurt(finalTarget, source);
                    if (newEP <= 0.0D && finalTarget.m_6084_()) {
                        DamageSource damageSource = TensuraDamageSources.drainEP(source);
                        finalTarget.m_21231_().m_19289_(damageSource, finalTarget.m_21223_(), finalTarget.m_21223_());
                        finalTarget.m_21153_(0.0F);
                        finalTarget.m_7911_(0.0F);
                        finalTarget.m_6667_((DamageSource)damageSource);
                    }

                });
            }

            return true;
        }
    }

    /**
     * Raises capacity, not just the pool. Players get the same amount added to base magicule and
     * current magicule, so the new space starts full. Other entities only have their max EP
     * raised, leaving current EP unchanged. Zero or negative amounts and entities failing m_6084_
     * are ignored.
     */
    public static void gainMaxMP(LivingEntity entity, double magicule) {
        if (!(magicule <= 0.0D) && entity.m_6084_()) {
            entity = ILivingPartEntity.checkForHead(entity);
            if (entity instanceof Player) {
                Player player = (Player)entity;
                TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                    capability.setBaseMagicule(capability.getBaseMagicule() + magicule, player);
                    capability.setMagicule(capability.getMagicule() + magicule);
                });
                TensuraPlayerCapability.sync(player);
            } else {
                LivingEntity finalEntity = entity;
                TensuraEPCapability.getFrom(entity).ifPresent((iep) -> {
                    iep.setEP(finalEntity, iep.getEP() + magicule);
                });
            }

        }
    }

    /**
     * Adds to current magicule. For players with canBypassMax false and max 100: current 90 plus
     * 20 gives 100. Current 100 changes nothing and skips the sync. Current 120 is already over
     * the max and becomes 140 unclamped. canBypassMax true always adds the full amount.
     * Non-players get the amount on current EP with no cap in this method.
     */
    public static void gainMP(LivingEntity entity, double amount, boolean canBypassMax) {
        if (!(amount <= 0.0D) && entity.m_6084_()) {
            entity = ILivingPartEntity.checkForHead(entity);
            if (entity instanceof Player) {
                Player player = (Player)entity;
                // The max is read once, before the lambda, from the MAX_MAGICULE attribute of the
                // head.
                double maxMP = entity.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get());
                TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                    double newMp = capability.getMagicule() + amount;
                    if (!canBypassMax && !(capability.getMagicule() > maxMP)) {
                        if (!(capability.getMagicule() < maxMP)) {
                            return;
                        }

                        capability.setMagicule(Math.min(newMp, maxMP));
                    } else {
                        capability.setMagicule(newMp);
                    }

                    // The sync sits inside the lambda, so the early return for a full pool also
                    // skips it.
                    TensuraPlayerCapability.sync(player);
                });
            } else {
                LivingEntity finalEntity = entity;
                TensuraEPCapability.getFrom(entity).ifPresent((iep) -> {
                    iep.setCurrentEP(finalEntity, iep.getCurrentEP() + amount);
                });
            }

        }
    }

    /**
     * Defaults to bypassing the max; the drain methods use this form to credit stolen energy to
     * their source.
     */
    public static void gainMP(LivingEntity entity, double amount) {
        gainMP(entity, amount, true);
    }

    /**
     * Drains aura as a flat amount, with no percent mode, and credits it to source through gainAP.
     * Players lose aura only, and other entities lose the amount from current EP.
     */
    public static void drainAP(LivingEntity target, LivingEntity source, double amount) {
        if (!(amount <= 0.0D) && target.m_6084_()) {
            if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN)) {
                return;
            }

            target = ILivingPartEntity.checkForHead(target);
            if (target instanceof Player) {
                Player playerTarget = (Player)target;
                if (TensuraGameRules.isLabyrinthPvpOff(target.m_9236_(), target, source)) {
                    return;
                }

                EnergyDrainEvent event = new EnergyDrainEvent(target, source, EnergyDrainEvent.DrainType.AURA, amount, false, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return;
                }

                TensuraPlayerCapability.getFrom(playerTarget).ifPresent((capability) -> {
                    // Source gain is capped at the aura the player still has, read before the
                    // deduction; players have no death check here.
                    gainAP(source, Math.min(event.getAmount(), capability.getAura()));
                    capability.setAura(capability.getAura() - event.getAmount());
                });
                DamageSourceHelper.markHurt(target, source);
                TensuraPlayerCapability.sync(playerTarget);
            } else {
                LivingEntity finalTarget = target;
                EnergyDrainEvent event = new EnergyDrainEvent(target, source, EnergyDrainEvent.DrainType.MAGICULE, amount, false, false);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    return;
                }

                TensuraEPCapability.getFrom(target).ifPresent((iep) -> {
                    // EP drops by the event amount, and zero or below kills, with the death
                    // credited to source through drainEP.
                    gainAP(source, Math.min(event.getAmount(), iep.getCurrentEP()));
                    double newEP = iep.getCurrentEP() - event.getAmount();
                    iep.setCurrentEP(finalTarget, newEP);
                    DamageSourceHelper.markHurt(finalTarget, source);
                    if (newEP <= 0.0D && finalTarget.m_6084_()) {
                        DamageSource damageSource = TensuraDamageSources.drainEP(source);
                        finalTarget.m_21231_().m_19289_(damageSource, finalTarget.m_21223_(), finalTarget.m_21223_());
                        finalTarget.m_21153_(0.0F);
                        finalTarget.m_7911_(0.0F);
                        finalTarget.m_6667_((DamageSource)damageSource);
                    }

                });
            }

        }
    }

    /**
     * Aura counterpart of gainMaxMP. Players gain base and current aura together, while other
     * entities gain max EP only, so magicule and aura capacity gains both land in the same EP
     * field.
     */
    public static void gainMaxAP(LivingEntity entity, double aura) {
        if (!(aura <= 0.0D) && entity.m_6084_()) {
            entity = ILivingPartEntity.checkForHead(entity);
            if (entity instanceof Player) {
                Player player = (Player)entity;
                TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                    capability.setBaseAura(capability.getBaseAura() + aura, player);
                    capability.setAura(capability.getAura() + aura);
                });
                TensuraPlayerCapability.sync(player);
            } else {
                LivingEntity finalEntity = entity;
                TensuraEPCapability.getFrom(entity).ifPresent((iep) -> {
                    iep.setEP(finalEntity, iep.getEP() + aura);
                });
            }

        }
    }

    /**
     * Adds to current aura. canBypassMax true adds the full amount, while the capped path adds up
     * to MAX_AURA. Non-players gain current EP without a cap.
     */
    public static void gainAP(LivingEntity entity, double amount, boolean canBypassMax) {
        if (!(amount <= 0.0D) && entity.m_6084_()) {
            entity = ILivingPartEntity.checkForHead(entity);
            if (entity instanceof Player) {
                Player player = (Player)entity;
                double maxAP = entity.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get());
                TensuraPlayerCapability.getFrom(player).ifPresent((capability) -> {
                    double newAP = capability.getAura() + amount;
                    if (!canBypassMax && !(capability.getAura() > newAP)) {
                        // A pool at or above the max is left as it is, and the sync below is
                        // skipped.
                        if (!(capability.getAura() < maxAP)) {
                            return;
                        }

                        capability.setAura(Math.min(newAP, maxAP));
                    } else {
                        capability.setAura(newAP);
                    }

                    TensuraPlayerCapability.sync(player);
                });
            } else {
                LivingEntity finalEntity = entity;
                TensuraEPCapability.getFrom(entity).ifPresent((iep) -> {
                    iep.setCurrentEP(finalEntity, iep.getCurrentEP() + amount);
                });
            }

        }
    }

    /**
     * Uncapped default, used by drainAP and drainEnergy to credit the source.
     */
    public static void gainAP(LivingEntity entity, double amount) {
        gainAP(entity, amount, true);
    }

    /**
     * Turns a base magicule regeneration value into the final amount, applying effects in a fixed
     * order. Example with value 2: MAGICULE_REGENERATION amplifier 0 gives 2 + 2*0.5*1 = 3. REST
     * amplifier 0 multiplies by 10, giving 30. ENERGY_BLOCKADE amplifier 0 removes 20%, giving 24.
     */
    public static double mpRegen(LivingEntity entity, double max, double value) {
        double total = value;
        MobEffectInstance mobEffectInstance = entity.m_21124_(TensuraMobEffects.MAGICULE_REGENERATION.get());
        if (mobEffectInstance != null) {
            total = value + value * 0.5F * (float)(1 + mobEffectInstance.m_19564_());
        }

        mobEffectInstance = entity.m_21124_(TensuraMobEffects.REST.get());
        if (mobEffectInstance != null) {
            // REST multiplies everything computed so far, including the regeneration bonus;
            // amplifier 1 multiplies by 20.
            total = (double)((float)(1 + mobEffectInstance.m_19564_()) * 10.0F) * total;
        }

        if (entity.m_21023_(TensuraMobEffects.SLEEP_MODE.get())) {
            // The SLEEP_MODE bonus of 0.03% of max is added after REST, so it is not multiplied,
            // but blockade still reduces it.
            total += max * 3.0E-4D;
        }

        mobEffectInstance = entity.m_21124_(TensuraMobEffects.ENERGY_BLOCKADE.get());
        if (mobEffectInstance != null) {
            // Each blockade level removes 20%: amplifier 3 leaves 20%, amplifier 4 cancels
            // regeneration, and higher levels make the result negative.
            total += (1 + mobEffectInstance.m_19564_()) * -0.2F * total;
        }

        // Listeners see the base value, the computed total and max. A cancelled event yields 0;
        // otherwise the event's value is returned, which listeners may have changed.
        EnergyRegenerateTickEvent.Magicule event = new EnergyRegenerateTickEvent.Magicule(entity, value, total, max);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            total = 0.0D;
        } else {
            total = event.getValue();
        }

        return total;
    }

    /**
     * Aura version of the regeneration pipeline. REST multiplies by 10 per level and
     * ENERGY_BLOCKADE removes 20% per level, as in mpRegen, but no regeneration effect adds a
     * bonus here.
     */
    public static double apRegen(LivingEntity entity, double max, double value) {
        double total = value;
        MobEffectInstance mobEffectInstance = entity.m_21124_(TensuraMobEffects.REST.get());
        if (mobEffectInstance != null) {
            total = (double)((float)(1 + mobEffectInstance.m_19564_()) * 10.0F) * value;
        }

        if (entity.m_21023_(TensuraMobEffects.SLEEP_MODE.get())) {
            value *= 3.0D;
        }

        mobEffectInstance = entity.m_21124_(TensuraMobEffects.ENERGY_BLOCKADE.get());
        if (mobEffectInstance != null) {
            // Blockade scales the total after REST, 20% per level, with the same thresholds as in
            // mpRegen.
            total += (1 + mobEffectInstance.m_19564_()) * -0.2F * total;
        }

        EnergyRegenerateTickEvent.Aura event = new EnergyRegenerateTickEvent.Aura(entity, value, total, max);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            total = 0.0D;
        } else {
            total = event.getValue();
        }

        return total;
    }

    /**
     * Players report MAX_AURA when max is true and current aura otherwise; any other entity
     * reports TensuraEPCapability.getEP whichever flag is given.
     */
    public static double getAP(LivingEntity entity, boolean max) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            return max ? entity.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()) : TensuraPlayerCapability.getAura(player);
        } else {
            return TensuraEPCapability.getEP(entity);
        }
    }

    /**
     * Asks the TensuraSkillInstance for its aura cost for this entity; any other instance type is
     * treated as free and never blocks.
     */
    public static boolean outOfAura(LivingEntity entity, ManasSkillInstance instance) {
        if (instance instanceof TensuraSkillInstance) {
            TensuraSkillInstance tensuraSkillInstance = (TensuraSkillInstance)instance;
            return outOfAura(entity, tensuraSkillInstance.auraCost(entity));
        } else {
            return false;
        }
    }

    /**
     * Pay-or-refuse check: returns false and deducts when the cost fits, and returns true and
     * deducts nothing when it does not. Players passing m_7500_ are neither charged nor blocked.
     * Players who cannot pay get the red lack_aura message with a true flag, while other entities
     * pay from current EP and fail silently. A cost that exactly empties the pool is allowed.
     */
    public static boolean outOfAura(LivingEntity entity, double amount) {
        if (entity instanceof Player) {
            Player ps = (Player)entity;
            if (ps.m_7500_()) {
                return false;
            } else if (TensuraPlayerCapability.getAura(ps) - amount >= 0.0D) {
                TensuraPlayerCapability.decreaseAura(ps, amount);
                return false;
            } else {
                ps.m_5661_(Component.m_237115_("tensura.skill.lack_aura").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                return true;
            }
        } else if (TensuraEPCapability.getCurrentEP(entity) - amount >= 0.0D) {
            TensuraEPCapability.decreaseCurrentEP(entity, amount);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Charges as much as it can and reports the shortfall. Example: aura 30, cost 50: aura is set
     * to 0, the lack_aura message is shown and 20 is returned. The result is 0 for a non-positive
     * cost, for players passing m_7500_, and whenever the cost was paid in full.
     */
    public static double outOfAuraStillConsume(LivingEntity entity, double amount) {
        if (amount <= 0.0D) {
            return 0.0D;
        } else {
            double value;
            if (entity instanceof Player) {
                Player ps = (Player)entity;
                if (ps.m_7500_()) {
                    return 0.0D;
                } else {
                    value = TensuraPlayerCapability.getAura(ps) - amount;
                    if (value >= 0.0D) {
                        TensuraPlayerCapability.decreaseAura(ps, amount);
                        return 0.0D;
                    } else {
                        TensuraPlayerCapability.setAura(ps, 0.0D);
                        ps.m_5661_(Component.m_237115_("tensura.skill.lack_aura").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                        return Math.abs(value);
                    }
                }
            } else {
                value = TensuraEPCapability.getCurrentEP(entity) - amount;
                if (value >= 0.0D) {
                    TensuraEPCapability.decreaseCurrentEP(entity, amount);
                    return 0.0D;
                } else {
                    // Non-players are emptied the same way, through setCurrentLivingEP, without a
                    // message.
                    TensuraEPCapability.setCurrentLivingEP(entity, 0.0D);
                    return Math.abs(value);
                }
            }
        }
    }

    /**
     * Requires amount in both player pools. Both are checked before either is charged, so a
     * refusal never leaves a partial deduction. Aura is checked first, so a player short on both
     * sees only lack_aura.
     */
    public static boolean outOfEachEP(LivingEntity entity, double amount) {
        if (entity instanceof Player) {
            Player ps = (Player)entity;
            if (ps.m_7500_()) {
                return false;
            } else if (TensuraPlayerCapability.getAura(ps) - amount < 0.0D) {
                ps.m_5661_(Component.m_237115_("tensura.skill.lack_aura").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                return true;
            } else if (TensuraPlayerCapability.getMagicule(ps) - amount < 0.0D) {
                ps.m_5661_(Component.m_237115_("tensura.skill.lack_magicule").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                return true;
            } else {
                TensuraPlayerCapability.decreaseAura(ps, amount);
                TensuraPlayerCapability.decreaseMagicule(ps, amount);
                return false;
            }
        } else if (TensuraEPCapability.getCurrentEP(entity) - amount * 2.0D >= 0.0D) {
            TensuraEPCapability.decreaseCurrentEP(entity, amount * 2.0D);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Players report MAX_MAGICULE when max is true and current magicule otherwise; other entities
     * report getEP for either flag, the same value getAP returns.
     */
    public static double getMP(LivingEntity entity, boolean max) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            return max ? entity.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()) : TensuraPlayerCapability.getMagicule(player);
        } else {
            return TensuraEPCapability.getEP(entity);
        }
    }

    /**
     * Uses the instance's magiculeCost; instances that are not TensuraSkillInstance cost nothing.
     */
    public static boolean outOfMagicule(LivingEntity entity, ManasSkillInstance instance) {
        if (instance instanceof TensuraSkillInstance) {
            TensuraSkillInstance tensuraSkillInstance = (TensuraSkillInstance)instance;
            return outOfMagicule(entity, tensuraSkillInstance.magiculeCost(entity));
        } else {
            return false;
        }
    }

    /**
     * Same contract as outOfAura(entity, double) for magicule, plus an early false for zero or
     * negative costs before any pool is touched.
     */
    public static boolean outOfMagicule(LivingEntity entity, double amount) {
        if (amount <= 0.0D) {
            return false;
        } else if (entity instanceof Player) {
            Player ps = (Player)entity;
            if (ps.m_7500_()) {
                return false;
            } else if (TensuraPlayerCapability.getMagicule(ps) - amount >= 0.0D) {
                TensuraPlayerCapability.decreaseMagicule(ps, amount);
                return false;
            } else {
                ps.m_5661_(Component.m_237115_("tensura.skill.lack_magicule").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                return true;
            }
        } else if (TensuraEPCapability.getCurrentEP(entity) - amount >= 0.0D) {
            TensuraEPCapability.decreaseCurrentEP(entity, amount);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Magicule form of outOfAuraStillConsume: it pays in full and returns 0, or empties the pool
     * and returns the missing part, showing lack_magicule to players.
     */
    public static double outOfMagiculeStillConsume(LivingEntity entity, double amount) {
        if (amount <= 0.0D) {
            return 0.0D;
        } else {
            double value;
            if (entity instanceof Player) {
                Player ps = (Player)entity;
                if (ps.m_7500_()) {
                    return 0.0D;
                } else {
                    value = TensuraPlayerCapability.getMagicule(ps) - amount;
                    if (value >= 0.0D) {
                        TensuraPlayerCapability.decreaseMagicule(ps, amount);
                        return 0.0D;
                    } else {
                        TensuraPlayerCapability.setMagicule(ps, 0.0D);
                        ps.m_5661_(Component.m_237115_("tensura.skill.lack_magicule").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                        return Math.abs(value);
                    }
                }
            } else {
                value = TensuraEPCapability.getCurrentEP(entity) - amount;
                if (value >= 0.0D) {
                    TensuraEPCapability.decreaseCurrentEP(entity, amount);
                    return 0.0D;
                } else {
                    TensuraEPCapability.setCurrentLivingEP(entity, 0.0D);
                    return Math.abs(value);
                }
            }
        }
    }

    /**
     * Accepts the first entity with that UUID in any level.
     */
    @Nullable
    public static Entity getEntityFromUUID(ServerLevel level, UUID uuid) {
        return getEntityFromUUID(level, uuid, (entity) -> {
            return true;
        });
    }

    /**
     * Searches every level that the server behind level exposes, not only level itself. Returns
     * the first entity with the UUID that also passes finder, or null. Levels are visited in the
     * server's iteration order, so the first match found ends the search.
     */
    @Nullable
    public static Entity getEntityFromUUID(ServerLevel level, UUID uuid, Predicate<Entity> finder) {
        Entity entity = null;
        Iterator iterator = level.m_7654_().m_129785_().iterator();

        while(iterator.hasNext()) {
            ServerLevel serverLevel = (ServerLevel)iterator.next();
            Entity serverEntity = serverLevel.m_8791_(uuid);
            if (serverEntity != null && finder.test(serverEntity)) {
                entity = serverEntity;
                break;
            }
        }

        return entity;
    }

    /**
     * Uses the target entity's position and rotation. Returns null without moving anything when
     * the target is not in a ServerLevel.
     */
    @Nullable
    public static Entity moveAcrossDimensionTo(Entity entity, Entity targetEntity) {
        return targetEntity.m_9236_() instanceof ServerLevel ? moveAcrossDimensionTo(entity, targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_(), targetEntity.m_146908_(), targetEntity.m_146909_(), (ServerLevel)targetEntity.m_9236_()) : null;
    }

    /**
     * Moves entity to the coordinates in targetLevel and returns the entity now standing there.
     * For a non-player changing level this is a new object, so callers must switch to the returned
     * reference. Players keep their object and are returned as given.
     */
    @Nullable
    public static Entity moveAcrossDimensionTo(Entity entity, double x, double y, double z, float yRot, float xRot, ServerLevel targetLevel) {
        if (entity instanceof ServerPlayer player) {
            ChunkPos chunkpos = new ChunkPos(new BlockPos(x, y, z));
            // Adds a ticket of level 1 on the destination chunk, keyed by the entity's id, so the
            // chunk is kept loaded for the arrival.
            targetLevel.m_7726_().m_8387_(TicketType.f_9448_, chunkpos, 1, entity.m_19879_());
            entity.m_8127_();
            if (player.m_5803_()) {
                player.m_6145_(true, true);
            }

            if (targetLevel == entity.f_19853_) {
                player.m_8999_(targetLevel, x, y, z, yRot, xRot);
            } else {
                player.m_8999_(targetLevel, x, y, z, yRot, xRot);
            }

            entity.f_19864_ = true;
        } else {
            // Within the same level a non-player is only repositioned through m_6027_ and keeps
            // its identity.
            if (targetLevel == entity.f_19853_) {
                entity.m_6027_(x, y, z);
                entity.f_19864_ = true;
                return entity;
            }

            // Non-player entities are recreated in the target level
            entity.m_19877_();
            // A fresh entity of the same type is created in targetLevel and given the old one's
            // data through m_20361_, then placed with zero rotation; yRot and xRot are not applied
            // on this path.
            Entity newEntity = entity.m_6095_().m_20615_(targetLevel);
            if (newEntity != null) {
                newEntity.m_20361_(entity);
                newEntity.m_7678_(x, y, z, 0.0F, 0.0F);
                targetLevel.m_143334_(newEntity);
                newEntity.f_19864_ = true;
            }

            // The old entity is removed with CHANGED_DIMENSION even when m_20615_ returned null;
            // in that case this method returns null.
            entity.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
            entity = newEntity;
        }

        return entity;
    }

    /**
     * Computes a melee hit value scaled by attack charge, with no critical multiplier. Example:
     * base attribute 8, enchantment bonus 4, charge 0.5: base becomes 8 * (0.2 + 0.25 * 0.8) =
     * 3.2, the bonus becomes 4 * 0.5 = 2, and the result is 5.2. At full charge the result is 12.
     */
    public static float noCritAttackDamage(Player player, Entity target) {
        float base = (float)player.m_21133_(Attributes.f_22281_);
        float enchant = 0.0F;
        if (target instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)target;
            enchant = EnchantmentHelper.m_44833_(player.m_21205_(), living.m_6336_());
        } else {
            // Non-living targets use the MobType.f_21640_ bonus for the held item.
            enchant = EnchantmentHelper.m_44833_(player.m_21205_(), MobType.f_21640_);
        }

        float charge = player.m_36403_(0.5F);
        base *= 0.2F + charge * charge * 0.8F;
        enchant *= charge;
        return base + enchant;
    }

    /**
     * Clears the mob's three target references, then calls m_8041_ on each wrapped goal returned
     * by f_21346_.m_148105_, so the goals are stopped as well as the fields.
     */
    public static void removeTarget(Mob mob) {
        mob.m_6710_((LivingEntity)null);
        mob.m_21335_((LivingEntity)null);
        mob.m_6703_((LivingEntity)null);
        mob.f_21346_.m_148105_().forEach(WrappedGoal::m_8041_);
    }

    /**
     * Frees entity from mobs near its bounding box, within radius, whose m_5448_ target is exactly
     * entity and which pass other; mobs aiming elsewhere keep their targets.
     */
    public static void removeSpecificTargetInRadius(Entity entity, double radius, Predicate<Mob> other) {
        entity.m_9236_().m_45976_(Mob.class, entity.m_20191_().m_82400_(radius)).stream().filter((target) -> {
            return target.m_5448_() == entity && other.test(target);
        }).forEach(SkillHelper::removeTarget);
    }

    /**
     * Finds the entity closest along living's line of sight within reachDistance. Candidates come
     * from the bounding box stretched along the view vector. They must not be living itself, must
     * not be m_7307_-allied with it when tamingCheck is set, and must pass m_142582_ when canSee
     * is set. Each candidate's box is grown by bounding before the ray test. A hit part is swapped
     * for its head when that head is living, and null means nothing was hit.
     */
    @Nullable
    public static <T extends Entity> T getTargetingEntity(Class<T> classEntity, LivingEntity living, double reachDistance, double bounding, boolean tamingCheck, boolean canSee) {
        Vec3 view = living.m_20252_(1.0F);
        T targetEntity = null;
        AABB aabb = living.m_20191_().m_82363_(view.f_82479_ * reachDistance, view.f_82480_ * reachDistance, view.f_82481_ * reachDistance);
        List<T> list = living.m_9236_().m_6443_(classEntity, aabb, (entity) -> {
            return !entity.m_7306_(living) && (!entity.m_7307_(living) || !tamingCheck) && (living.m_142582_(entity) || !canSee);
        });
        if (list.isEmpty()) {
            return null;
        } else {
            double maxValue = reachDistance;
            // The ray starts one block behind the eyes and runs reachDistance along the view, so
            // with reach 10 it spans from 1 behind to 9 ahead. A candidate whose grown box
            // contains the start point is skipped.
            Vec3 eyePos = living.m_20299_(1.0F).m_82520_(view.f_82479_ * -1.0D, view.f_82480_ * -1.0D, view.f_82481_ * -1.0D);
            Vec3 targetEyePos = eyePos.m_82520_(view.f_82479_ * reachDistance, view.f_82480_ * reachDistance, view.f_82481_ * reachDistance);

            // Pick the closest entity whose inflated box is hit by the view ray
            for (T entity : list) {
                AABB entityBox = entity.m_20191_().m_82400_(bounding);
                Optional<Vec3> hit = entityBox.m_82371_(eyePos, targetEyePos);
                if (hit.isPresent() && !entityBox.m_82390_(eyePos)) {
                    double newValue = eyePos.m_82554_(hit.get());
                    // A hit no closer than the best so far is ignored. maxValue starts at
                    // reachDistance, so any hit on the ray qualifies at first.
                    if (!(newValue < maxValue) && maxValue != 0.0D) {
                        continue;
                    }

                    // Candidates sharing living's root vehicle are chosen only when
                    // canRiderInteract allows it. Otherwise they are taken only while maxValue is
                    // 0, and then without updating it.
                    if (entity.m_20201_() != living.m_20201_() || living.canRiderInteract()) {
                        maxValue = newValue;
                        targetEntity = entity;
                    } else if (maxValue == 0.0D) {
                        targetEntity = entity;
                    }
                }
            }

            if (targetEntity instanceof ILivingPartEntity part && part.getHead() instanceof LivingEntity head) {
                return (T) head;
            }

            return targetEntity;
        }
    }

    @Nullable
    public static <T extends Entity> T getTargetingEntity(Class<T> classEntity, LivingEntity living, double reachDistance, double bounding, boolean tamingCheck) {
        // canSee defaults to true.
        return getTargetingEntity(classEntity, living, reachDistance, bounding, tamingCheck, true);
    }

    @Nullable
    public static Entity getTargetingEntity(LivingEntity living, double reachDistance, double bounding, boolean tamingCheck, boolean canSee) {
        // Searches every Entity type.
        return getTargetingEntity(Entity.class, living, reachDistance, bounding, tamingCheck, canSee);
    }

    @Nullable
    public static LivingEntity getTargetingEntity(LivingEntity living, double reachDistance, boolean tamingCheck, boolean canSee) {
        // Limits the search to living entities and grows each box by 0.2.
        return getTargetingEntity(LivingEntity.class, living, reachDistance, 0.2D, tamingCheck, canSee);
    }

    @Nullable
    public static LivingEntity getTargetingEntity(LivingEntity living, double reachDistance, boolean tamingCheck) {
        // Living entities, box growth 0.2, line of sight required.
        return getTargetingEntity(living, reachDistance, tamingCheck, true);
    }

    /**
     * Checks ownership in a fixed priority. A temporary owner UUID, when set, decides alone even
     * if a different permanent owner exists. Next come the permanent owner UUID, then vanilla
     * tamable ownership, then TensuraHorseEntity ownership. An entity is never its own
     * subordinate.
     */
    public static boolean isSubordinate(LivingEntity owner, LivingEntity subordinate) {
        if (subordinate == owner) {
            return false;
        } else {
            UUID tempOwner = TensuraEPCapability.getTemporaryOwner(subordinate);
            if (tempOwner != null) {
                // Owners are compared by UUID, so the owner does not have to be loaded.
                return Objects.equals(owner.m_20148_(), tempOwner);
            } else {
                UUID permOwner = TensuraEPCapability.getPermanentOwner(subordinate);
                if (permOwner != null) {
                    return Objects.equals(owner.m_20148_(), permOwner);
                } else {
                    if (subordinate instanceof TamableAnimal) {
                        TamableAnimal tamable = (TamableAnimal)subordinate;
                        return tamable.m_21830_(owner);
                    } else if (subordinate instanceof TensuraHorseEntity) {
                        TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
                        return tamable.isOwnedBy(owner);
                    } else {
                        LivingEntity subordinateOwner = getSubordinateOwner(subordinate);
                        return subordinateOwner != null && isSubordinate(owner, subordinateOwner);
                    }
                }
            }
        }
    }

    /**
     * Resolves the owner entity in the same priority as isSubordinate. UUID owners are looked up
     * through m_46003_ in the subordinate's level only, so an owner elsewhere gives null even
     * though isSubordinate would still match by UUID.
     */
    @Nullable
    public static LivingEntity getSubordinateOwner(LivingEntity subordinate) {
        UUID tempOwner = TensuraEPCapability.getTemporaryOwner(subordinate);
        if (tempOwner != null) {
            return subordinate.m_9236_().m_46003_(tempOwner);
        } else {
            UUID permOwner = TensuraEPCapability.getPermanentOwner(subordinate);
            if (permOwner != null) {
                return subordinate.m_9236_().m_46003_(permOwner);
            } else {
                if (subordinate instanceof TamableAnimal) {
                    TamableAnimal tamable = (TamableAnimal)subordinate;
                    return tamable.m_21826_();
                } else {
                    if (subordinate instanceof TensuraHorseEntity) {
                        TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
                        return tamable.getOwner();
                    }

                    return null;
                }
            }
        }
    }

    /**
     * Reads the sitting state of vanilla tamables and TensuraHorseEntity; anything else counts as
     * not staying. It checks subordinate directly, not its head.
     */
    public static boolean isOrderedToStay(LivingEntity subordinate) {
        if (subordinate instanceof TamableAnimal) {
            TamableAnimal tamable = (TamableAnimal)subordinate;
            return tamable.m_21827_();
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
            return tamable.isSitting();
        } else {
            return false;
        }
    }

    /**
     * Stops navigation, clears the target, turns wandering off and sets sitting. Tamables are
     * handled through their head, while the horse branch tests subordinate itself.
     */
    public static void setStay(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TamableAnimal) {
            TamableAnimal tensuraTamable = (TamableAnimal)head;
            tensuraTamable.m_21573_().m_26573_();
            tensuraTamable.m_6710_((LivingEntity)null);
            if (tensuraTamable instanceof TensuraTamableEntity) {
                TensuraTamableEntity tamable = (TensuraTamableEntity)tensuraTamable;
                tamable.setWandering(false);
            }

            tensuraTamable.m_21839_(true);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity horse = (TensuraHorseEntity)subordinate;
            horse.m_21573_().m_26573_();
            horse.m_6710_((LivingEntity)null);
            horse.setWandering(false);
            horse.setSitting(true);
        }

    }

    /**
     * Clears wandering and sitting; unlike setStay, it keeps the current target and path.
     */
    public static void setFollow(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TamableAnimal) {
            TamableAnimal tensuraTamable = (TamableAnimal)head;
            if (tensuraTamable instanceof TensuraTamableEntity) {
                TensuraTamableEntity tamable = (TensuraTamableEntity)tensuraTamable;
                tamable.setWandering(false);
            }

            tensuraTamable.m_21839_(false);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity horse = (TensuraHorseEntity)subordinate;
            horse.setWandering(false);
            horse.setSitting(false);
        }

    }

    /**
     * Only tamed tamables (m_21824_) have their target cleared and wandering enabled, with the
     * wander point taken from m_7494_ on the owner's m_20097_ position when an owner is loaded.
     * Untamed ones are still made to stand up. Horses stand up in every case but start wandering
     * only when m_30614_ holds.
     */
    public static void setWander(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TamableAnimal) {
            TamableAnimal tensuraTamable = (TamableAnimal)head;
            if (tensuraTamable.m_21824_()) {
                tensuraTamable.m_6710_((LivingEntity)null);
                if (tensuraTamable instanceof TensuraTamableEntity) {
                    TensuraTamableEntity tamable = (TensuraTamableEntity)tensuraTamable;
                    if (tamable.m_21824_()) {
                        tamable.setWandering(true);
                        if (tamable.m_21826_() != null) {
                            tamable.setWanderPos(tamable.m_21826_().m_20097_().m_7494_());
                        }
                    }
                }
            }

            tensuraTamable.m_21839_(false);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity horse = (TensuraHorseEntity)subordinate;
            horse.setSitting(false);
            if (horse.m_30614_()) {
                horse.m_6710_((LivingEntity)null);
                horse.setWandering(true);
                if (horse.getOwner() != null) {
                    horse.setWanderPos(horse.getOwner().m_20097_().m_7494_());
                }
            }
        }

    }

    /**
     * These four setters use behaviour codes 0 for neutral, 1 for passive, 2 for aggressive and 3
     * for protect. Only TensuraTamableEntity heads and TensuraHorseEntity are affected, and the
     * target is cleared so the new mode starts without one.
     */
    public static void setNeutral(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TensuraTamableEntity) {
            TensuraTamableEntity tamable = (TensuraTamableEntity)head;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(0);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(0);
        }

    }

    /**
     * Behaviour 1, with the target cleared.
     */
    public static void setPassive(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TensuraTamableEntity) {
            TensuraTamableEntity tamable = (TensuraTamableEntity)head;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(1);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(1);
        }

    }

    /**
     * The only mode change here that keeps the current target.
     */
    public static void setAggressive(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TensuraTamableEntity) {
            TensuraTamableEntity tamable = (TensuraTamableEntity)head;
            tamable.setBehaviour(2);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
            tamable.setBehaviour(2);
        }

    }

    /**
     * Behaviour 3, with the target cleared.
     */
    public static void setProtect(LivingEntity subordinate) {
        LivingEntity head = ILivingPartEntity.checkForHead(subordinate);
        if (head instanceof TensuraTamableEntity) {
            TensuraTamableEntity tamable = (TensuraTamableEntity)head;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(3);
        } else if (subordinate instanceof TensuraHorseEntity) {
            TensuraHorseEntity tamable = (TensuraHorseEntity)subordinate;
            tamable.m_6710_((LivingEntity)null);
            tamable.setBehaviour(3);
        }

    }

    /**
     * Defaults to the COLLIDER block shape, whereas getPlayerPOVHitResultFromPos defaults to
     * OUTLINE.
     */
    public static BlockHitResult getPlayerPOVHitResult(Level level, Entity entity, ClipContext.Fluid fluidMode, double distance) {
        return getPlayerPOVHitResult(level, entity, fluidMode, ClipContext.Block.COLLIDER, distance);
    }

    /**
     * Casts a block ray from the entity's eye along its facing for distance blocks. The
     * trigonometry converts degrees to radians and builds the look vector: yaw 0 and pitch 0 give
     * cosYaw -1, sinYaw 0 and horizontal -1, so the vector is (0, 0, 1), pointing along +Z. Pitch
     * 90 gives lookY -1, straight down.
     */
    public static BlockHitResult getPlayerPOVHitResult(Level level, Entity entity, ClipContext.Fluid fluidMode, ClipContext.Block blockMode, double distance) {
        float xRot = entity.m_146909_();
        float yRot = entity.m_146908_();
        Vec3 from = entity.m_146892_();
        float cosYaw = Mth.m_14089_(-yRot * 0.017453292F - 3.1415927F);
        float sinYaw = Mth.m_14031_(-yRot * 0.017453292F - 3.1415927F);
        float horizontal = -Mth.m_14089_(-xRot * 0.017453292F);
        float lookY = Mth.m_14031_(-xRot * 0.017453292F);
        float lookX = sinYaw * horizontal;
        float lookZ = cosYaw * horizontal;
        Vec3 to = from.m_82520_((double)lookX * distance, (double)lookY * distance, (double)lookZ * distance);
        return level.m_45547_(new ClipContext(from, to, blockMode, fluidMode, entity));
    }

    public static BlockHitResult getPlayerPOVHitResultFromPos(Level level, LivingEntity entity, ClipContext.Fluid fluidMode, double distance, Vec3 from) {
        return getPlayerPOVHitResultFromPos(level, entity, fluidMode, ClipContext.Block.OUTLINE, distance, from);
    }

    /**
     * Builds the same look vector, but the ray starts at the given point instead of the eyes, so
     * it ends at from plus the facing times distance.
     */
    public static BlockHitResult getPlayerPOVHitResultFromPos(Level level, LivingEntity entity, ClipContext.Fluid fluidMode, ClipContext.Block blockMode, double distance, Vec3 from) {
        float xRot = entity.m_146909_();
        float yRot = entity.m_146908_();
        float cosYaw = Mth.m_14089_(-yRot * 0.017453292F - 3.1415927F);
        float sinYaw = Mth.m_14031_(-yRot * 0.017453292F - 3.1415927F);
        float horizontal = -Mth.m_14089_(-xRot * 0.017453292F);
        float lookY = Mth.m_14031_(-xRot * 0.017453292F);
        float lookX = sinYaw * horizontal;
        float lookZ = cosYaw * horizontal;
        Vec3 to = from.m_82520_((double)lookX * distance, (double)lookY * distance, (double)lookZ * distance);
        return level.m_45547_(new ClipContext(from, to, blockMode, fluidMode, entity));
    }

    /**
     * Centres a block position horizontally on its block and keeps the bottom face: block (3, 64,
     * -2) gives (3.5, 64, -1.5).
     */
    public static Vec3 getFloorPos(BlockPos blockPos) {
        return new Vec3((double)Mth.m_14143_((float)blockPos.m_123341_()) + 0.5D, (double)Mth.m_14143_((float)blockPos.m_123342_()), (double)Mth.m_14143_((float)blockPos.m_123343_()) + 0.5D);
    }

    /**
     * Does the same for a free point: (3.7, 64.2, -1.3) floors to block (3, 64, -2) and gives
     * (3.5, 64.0, -1.5).
     */
    public static Vec3 getFloorPos(Vec3 vec3) {
        return new Vec3((double)Mth.m_14107_(vec3.m_7096_()) + 0.5D, (double)Mth.m_14107_(vec3.m_7098_()), (double)Mth.m_14107_(vec3.m_7094_()) + 0.5D);
    }

    /**
     * Launches the entity along its facing with a speed of 0.75 * (1 + level), so level 0 gives
     * 0.75 and level 3 gives 3. The direction is normalised before scaling, so pitch does not
     * change the total speed.
     */
    public static void riptidePush(LivingEntity entity, float level) {
        float yaw = entity.m_146908_();
        float pitch = entity.m_146909_();
        float dx = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float dy = -Mth.m_14031_(pitch * 0.017453292F);
        float dz = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
        float speed = 3.0F * ((1.0F + level) / 4.0F);
        dx *= speed / length;
        dy *= speed / length;
        dz *= speed / length;
        entity.m_5997_((double)dx, (double)dy, (double)dz);
    }

    /**
     * Applies the same push to vehicle, aimed by the rider's yaw and pitch.
     */
    public static void riptidePushVehicle(Entity vehicle, LivingEntity entity, float level) {
        float yaw = entity.m_146908_();
        float pitch = entity.m_146909_();
        float dx = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float dy = -Mth.m_14031_(pitch * 0.017453292F);
        float dz = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
        float speed = 3.0F * ((1.0F + level) / 4.0F);
        dx *= speed / length;
        dy *= speed / length;
        dz *= speed / length;
        vehicle.m_5997_((double)dx, (double)dy, (double)dz);
    }

    /**
     * Pushes target away from entity with power; players passing m_7500_ and targets passing
     * m_5833_ are left alone. dx and dz point from the target toward entity, and f_20918_ stores
     * that direction in degrees relative to the target's yaw.
     */
    public static void knockBack(LivingEntity entity, LivingEntity target, float power) {
        if (!(target instanceof Player) || !((Player)target).m_7500_()) {
            if (!target.m_5833_()) {
                double dx = entity.m_20185_() - target.m_20185_();
                double dz;
                // Randomize the direction when both positions overlap
                for(dz = entity.m_20189_() - target.m_20189_(); dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                }

                target.f_20918_ = (float)(Mth.m_14136_(dz, dx) * 57.2957763671875D - (double)target.m_146908_());
                target.m_147240_((double)power, dx, dz);
                target.f_19864_ = true;
            }
        }
    }

    /**
     * Pushes away from the block position's integer corner coordinates, not its centre. Living
     * targets get the same knockback as in knockBack. Other targets have their horizontal motion
     * halved and reduced by power along the unit direction. When m_20096_ holds, their vertical
     * motion becomes half the old value plus power, capped at 0.4.
     */
    public static void pushBackFromPos(BlockPos start, Entity target, float power) {
        if (!(target instanceof Player) || !((Player)target).m_7500_()) {
            if (!target.m_5833_()) {
                double dx = (double)start.m_123341_() - target.m_20185_();
                double dz;
                // Randomize the direction when both positions overlap
                for(dz = (double)start.m_123343_() - target.m_20189_(); dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                }

                if (target instanceof LivingEntity) {
                    LivingEntity entity = (LivingEntity)target;
                    entity.f_20918_ = (float)(Mth.m_14136_(dz, dx) * 57.2957763671875D - (double)entity.m_146908_());
                    entity.m_147240_((double)power, dx, dz);
                } else {
                    target.f_19812_ = true;
                    Vec3 vec3 = target.m_20184_();
                    Vec3 vec31 = (new Vec3(dx, 0.0D, dz)).m_82541_().m_82490_((double)power);
                    target.m_20334_(vec3.f_82479_ / 2.0D - vec31.f_82479_, target.m_20096_() ? Math.min(0.4D, vec3.f_82480_ / 2.0D + (double)power) : vec3.f_82480_, vec3.f_82481_ / 2.0D - vec31.f_82481_);
                }

                target.f_19864_ = true;
            }
        }
    }

    /**
     * Passes no skill instance, so the grief events carry null.
     */
    public static void launchBlock(Entity entity, Vec3 start, int xy, int yz, float up, float push, Predicate<BlockState> statePredicate, Predicate<BlockPos> posPredicate) {
        launchBlock(entity, start, xy, yz, up, push, statePredicate, posPredicate, (ManasSkillInstance)null);
    }

    /**
     * Runs on the server side only and throws blocks around start as falling blocks. The scan
     * covers a cube xy wide horizontally and yz high around the block under start. It keeps only
     * positions within xy of start (squared distance at most xy * xy) that pass posPredicate and
     * whose state passes statePredicate. Example: xy 2 keeps positions up to 2 blocks from start,
     * even if yz is larger.
     */
    public static void launchBlock(Entity entity, Vec3 start, int xy, int yz, float up, float push, Predicate<BlockState> statePredicate, Predicate<BlockPos> posPredicate, @Nullable ManasSkillInstance instance) {
        Level level = entity.m_9236_();
        if (!level.m_5776_()) {
            // The scan centre is one block below start, so a start on the surface reaches the
            // ground it stands on.
            int startY = Mth.m_14107_(start.m_7098_()) - 1;
            int startX = Mth.m_14107_(start.m_7096_());
            int startZ = Mth.m_14107_(start.m_7094_());

            for(int dX = -xy; dX <= xy; ++dX) {
                for(int dZ = -xy; dZ <= xy; ++dZ) {
                    for(int dY = -yz; dY <= yz; ++dY) {
                        int y = startY + dY;
                        int x = startX + dX;
                        int z = startZ + dZ;
                        BlockPos nextPos = new BlockPos(x, y, z);
                        if (!(nextPos.m_203193_(start) > (double)(xy * xy)) && posPredicate.test(nextPos)) {
                            BlockState state = level.m_8055_(nextPos);
                            if (statePredicate.test(state)) {
                                // Each block posts a cancellable SkillGriefEvent.Pre first; a
                                // cancelled one leaves that block in place and skips the Post
                                // event.
                                SkillGriefEvent.Pre event = new SkillGriefEvent.Pre(entity, instance, nextPos);
                                if (!MinecraftForge.EVENT_BUS.post(event)) {
                                    // The falling block gets up added to its vertical motion and a
                                    // pushBackFromPos away from the caster's block position with
                                    // push, and is then moved once by that motion straight away.
                                    FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(level, nextPos, state);
                                    fallingBlock.m_20256_(fallingBlock.m_20184_().m_82520_(0.0D, (double)up, 0.0D));
                                    pushBackFromPos(entity.m_20183_(), fallingBlock, push);
                                    fallingBlock.m_6478_(MoverType.SELF, fallingBlock.m_20184_());
                                    fallingBlock.f_19864_ = true;
                                    MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(entity, instance, nextPos));
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Throws an item stack from 0.3 below the entity's eye height in the facing direction. The
     * velocity is the look vector times 0.3 with 0.1 added upward, plus a random horizontal offset
     * of up to 0.02 and a random vertical offset within ±0.1, all multiplied by speed. The new
     * ItemEntity gets pickupDelay through m_32010_, is added to the level and is returned.
     */
    public static ItemEntity dropItem(Entity living, RandomSource random, ItemStack itemStackIn, int pickupDelay, float speed) {
        ItemEntity itementity = new ItemEntity(living.f_19853_, living.m_20185_(), living.m_20188_() - 0.3D, living.m_20189_(), itemStackIn);
        itementity.m_32010_(pickupDelay);
        float sinPitch = Mth.m_14031_(living.m_146909_() * 0.017453292F);
        float cosPitch = Mth.m_14089_(living.m_146909_() * 0.017453292F);
        float sinYaw = Mth.m_14031_(living.m_146908_() * 0.017453292F);
        float cosYaw = Mth.m_14089_(living.m_146908_() * 0.017453292F);
        float spreadAngle = random.m_188501_() * 6.2831855F;
        float spread = 0.02F * random.m_188501_();
        itementity.m_20256_((new Vec3((double)(-sinYaw * cosPitch * 0.3F) + Math.cos((double)spreadAngle) * (double)spread, (double)(-sinPitch * 0.3F + 0.1F + (random.m_188501_() - random.m_188501_()) * 0.1F), (double)(cosYaw * cosPitch * 0.3F) + Math.sin((double)spreadAngle) * (double)spread)).m_82490_((double)speed));
        living.m_9236_().m_7967_(itementity);
        return itementity;
    }

    /**
     * Learns the skill as SkillUtils.learnSkill does (a removal time of -1 keeps it); when it was
     * learnt and a message is given, a player is told it.
     */
    public static boolean learnSkill(LivingEntity entity, ManasSkill skill, int removeTime, @Nullable Component message) {
        // A false result from SkillUtils.learnSkill ends here, so no message is sent for a skill
        // that was not learnt.
        if (!SkillUtils.learnSkill(entity, skill, removeTime)) return false;
        // The message goes through m_5661_ with false, the same call comingSoonMessage uses;
        // non-player entities learn silently.
        if (message != null && entity instanceof Player player) player.m_5661_(message, false);
        return true;
    }
}
