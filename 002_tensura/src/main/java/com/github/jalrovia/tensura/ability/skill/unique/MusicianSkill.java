/*
 * Implements a unique skill with three pressed modes: a straight-line sonic blast, an area sound
 * wave around the user and a longer-cooldown mind requiem line. While toggled on, each tick
 * reapplies a hidden auditory-sense effect for 200 ticks, and toggling off clears it. onPressed
 * checks magicule through SkillHelper, then dispatches on the instance mode to one of the three
 * attack methods. The line attacks step along the user's look direction and damage living entities
 * near each step, while the wave hits everything in an inflated box around the user.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Mode 3 is reachable only through nextMode while mastered, though onPressed and magiculeCost
 * accept it whenever the instance already holds it.
 */
public class MusicianSkill extends Skill {
    public MusicianSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double learningCost() {
        return 2000D;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity livingEntity) {
        return true;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity livingEntity) {
        return instance.isToggled();
    }

    @Override
    public int modes() {
        return 3;
    }

    /**
     * Forward cycles 1→2→1, or 1→2→3→1 once mastered; reverse cycles 1→2→1, or 1→3→2→1 once
     * mastered. Any other stored mode yields 1 going forward but 0 going in reverse.
     */
    @Override
    public int nextMode(LivingEntity livingEntity, TensuraSkillInstance instance, boolean reverse) {
        if (reverse) {
            return switch (instance.getMode()) {
                case 1 -> isMastered(instance, livingEntity) ? 3 : 2;
                case 2 -> 1;
                case 3 -> 2;
                default -> 0;
            };
        } else {
            return switch (instance.getMode()) {
                case 1 -> 2;
                case 2 -> isMastered(instance, livingEntity) ? 3 : 1;
                default -> 1;
            };
        }
    }

    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.musician.sonic_blast");
            case 2 -> Component.m_237115_("tensura.skill.mode.musician.sound_wave");
            case 3 -> Component.m_237115_("tensura.skill.mode.musician.mind_requiem");
            default -> Component.m_237119_();
        };
    }

    /**
     * Costs rise with mode strength: 50, 100 and 200, and 0 for any mode outside 1–3.
     */
    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        return switch (instance.getMode()) {
            case 1 -> 50D;
            case 2 -> 100D;
            case 3 -> 200D;
            default -> 0D;
        };
    }

    /**
     * Reapplying a 200-tick effect every tick keeps it from expiring while the skill stays
     * toggled.
     */
    public void onTick(ManasSkillInstance instance, LivingEntity livingEntity) {
        livingEntity.m_7292_(new MobEffectInstance(TensuraMobEffects.AUDITORY_SENSE.get(), 200, 0, false, false, false));
    }

    /**
     * Toggling on applies the effect at once instead of waiting for the first tick.
     */
    public void onToggleOn(ManasSkillInstance instance, LivingEntity livingEntity) {
        this.onTick(instance, livingEntity);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity livingEntity) {
        livingEntity.m_21195_(TensuraMobEffects.AUDITORY_SENSE.get());
    }

    /**
     * When the helper reports too little magicule the method returns before any mode runs, so no
     * cooldown or mastery point is set.
     */
    public void onPressed(ManasSkillInstance instance, LivingEntity livingEntity) {
        if (SkillHelper.outOfMagicule(livingEntity, instance)) return;
        Level level = livingEntity.m_9236_();
        switch (instance.getMode()) {
            case 1 -> this.sonicBlast(instance, livingEntity, level);
            case 2 -> this.soundWave(instance, livingEntity, level);
            case 3 -> this.mindRequiem(instance, livingEntity, level);
        }
    }

    /**
     * The direction vector comes from the feet-level target and an eye-height source, so the
     * length is not exactly the range. Looking level with range 8 gives an offset of (8, -1.6)
     * with length 8.16, floored to 8, so steps 1 to 7 are visited.
     */
    public void sonicBlast(ManasSkillInstance instance, LivingEntity livingEntity, Level level) {
        this.addMasteryPoint(instance, livingEntity);
        instance.setCoolDown(1);
        // Mastery lengthens the beam from 8 to 12 and doubles damage from 75 to 150.
        double range = instance.isMastered(livingEntity) ? 12D : 8D;
        Vec3 target = livingEntity.m_20182_().m_82549_(livingEntity.m_20154_().m_82490_(range));
        Vec3 source = livingEntity.m_20182_().m_82520_(0, 1.6F, 0);
        Vec3 offSetToTarget = target.m_82546_(source);
        Vec3 normalizes = offSetToTarget.m_82541_();
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 5.0F, 1.0F);
        // Starting at 1 skips the source point itself, and the strict bound drops the last whole
        // step.
        for (int particleIndex = 1; particleIndex < Mth.m_14107_(offSetToTarget.m_82553_()); particleIndex++) {
            Vec3 particlePos = source.m_82549_(normalizes.m_82490_(particleIndex));
            ((ServerLevel) level).m_8767_(TensuraParticles.SONIC_BLAST.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0, 0.0, 0.0, 0);
            // The box is a one-block cube expanded by 2, so 5×5×5, and boxes of neighbouring steps
            // overlap, so one entity can be hit at several steps.
            var aabb = new AABB(new BlockPos(particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_)).m_82400_(2);
            var livingEntityList = level.m_6443_(LivingEntity.class, aabb, entityData -> !entityData.m_7306_(livingEntity));
            if (!livingEntityList.isEmpty()) {
                for (LivingEntity pLivingEntity : livingEntityList) {
                    // Entities counted as spiritual life forms by RaceHelper take no damage from
                    // this beam.
                    if (RaceHelper.isSpiritualLifeForm(pLivingEntity)) continue;
                    DamageSource damagesource = TensuraDamageSources.sonicBlast(livingEntity);
                    pLivingEntity.m_6469_(sourceWithMP(damagesource, livingEntity, instance), isMastered(instance, livingEntity) ? 150.0F : 75.0F);
                }
            }
        }
    }

    /**
     * Unlike the line attacks, a mastery point is only added when at least one other living entity
     * is in range, while the cooldown is set either way.
     */
    public void soundWave(ManasSkillInstance instance, LivingEntity livingEntity, Level level) {
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2, livingEntity.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 5.0F, 1.0F);
        // The search box is the user's own bounding box grown by 5 on each side and excludes the
        // user and entities for which the final check fails.
        var list = livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(5D), living -> !living.m_7306_(livingEntity) && living.m_6084_());
        if (!list.isEmpty()) {
            this.addMasteryPoint(instance, livingEntity);
            for (LivingEntity target : list) {
                if (RaceHelper.isSpiritualLifeForm(target)) continue;
                DamageSource damagesource = TensuraDamageSources.sonicBlast(livingEntity);
                // Mastery raises damage from 40 to 70; spiritual life forms are skipped as in the
                // blast.
                target.m_6469_(sourceWithMP(damagesource, livingEntity, instance), isMastered(instance, livingEntity) ? 70F : 40F);
            }
        }
        // Particles are spawned at the user's mid-height whether or not anything was hit.
        instance.setCoolDown(1);
        ((ServerLevel) level).m_8767_(TensuraParticles.SOUND_GIANT.get(), livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2, livingEntity.m_20189_(), 1, 0.0, 0.0, 0.0, 0);
        ((ServerLevel) level).m_8767_(ParticleTypes.f_123747_, livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2, livingEntity.m_20189_(), 1, 0.0, 0.0, 0.0, 0);
        ((ServerLevel) level).m_8767_(ParticleTypes.f_123813_, livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() / 2, livingEntity.m_20189_(), 1, 0.0, 0.0, 0.0, 0);
    }

    /**
     * Uses a fixed range of 10 and cooldown 3. Looking level gives length about 10.13, floored to
     * 10, so steps 1 to 9 are visited.
     */
    public void mindRequiem(ManasSkillInstance instance, LivingEntity livingEntity, Level level) {
        this.addMasteryPoint(instance, livingEntity);
        instance.setCoolDown(3);
        double range = 10D;
        Vec3 target = livingEntity.m_20182_().m_82549_(livingEntity.m_20154_().m_82490_(range));
        Vec3 source = livingEntity.m_20182_().m_82520_(0, 1.6F, 0);
        Vec3 offSetToTarget = target.m_82546_(source);
        Vec3 normalizes = offSetToTarget.m_82541_();
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 5.0F, 1.0F);
        for (int particleIndex = 1; particleIndex < Mth.m_14107_(offSetToTarget.m_82553_()); particleIndex++) {
            Vec3 particlePos = source.m_82549_(normalizes.m_82490_(particleIndex));
            ((ServerLevel) level).m_8767_(TensuraParticles.SOUND_REQUIEM.get(), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0, 0.0, 0.0, 0);
            // Each step's box grows by 3, giving 7×7×7, so overlap between steps is wider than in
            // the sonic blast.
            var aabb = new AABB(new BlockPos(particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_)).m_82400_(3D);
            var livingEntityList = level.m_6443_(LivingEntity.class, aabb, entityData -> !entityData.m_7306_(livingEntity));
            if (!livingEntityList.isEmpty()) {
                // Spiritual life forms are not skipped here, unlike the other two modes.
                for (LivingEntity living : livingEntityList) {
                    DamageSource damagesource = TensuraDamageSources.mindRequiem(livingEntity);
                    // Spiritual damage only follows when the regular hit lands
                    if (living.m_6469_(sourceWithMP(damagesource, livingEntity, instance), 300F)) {
                        // The extra 100 spiritual damage goes through DamageSourceHelper with the
                        // user as the attacker.
                        DamageSourceHelper.directSpiritualHurt(living, livingEntity, 100F);
                    }
                }
            }
        }
    }
}
