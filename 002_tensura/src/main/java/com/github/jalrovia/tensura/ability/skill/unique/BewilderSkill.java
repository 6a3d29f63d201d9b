/*
 * A unique skill with four modes that put MIND_CONTROL on living entities and record the caster's
 * UUID as their temporary owner in the EP capability. onPressed branches on the current mode. Mode
 * 1 controls the one entity targeted within 5 blocks, or releases it when m_6144_ is true. Mode 2
 * controls every eligible entity in a box around the caster, and mode 3 applies an effect to the
 * caster itself. Mode 4 damages nearby entities that are under MIND_CONTROL and temporarily owned
 * by the caster. magiculeCost gives the price per mode, which modes 2 and 4 multiply by the number
 * of entities found, and TensuraEPCapability.sync follows each owner change.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.CharmSkill;
import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BewilderSkill extends Skill {
    public BewilderSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 30000;
    }

    @Override
    public int modes() {
        return 4;
    }

    /**
     * Without shift the mode cycles 1→2→3→4→1, and with shift it runs backwards, so shift on mode
     * 1 wraps to 4. Any value outside 1–4 simply moves by one.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance mSkill, boolean shift) {
        if (shift) {
            if (mSkill.getMode() == 1) return 4;
            else return mSkill.getMode() - 1;
        } else {
            if (mSkill.getMode() == 4) return 1;
            else return mSkill.getMode() + 1;
        }
    }

    @Override
    public Component getModeName(int mode) {
        // Each mode maps to a translation key, and any other number falls back to m_237119_.
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.bewilder.target");
            case 2 -> Component.m_237115_("tensura.skill.mode.bewilder.area");
            case 3 -> Component.m_237115_("tensura.skill.mode.bewilder.charm");
            case 4 -> Component.m_237115_("tensura.skill.mode.bewilder.kill");
            default -> Component.m_237119_();
        };
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance mSkill) {
        // Modes 1 and 3 pay this amount once per press. Modes 2 and 4 pay it once per entity
        // caught, so three entities in mode 2 cost 3 × 80 = 240. Unknown modes cost 0.
        return switch (mSkill.getMode()) {
            case 1 -> {
                yield 50;
            }
            case 2 -> {
                yield 80;
            }
            case 3 -> {
                yield 200;
            }
            case 4 -> {
                yield 100;
            }
            default -> 0;
        };
    }

    public void onPressed(ManasSkillInstance mSkill, LivingEntity livingEntity) {
        // level and owner are captured up front because the capability lambdas below read them.
        Level level = livingEntity.m_9236_();
        UUID owner = livingEntity.m_20148_();

        switch (mSkill.getMode()) {
            case 1 -> {
                LivingEntity target = SkillHelper.getTargetingEntity(livingEntity, 5, false);
                if (target == null) return;
                // When m_6144_ is true the press releases instead of controlling. Only a target
                // whose temporary owner equals this caster is affected, and this path charges no
                // magicule.
                if (livingEntity.m_6144_()) {
                    TensuraEPCapability.getFrom(target).ifPresent(cap -> {
                        if (Objects.equals(cap.getTemporaryOwner(), owner)) {
                            cap.setTemporaryOwner(null);
                            target.m_21195_(TensuraMobEffects.MIND_CONTROL.get());
                            level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123798_);
                            TensuraEPCapability.sync(target);
                            livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                            // Ownership returns to the permanent owner stored in the capability.
                            // For a plain TamableAnimal with no permanent owner, m_7105_(false) is
                            // called as well.
                            UUID permanentOwner = cap.getPermanentOwner();
                            if (target instanceof TensuraTamableEntity tensuraTamable) {
                                tensuraTamable.resetOwner(permanentOwner);
                            } else if (target instanceof TensuraHorseEntity tensuraHorse) {
                                tensuraHorse.resetOwner(permanentOwner);
                            } else if (target instanceof TamableAnimal tamableAnimal) {
                                tamableAnimal.m_21816_(permanentOwner);
                                if (permanentOwner == null) tamableAnimal.m_7105_(false);
                            }
                        }
                    });
                    // The return keeps a release press from falling through to the control logic
                    // below.
                    return;
                }

                // Entities under RAMPAGE and entities for which isMindControlFailed reports
                // failure are rejected before the capability is read.
                if (target.m_21023_(TensuraMobEffects.RAMPAGE.get())) return;
                if (CharmSkill.isMindControlFailed(livingEntity, target, level)) return;

                // A spiritual life form is rejected only when the caster is a Player, who gets a
                // red failure message. Other casters carry on.
                if (RaceHelper.isSpiritualLifeForm(target) && livingEntity instanceof Player player) {
                    player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                    return;
                }

                TensuraEPCapability.getFrom(target).ifPresent(cap -> {
                    // The permanent-owner check runs before outOfMagicule, and the temporary-owner
                    // check runs after it.
                    if (Objects.equals(cap.getPermanentOwner(), owner)) return; //Tamed mob already
                    if (SkillHelper.outOfMagicule(livingEntity, mSkill)) return;
                    if (Objects.equals(cap.getTemporaryOwner(), owner)) return; //Pseudo tamed already

                    addMasteryPoint(mSkill, livingEntity);
                    // Duration is 12000, halved to 6000 when the target has
                    // SPIRITUAL_ATTACK_RESISTANCE.
                    int duration = 12000;
                    if (SkillUtils.hasSkill(target, ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get()))
                        duration /= 2;
                    SkillHelper.checkThenAddEffectSource(target, livingEntity, TensuraMobEffects.MIND_CONTROL.get(), duration, 0);
                    // The effect is checked again after checkThenAddEffectSource, so ownership is
                    // assigned only when MIND_CONTROL is actually present.
                    if (!target.m_21023_(TensuraMobEffects.MIND_CONTROL.get())) return;
                    cap.setTemporaryOwner(owner);
                    // A player caster also becomes owner of tamable animals and TensuraHorseEntity
                    // targets through their own owner methods. Other casters only set the
                    // capability owner.
                    if (livingEntity instanceof Player player) {
                        if (target instanceof TamableAnimal tamableAnimal) tamableAnimal.m_21828_(player);
                        else if (target instanceof TensuraHorseEntity tensuraHorse) tensuraHorse.m_30637_(player);
                    }
                    TensuraEPCapability.sync(target);
                    livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                    level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11733_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123798_);
                });
            }
            case 2 -> {
                // Mastery raises the radius from 10 to 15. The filter drops the caster itself and
                // any entity for which m_6084_ is false.
                float radius = mSkill.isMastered(livingEntity) ? 15.0F : 10.0F;
                List<LivingEntity> entityList = level.m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(radius), (entity) -> {
                    if (entity.m_7306_(livingEntity)) return false;
                    return entity.m_6084_();
                });
                if (entityList.isEmpty()) return;
                // The whole cost is checked up front for every entity found, before the per-entity
                // filters. Four nearby entities at 80 each need 320 even if some are skipped
                // later.
                if (SkillHelper.outOfMagicule(livingEntity, magiculeCost(livingEntity, mSkill) * (double) entityList.size())) return;
                addMasteryPoint(mSkill, livingEntity);
                level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11733_, SoundSource.PLAYERS, 1.0F, 1.0F);

                for (LivingEntity entity : entityList) {
                    // An entity is skipped if canMindControl rejects it, or if it is under
                    // RAMPAGE, a spiritual life form, or has SPIRITUAL_ATTACK_NULLIFICATION
                    // toggled. Unlike mode 1, these checks move on to the next entity instead of
                    // ending the press.
                    if (!CharmSkill.canMindControl(entity, level)) continue;
                    if (entity.m_21023_(TensuraMobEffects.RAMPAGE.get())) continue;
                    if (RaceHelper.isSpiritualLifeForm(entity)) continue;
                    if (SkillUtils.isSkillToggled(entity, ResistanceSkills.SPIRITUAL_ATTACK_NULLIFICATION.get())) continue;

                    // Area control lasts 6000, or 3000 when SPIRITUAL_ATTACK_RESISTANCE is
                    // toggled. Mode 1 tests hasSkill here, while this mode tests isSkillToggled.
                    int duration = SkillUtils.isSkillToggled(entity, ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get()) ? 3000 : 6000;
                    SkillHelper.checkThenAddEffectSource(entity, livingEntity, TensuraMobEffects.MIND_CONTROL.get(), duration, 0);
                    if (!entity.m_21023_(TensuraMobEffects.MIND_CONTROL.get())) continue;

                    TensuraEPCapability.getFrom(entity).ifPresent(cap -> {
                        // Entities already temporarily owned by the caster are left as they are,
                        // although the effect call above still ran for them.
                        if (Objects.equals(cap.getTemporaryOwner(), owner)) return;
                        cap.setTemporaryOwner(owner);
                        if (livingEntity instanceof Player player) {
                            if (entity instanceof TamableAnimal tamableAnimal) tamableAnimal.m_21828_(player);
                            else if (entity instanceof TensuraHorseEntity tensuraHorse) tensuraHorse.m_30637_(player);
                        }
                        TensuraEPCapability.sync(entity);
                        livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123798_);
                    });
                }
            }
            case 3 -> {
                if (SkillHelper.outOfMagicule(livingEntity, mSkill)) return;
                // The caster gets MobEffects.f_19595_ for 2400 at amplifier 4, with the flags
                // false, false, true.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 2400, 4, false, false, true));
                level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1.0F, 1.0F);
                TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, ParticleTypes.f_123798_);

            }
            case 4 -> {
                float radius = mSkill.isMastered(livingEntity) ? 15.0F : 10.0F;
                // Only entities currently under MIND_CONTROL are collected. The charge of 100 each
                // counts all of them, while the loop below damages only those temporarily owned by
                // the caster.
                List<LivingEntity> entities = level.m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(radius), (entity) -> (!entity.m_7306_(livingEntity) && entity
                        .m_6084_() && entity.m_21023_(TensuraMobEffects.MIND_CONTROL.get())));
                if (entities.isEmpty()) return;
                if (SkillHelper.outOfMagicule(livingEntity, magiculeCost(livingEntity, mSkill) * (double) entities.size())) return;
                // Cooldown is 3 when mastered and 5 otherwise.
                mSkill.setCoolDown(mSkill.isMastered(livingEntity) ? 3 : 5);
                livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
                addMasteryPoint(mSkill, livingEntity);
                for (LivingEntity living : entities) {
                    if (Objects.equals(owner, TensuraEPCapability.getTemporaryOwner(living))) {
                        // Damage equals the value from m_21223_, halved with
                        // SPIRITUAL_ATTACK_RESISTANCE, so 20 becomes 10. It is dealt through a
                        // selfKill source wrapped by sourceWithMP, and the particles show only
                        // when m_6469_ returns true.
                        float damage = living.m_21223_();
                        if (SkillUtils.hasSkill(living, ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.get())) damage /= 2;
                        if (living.m_6469_(sourceWithMP(TensuraDamageSources.selfKill(livingEntity), livingEntity, mSkill), damage)) {
                            TensuraParticleHelper.addServerParticlesAroundSelf(living, ParticleTypes.f_123808_);
                            TensuraParticleHelper.addServerParticlesAroundSelf(living, ParticleTypes.f_123792_);
                        }
                    }
                }
            }
        }
    }
}
