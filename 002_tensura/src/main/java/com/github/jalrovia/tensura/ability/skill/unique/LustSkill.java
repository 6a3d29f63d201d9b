/*
 * A five-mode unique skill. onPressed dispatches on the current mode, and onHeld acts only in mode
 * 5. nextMode cycles the modes in either direction, and mode 5 can only be reached while the skill
 * is mastered. Modes 4 and 5 must first be charged: each press adds learning points to an integer
 * in the skill's tag, under "EmbracingDrain" or "DeathBlessing", until it reaches 100. Once
 * charged, Death Blessing held in mode 5 periodically damages nearby living entities. The attacker
 * plunders their energy, split 75/25 into magicule and aura; reduceStat takes the same split from
 * players.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class LustSkill extends Skill {
    public LustSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 100000;
    }

    @Override
    public int getMaxMastery() {
        return 1500;
    }

    @Override
    public double learningCost() {
        return 5000;
    }

    @Override
    public int modes() {
        return 5;
    }

    /**
     * Forward order is 1→2→3→4→(5 if mastered, else 1), then back to 1. Reverse order is
     * 5→4→3→2→1→(5 if mastered, else 4). So an unmastered user stepping forward from 4 wraps
     * straight to 1 and never lands on 5.
     */
    @Override
    public int nextMode(LivingEntity livingEntity, TensuraSkillInstance skill, boolean lastMode) {
        if (lastMode)
            return switch (skill.getMode()) {
                case 5 -> 4;
                case 4 -> 3;
                case 3 -> 2;
                case 2 -> 1;
                case 1 -> isMastered(skill, livingEntity) ? 5 : 4;
                default -> 0;
            };
        return switch (skill.getMode()) {
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> isMastered(skill, livingEntity) ? 5 : 1;
            default -> 1;
        };
    }

    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.lust.drain");
            case 2 -> Component.m_237115_("tensura.skill.mode.lust.invigorate");
            case 3 -> Component.m_237115_("tensura.skill.mode.lust.rebirth");
            case 4 -> Component.m_237115_("tensura.skill.mode.lust.embracing_drain");
            case 5 -> Component.m_237115_("tensura.skill.mode.lust.death_blessing");
            default -> Component.m_237119_();
        };
    }

    /**
     * Mode 2 falls to the default and costs 0 here. Invigorate pays instead through
     * outOfMagiculeStillConsume, which scales with the health it restores.
     */
    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch (instance.getMode()) {
            case 5 -> 7500;
            case 4 -> 500;
            case 3 -> 3000;
            case 1 -> 100;
            default -> 0;
        };
    }

    /**
     * Modes 4 and 5 map to the same tag keys that onPressed charges and onHeld checks. Every other
     * mode needs no learning.
     */
    @Override
    public String modeLearningId(int mode) {
        return switch (mode) {
            case 5 -> "DeathBlessing";
            case 4 -> "EmbracingDrain";
            default -> "None";
        };
    }

    /**
     * Negative mastery never ignores cooldown, and neither do the two learned modes. Every other
     * mode does.
     */
    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMastery() < 0) return false;
        return instance.getMode() != 4 && instance.getMode() != 5;
    }

    public boolean onHeld(ManasSkillInstance skillInstance, LivingEntity livingEntity, int timeHeld) {
        // Holding acts only in Death Blessing, and only once its charge in the tag has reached
        // 100.
        if (skillInstance.getMode() != 5) return false;
        if (skillInstance.getOrCreateTag().m_128451_("DeathBlessing") < 100) return false;
        // Magicule is checked only on every 20th tick (once a second), so the hold stops at the
        // first failed check.
        if (timeHeld % 20 == 0 && SkillHelper.outOfMagicule(livingEntity, skillInstance)) return false;
        // A mastery point is earned every 200 held ticks. Tick 0 is excluded so the hold's first
        // tick earns nothing.
        if (timeHeld % 200 == 0 && timeHeld > 0) addMasteryPoint(skillInstance, livingEntity);

        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0f, 1.0f);

        if (timeHeld % 10 == 0)
            TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> livingEntity),
                    new RequestFxSpawningPacket(new ResourceLocation("tensura:death_blessing"), livingEntity.m_19879_(), 0.0, 1.0, 0.0, true));

        // Candidates are the other living entities inside the user's bounding box inflated by 7
        // blocks.
        List<LivingEntity> nearEntities = livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(7.0), (living) -> !living.m_7306_(livingEntity) && living.m_6084_());
        // Draining happens only on positive multiples of 100 ticks with someone nearby. On every
        // other tick a player just sees the held-time message, and the hold goes on.
        if (nearEntities.isEmpty() || timeHeld <= 0 || timeHeld % 100 != 0) {
            if (livingEntity instanceof Player player) {
                // The displayed value grows by 5 per 100 held ticks; for example, timeHeld 250
                // gives 5 + 2*5 = 15. The shown seconds are timeHeld / 20, here 12.
                int range = 5 + (timeHeld / 100) * 5;
                player.m_5661_(Component.m_237110_("tensura.skill.time_held.max", timeHeld / 20, range).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), true);
            }
            return true;
        }
        final double lowEnergy = 0.5;
        final double midEnergy = 0.75;
        double ep = TensuraEPCapability.getEP(livingEntity);
        for (LivingEntity target : nearEntities) {
            // Players whose abilities field f_35934_ is set are skipped, as are entity types
            // tagged NO_EP_PLUNDER.
            if (target instanceof Player player && player.m_150110_().f_35934_) continue;
            if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_EP_PLUNDER)) continue;
            double targetEP = TensuraEPCapability.getEP(target);
            // The ratio of the target's EP to the user's picks the outcome. With target 400 and
            // user 1000 the ratio is 0.4, which is at most 0.5. The target then takes ten times
            // its max health, and if the hit lands the user gains 300 MP and 100 AP.
            double value = targetEP / ep;
            if (value <= lowEnergy) {
                if (target.m_6469_(sourceWithMP(TensuraDamageSources.deathBless(livingEntity), livingEntity, skillInstance), target.m_21233_() * 10)) {
                    SkillHelper.gainMP(livingEntity, targetEP * 0.75, false);
                    SkillHelper.gainAP(livingEntity, targetEP * 0.25, false);
                }
            } else if (target.m_6469_(sourceWithMP(TensuraDamageSources.deathBless(livingEntity), livingEntity, skillInstance), target.m_21233_() / 2)) {
                // Up to a ratio of 0.75 the plunder is 25% of the target's EP, and above that 5%.
                // For example, target 2000 against user 1000 gives ratio 2, so 100 is plundered:
                // 75 MP and 25 AP to the user.
                double gainButDecrease = value <= midEnergy ? targetEP * 0.25 : targetEP * 0.05;
                // The target loses the plundered amount only if it survived the hit. The user
                // gains it either way.
                if (target.m_6084_())
                    reduceStat(target, gainButDecrease, livingEntity);
                SkillHelper.gainMP(livingEntity, gainButDecrease * 0.75, false);
                SkillHelper.gainAP(livingEntity, gainButDecrease * 0.25, false);
            }
        }
        return true;
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Only TensuraSkillInstance supports the mode, cooldown and mastery calls used below.
        if (!(instance instanceof TensuraSkillInstance skill)) return;
        Level level = entity.m_9236_();

        switch (skill.getMode()) {
            case 1 -> { // Lust Drain
                if (SkillHelper.outOfMagicule(entity, skill)) return;

                // The mastery point is added once the magicule check passes, whether or not a
                // target is found.
                addMasteryPoint(skill, entity);
                entity.m_21011_(InteractionHand.MAIN_HAND, true);
                LivingEntity target = SkillHelper.getTargetingEntity(entity, 5, false);

                if (target != null) {
                    if (target instanceof Player player && player.m_150110_().f_35934_) return;

                    // The first drain passes 200 with false. When mastered, a second drain follows
                    // with 0.005 and true, and only if the first returned true.
                    if (SkillHelper.drainEnergy(target, entity, 200, false)) {
                        if (isMastered(skill, entity))
                            SkillHelper.drainEnergy(target, entity, 0.005, true);
                        skill.setCoolDown(1);
                        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12053_, SoundSource.PLAYERS, 1f, 1f);
                        TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.YELLOW_LIGHTNING_SPARK.get());
                    }
                } else {
                    // With no target within 5 blocks, the user instead gains LUST_DRAIN for 200
                    // ticks, at amplifier 1 when mastered. This happens only if the effect is not
                    // already active, so repeated presses don't refresh it.
                    if (!entity.m_21023_(TensuraMobEffects.LUST_DRAIN.get())) {
                        skill.setCoolDown(1);
                        entity.m_7292_(new MobEffectInstance(TensuraMobEffects.LUST_DRAIN.get(), 200, isMastered(skill, entity) ? 1 : 0, false, false, false));
                        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12053_, SoundSource.PLAYERS, 1f, 1f);
                    }
                }
            }
            case 2 -> { // Invigorate
                boolean invigorated;
                LivingEntity target = SkillHelper.getTargetingEntity(entity, 5, false);
                // The target is healed only when one is found within 5 blocks and m_6144_ is true.
                // Otherwise the user heals themselves.
                if (target != null && entity.m_6144_()) {
                    if (target instanceof Animal animal && entity instanceof Player player) {
                        // A player invigorating an animal that is at full health and has a
                        // non-negative m_146764_ sets that value to 0 and calls m_27595_ with the
                        // player.
                        if (animal.m_21223_() == animal.m_21233_() && animal.m_146764_() >= 0) {
                            animal.m_146762_(0);
                            animal.m_27595_(player);
                        }
                    }
                    invigorated = SkillHelper.removePredicateEffect(target, e -> true, magiculeCost(entity, skill));
                    // Each missing health point costs 80 magicule, or 40 when mastered.
                    int ratio = skill.isMastered(entity) ? 40 : 80;
                    float healthAmount = target.m_21233_() - target.m_21223_();
                    double result = SkillHelper.outOfMagiculeStillConsume(entity, (int) (healthAmount * ratio));
                    // A positive result cuts the healing in proportion. For example, 10 missing
                    // health at ratio 80 asks for 800; a result of 400 removes 400 / 80 = 5, so
                    // only 5 health is restored.
                    if (result > 0)
                        healthAmount = (float) (healthAmount - result / ratio);
                    target.m_5634_(healthAmount);
                    // The press counts as a success if any effect was removed or any health was
                    // restored. Only a success earns mastery, cooldown, the swing and the sound.
                    invigorated |= healthAmount > 0;
                    if (invigorated)
                        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123749_, 1d);

                } else {
                    invigorated = SkillHelper.removePredicateEffect(entity, e -> true, magiculeCost(entity, skill));
                    int ratio = skill.isMastered(entity) ? 40 : 80;
                    float healthAmount = entity.m_21233_() - entity.m_21223_();
                    double result = SkillHelper.outOfMagiculeStillConsume(entity, (int) (healthAmount * ratio));
                    if (result > 0)
                        healthAmount = (float) (healthAmount - result / ratio);
                    entity.m_5634_(healthAmount);
                    invigorated |= healthAmount > 0;
                    if (invigorated)
                        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123749_, 1d);
                }
                if (invigorated) {
                    addMasteryPoint(skill, entity);
                    // The mastered cooldown of 5 is longer than the unmastered 3.
                    instance.setCoolDown(instance.isMastered(entity) ? 5 : 3);
                    entity.m_21011_(InteractionHand.MAIN_HAND, true);
                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1f, 1f);
                }
            }
            case 3 -> { // Rebirth
                // Rebirth charges its magicule and then only shows a message.
                if (SkillHelper.outOfMagicule(entity, skill)) return;
                SkillHelper.comingSoonMessage(entity, Component.m_237110_("tooltip.tensura.coming_soon_feature", getModeName(3)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)));
            }
            case 4 -> { // Embracing Drain
                if (SkillHelper.outOfMagicule(entity, skill)) return;
                CompoundTag nbt = skill.getOrCreateTag();
                int charge = nbt.m_128451_("EmbracingDrain");
                // Below 100 charge, a press only adds learning points and returns, so charging
                // never triggers the embrace itself.
                if (charge < 100) {
                    nbt.m_128405_("EmbracingDrain", (charge + SkillUtils.getEarningLearnPoint(instance, entity, true)));
                    if (entity instanceof Player player) {
                        if (nbt.m_128451_("EmbracingDrain") >= 100)
                            player.m_5661_(Component.m_237110_("tensura.skill.acquire_learning", getModeName(4)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                        else {
                            // A press that leaves the charge short of 100 costs a 10-tick cooldown
                            // plus the learning-fail penalty. The press that completes the charge
                            // costs neither.
                            skill.setCoolDown(10);
                            SkillUtils.learningFailPenalty(entity);
                            player.m_5661_(Component.m_237110_("tensura.skill.learn_points_added", getModeName(4))
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), true);
                        }
                        player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1f, 1f);
                    }
                    // The tag was changed in place, so the instance is marked dirty for the new
                    // charge to be kept.
                    skill.markDirty();
                    return;
                }
                // Once charged, the embrace reaches only 3 blocks, shorter than the 5 of the other
                // modes.
                LivingEntity target = SkillHelper.getTargetingEntity(entity, 3, false);
                if (target == null) return;
                if (target instanceof Player player && player.m_150110_().f_35934_) return;
                addMasteryPoint(skill, entity);
                int lvl = instance.isMastered(entity) ? 1 : 0;
                // Target and user each get LUST_EMBRACEMENT for 100 ticks at the same level, with
                // the user recorded as its source.
                SkillHelper.checkThenAddEffectSource(target, entity, TensuraMobEffects.LUST_EMBRACEMENT.get(), 100, lvl);
                SkillHelper.checkThenAddEffectSource(entity, entity, TensuraMobEffects.LUST_EMBRACEMENT.get(), 100, lvl);
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12053_, SoundSource.PLAYERS, 1f, 1f);
            }
            case 5 -> { // Death Blessing
                // A press only charges Death Blessing. At 100 or more it does nothing here, and
                // the effect comes from onHeld.
                CompoundTag nbt = skill.getOrCreateTag();
                int charge = nbt.m_128451_("DeathBlessing");
                if (charge < 100) {
                    // Unlike Embracing Drain, magicule is spent here only while charging.
                    if (SkillHelper.outOfMagicule(entity, skill)) return;
                    nbt.m_128405_("DeathBlessing", (charge + SkillUtils.getEarningLearnPoint(instance, entity, true)));
                    if (entity instanceof Player player) {
                        if (nbt.m_128451_("DeathBlessing") >= 100)
                            player.m_5661_(Component.m_237110_("tensura.skill.acquire_learning", getModeName(5)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                        else {
                            skill.setCoolDown(10);
                            SkillUtils.learningFailPenalty(entity);
                            player.m_5661_(Component.m_237110_("tensura.skill.learn_points_added", getModeName(5))
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), true);
                        }
                        player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1f, 1f);
                    }
                    skill.markDirty();
                }
            }
        }
    }

    /**
     * Players lose the amount split 75% from magicule and 25% from aura, followed by a sync of
     * their capability. Other entities go through reduceEP with the owner passed in.
     */
    private void reduceStat(LivingEntity entity, double ep, LivingEntity owner) {
        if (entity instanceof Player player) {
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> {
                cap.setMagicule(cap.getMagicule() - ep * 0.75);
                cap.setAura(cap.getAura() - ep * 0.25);
            });
            TensuraPlayerCapability.sync(player);
        } else SkillHelper.reduceEP(entity, owner, ep, false);
    }
}
