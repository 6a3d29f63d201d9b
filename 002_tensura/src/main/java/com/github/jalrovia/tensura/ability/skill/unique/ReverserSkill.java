/*
 * A unique skill with three modes that either flips a living entity's chaos flag or swaps its
 * active effects for mirrored ones, applied to the entity found by SkillHelper.getTargetingEntity
 * or, when none is found, to the user. onPressed stops first if SkillHelper.outOfMagicule reports
 * true, then routes by mode: mode 1 flips the chaos flag, mode 2 runs reverseDebuff and mode 3
 * runs reverseBuff. Both reverse helpers look up replacements in the fixed tables debuffToBuff and
 * buffToDebuff. The chaos flag lives in the EP capability and is synced after each change, and
 * canTurnChaos decides who may have it flipped.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public class ReverserSkill extends Skill {
    public ReverserSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 30000;
    }

    @Override
    public double learningCost() {
        return 2000;
    }

    /**
     * Toggling is allowed only for entities that are already chaos, majin or a true hero, the same
     * test mode 1 applies to a target.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return this.canTurnChaos(entity);
    }

    @Override
    public int modes() {
        return 3;
    }

    /**
     * Cycles modes 1 to 3 with wraparound: normally 1→2→3→1, while sneaking walks backwards, so a
     * sneaking press from mode 1 gives 3 and from 3 gives 2.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean sneaking) {
        if (sneaking) return instance.getMode() == 1 ? 3 : instance.getMode() - 1;
        return instance.getMode() == 3 ? 1 : instance.getMode() + 1;
    }

    @Override
    public Component getModeName(int mode) {
        // Mode 1 names the chaos flip, 2 the debuff-to-buff swap and 3 the buff-to-debuff swap;
        // any other number yields an empty component rather than failing.
        MutableComponent component = switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.reverser.reverse");
            case 2 -> Component.m_237115_("tensura.skill.mode.reverser.buff");
            case 3 -> Component.m_237115_("tensura.skill.mode.reverser.debuff");
            default -> Component.m_237119_();
        };
        return component;
    }

    /**
     * An entity qualifies if any of the three checks holds. The toggle gate, a mode-1 target and
     * the user in untargeted mode 1 all use this test.
     */
    private boolean canTurnChaos(LivingEntity entity) {
        if (TensuraEPCapability.isChaos(entity)) return true;
        if (TensuraEPCapability.isMajin(entity)) return true;

        return TensuraPlayerCapability.isTrueHero(entity);
    }

    /**
     * Sets the chaos flag, then syncs. The sync runs even when the entity has no EP capability and
     * nothing was set.
     */
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        TensuraEPCapability.getFrom(entity).ifPresent(capability -> {
            capability.setChaos(true);
        });
        TensuraEPCapability.sync(entity);
    }

    /**
     * Mirror of onToggleOn that clears the flag. Untargeted mode 1 calls both hooks through the
     * instance, so the user's own flag changes only here.
     */
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        TensuraEPCapability.getFrom(entity).ifPresent(capability -> {
            capability.setChaos(false);
        });
        TensuraEPCapability.sync(entity);
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // When SkillHelper.outOfMagicule reports true, no mode logic runs at all.
        if (SkillHelper.outOfMagicule(entity, instance)) return;

        // A null result sends the press down the self-use branch further below.
        LivingEntity target = SkillHelper.getTargetingEntity(entity, 3, false);
        if (target != null) {
            // Players matching this flag are ignored entirely: no effect, no message and no arm
            // swing.
            if (target instanceof Player player && player.m_150110_().f_35934_) return;

            // Flipping another entity's chaos flag requires the skill to be mastered. Until then a
            // player user gets a red activation_failed message and no swing.
            if (instance.getMode() == 1) {
                if (!instance.isMastered(entity)) {
                    if (entity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                    return;
                }

                // The target must itself pass canTurnChaos. Otherwise a player user gets the red
                // not_allowed message and nothing changes.
                if (this.canTurnChaos(target)) {
                    TensuraEPCapability.getFrom(target).ifPresent(capability -> {
                        // The current flag is inverted whichever way it stands. Each direction has
                        // its own particle type but plays the same sound at the user's position.
                        if (capability.isChaos()) {
                            capability.setChaos(false);
                            TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_235898_, 2.0);
                            entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        } else {
                            capability.setChaos(true);
                            TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.SOUL.get(), 2.0);
                            entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    });

                    // Synced outside the lambda, so this runs even when the target has no EP
                    // capability. Mode 1 never grants a mastery point.
                    TensuraEPCapability.sync(target);
                    entity.m_21011_(InteractionHand.MAIN_HAND, true);
                } else {
                    if (entity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.targeting.not_allowed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                }
                return;
            }

            // Mode 2 turns harmful effects into helpful ones and mode 3 does the reverse. Mode 1
            // has already returned above, so any mode other than 2 reaching this line gets
            // reverseBuff.
            boolean success = instance.getMode() == 2 ? this.reverseDebuff(target) : this.reverseBuff(target);
            // A mastery point, particles and sound come only when at least one effect was swapped,
            // but the arm swings either way.
            if (success) {
                addMasteryPoint(instance, entity);
                TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123749_, 2.0);
                entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            entity.m_21011_(InteractionHand.MAIN_HAND, true);

        } else {
            // With no target, only modes 2 and 1 act, and they act on the user. Mode 3 with no
            // target does nothing and does not swing.
            if (instance.getMode() == 2) {
                if (reverseDebuff(entity)) {
                    addMasteryPoint(instance, entity);
                    TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123749_, 2.0);
                    entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                entity.m_21011_(InteractionHand.MAIN_HAND, true);
            } else if (instance.getMode() == 1) {
                // Unlike the targeted case, flipping one's own flag needs no mastery, only that
                // the user passes canTurnChaos.
                if (!this.canTurnChaos(entity)) {
                    if (entity instanceof Player player) player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                    return;
                }

                // The toggled state is set to the opposite of the current flag, and the matching
                // hook is called directly to keep toggle and flag in step. Example: a user who is
                // chaos ends untoggled, with the flag cleared and the toggle-off particles shown.
                boolean chaos = TensuraEPCapability.isChaos(entity);
                instance.setToggled(!chaos);
                if (chaos) {
                    instance.onToggleOff(entity);
                    TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_235898_, 2.0);
                } else {
                    instance.onToggleOn(entity);
                    TensuraParticleHelper.addServerParticlesAroundSelf(entity, TensuraParticles.SOUL.get(), 2.0);
                }

                entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 1.0F, 1.0F);
                entity.m_21011_(InteractionHand.MAIN_HAND, true);
            }
        }
    }

    /**
     * Replaces each harmful active effect with its debuffToBuff counterparts and returns whether
     * any replacement was applied. The effects are copied first because they are removed inside
     * the loop, which would otherwise change the collection being walked.
     */
    private boolean reverseDebuff(LivingEntity entity) {
        boolean success = false;
        List<MobEffectInstance> effects = List.copyOf(entity.m_21220_());
        for (MobEffectInstance effectInstance : effects) {
            // Skip effects whose removal was cancelled by another listener
            if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(entity, effectInstance))) continue;
            if (effectInstance.m_19544_().m_19483_() != MobEffectCategory.HARMFUL) continue;

            // Each replacement keeps the original's duration, amplifier and remaining three
            // settings. For example, one BURDEN effect becomes three effects, each with BURDEN's
            // duration and level.
            List<MobEffect> list = this.debuffToBuff(effectInstance.m_19544_());
            if (!list.isEmpty()) {
                list.forEach((reversed) -> {
                    entity.m_7292_(new MobEffectInstance(reversed, effectInstance.m_19557_(), effectInstance.m_19564_(), effectInstance.m_19571_(), effectInstance.m_19572_(), effectInstance.m_19575_()));
                });
                success = true;
            }

            // Every harmful effect whose removal event was not cancelled is removed, even one with
            // no mapping. Such an effect is cleared without counting as a success.
            entity.m_21195_(effectInstance.m_19544_());
        }
        return success;
    }

    /**
     * Counterpart of reverseDebuff: it walks a copy of the active effects and swaps each one
     * passing the m_19486_ check for its buffToDebuff results.
     */
    private boolean reverseBuff(LivingEntity entity) {
        boolean success = false;
        List<MobEffectInstance> effects = List.copyOf(entity.m_21220_());
        for (MobEffectInstance effectInstance : effects) {
            // Skip effects whose removal was cancelled by another listener
            if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(entity, effectInstance))) continue;
            if (!effectInstance.m_19544_().m_19486_()) continue;

            List<MobEffect> list = this.buffToDebuff(effectInstance.m_19544_());
            // Unlike reverseDebuff, an effect with no mapping stays on the entity and does not
            // count as a success.
            if (list.isEmpty()) continue;

            list.forEach((reversed) -> {
                entity.m_7292_(new MobEffectInstance(reversed, effectInstance.m_19557_(), effectInstance.m_19564_(), effectInstance.m_19571_(), effectInstance.m_19572_(), effectInstance.m_19575_()));
            });

            // The original is removed only after its replacements are added, and success is set
            // only for such swapped effects.
            entity.m_21195_(effectInstance.m_19544_());
            success = true;
        }
        return success;
    }

    /**
     * Fixed lookup from a harmful effect to the helpful effects that replace it. Several harmful
     * effects share one result, BURDEN yields three effects, and any unlisted effect gives an
     * empty list.
     */
    private List<MobEffect> debuffToBuff(MobEffect effect) {
        if (effect.equals(MobEffects.f_19597_))
            return List.of(MobEffects.f_19596_);
        else if (effect.equals(TensuraMobEffects.PARALYSIS.get()))
            return List.of(MobEffects.f_19596_);
        else if (effect.equals(MobEffects.f_19615_))
            return List.of(MobEffects.f_19605_);
        else if (effect.equals(MobEffects.f_19614_))
            return List.of(MobEffects.f_19605_);
        else if (effect.equals(TensuraMobEffects.CORROSION.get()))
            return List.of(MobEffects.f_19605_);
        else if (effect.equals(TensuraMobEffects.FATAL_POISON.get()))
            return List.of(MobEffects.f_19605_);
        else if (effect.equals(TensuraMobEffects.BURDEN.get()))
            return List.of(MobEffects.f_19591_, MobEffects.f_19596_, MobEffects.f_19603_);
        else if (effect.equals(TensuraMobEffects.FRAGILITY.get()))
            return List.of(MobEffects.f_19606_);
        else if (effect.equals(MobEffects.f_19599_))
            return List.of(MobEffects.f_19598_);
        else if (effect.equals(MobEffects.f_19612_))
            return List.of(MobEffects.f_19618_);
        else if (effect.equals(MobEffects.f_19590_))
            return List.of(MobEffects.f_19621_);
        else if (effect.equals(MobEffects.f_19613_))
            return List.of(MobEffects.f_19600_);
        // An empty list tells reverseDebuff that no replacement exists, though it still removes
        // the effect.
        return List.of();
    }

    /**
     * Partial inverse of debuffToBuff: each listed helpful effect maps to exactly one harmful
     * effect, and two different effects both map to BURDEN. Some pairs in debuffToBuff have no
     * entry here, so swapping back does not always restore the original effect.
     */
    private List<MobEffect> buffToDebuff(MobEffect effect) {
        if (effect.equals(MobEffects.f_19596_))
            return List.of(MobEffects.f_19597_);
        else if (effect.equals(MobEffects.f_19605_))
            return List.of(MobEffects.f_19615_);
        else if (effect.equals(MobEffects.f_19591_))
            return List.of(TensuraMobEffects.BURDEN.get());
        else if (effect.equals(MobEffects.f_19603_))
            return List.of(TensuraMobEffects.BURDEN.get());
        else if (effect.equals(MobEffects.f_19606_))
            return List.of(TensuraMobEffects.FRAGILITY.get());
        else if (effect.equals(MobEffects.f_19598_))
            return List.of(MobEffects.f_19599_);
        else if (effect.equals(MobEffects.f_19618_))
            return List.of(MobEffects.f_19612_);
        else if (effect.equals(MobEffects.f_19621_))
            return List.of(MobEffects.f_19590_);
        else if (effect.equals(MobEffects.f_19600_))
            return List.of(MobEffects.f_19613_);
        // An empty result makes reverseBuff leave the effect unchanged.
        return List.of();
    }
}
