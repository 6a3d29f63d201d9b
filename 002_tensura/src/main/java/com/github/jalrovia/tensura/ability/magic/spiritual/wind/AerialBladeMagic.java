/*
 * Defines a greater wind spell that charges while held and only acts in onRelease. A release that
 * lasted the cast time and was paid for pulls nearby living entities toward a block in the
 * caster's line of sight, then damages those found near that block. Mastery widens the reach from
 * 3 to 4 blocks and cuts the cooldown from 10 to 5.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.wind;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class AerialBladeMagic extends SpiritualMagic {

    public AerialBladeMagic() {
        super(MagicElemental.WIND, SpiritLevel.GREATER);
    }

    @Override
    public int defaultCast() {
        return 100;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // Flat cost, whoever casts it; the same figure is attached to every damage source built
        // below.
        return 15000;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        super.onRelease(instance, entity, heldTicks);
        // Both checks run before any side effect, so a short hold or too little magicule leaves
        // mastery, cooldown and HeldTicks untouched.
        if (this.getHeldTicks(instance) < this.castingTime(instance, entity)) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        this.addMasteryPoint(instance, entity);
        instance.setCoolDown(instance.isMastered(entity) ? 5 : 10);
        // Clears the stored hold count once the cast succeeds, then marks the instance dirty after
        // the tag change.
        instance.getOrCreateTag().m_128405_("HeldTicks", 0);
        instance.markDirty();
        Level level = entity.m_9236_();
        entity.m_21011_(InteractionHand.MAIN_HAND, true);
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
        // One value sets both the reach of the sight ray and the growth of both search boxes:
        // mastered, the ray stops at most 4 blocks out and each box grows by 4 on every side.
        int radius = instance.isMastered(entity) ? 4 : 3;
        BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, entity, ClipContext.Fluid.NONE, radius);
        BlockPos ahead = result.m_82425_();
        // Built from the hit block's integer coordinates, so particles and the pull aim at that
        // block's corner rather than its centre.
        Vec3 aheadVec = new Vec3(ahead.m_123341_(), ahead.m_123342_(), ahead.m_123343_());
        RandomSource random = entity.m_217043_();
        TensuraParticleHelper.addServerParticlesAroundPos(random, level, aheadVec, TensuraParticles.GUST.get(), 3.0);
        TensuraParticleHelper.addServerParticlesAroundPos(random, level, aheadVec, TensuraParticles.SMALL_GUST.get(), 4.0);
        TensuraParticleHelper.addServerParticlesAroundPos(random, level, aheadVec, TensuraParticles.SMALL_GUST.get(), 5.0);
        TensuraParticleHelper.addServerParticlesAroundPos(random, level, aheadVec, ParticleTypes.f_123766_, 4.0);
        TensuraParticleHelper.addServerParticlesAroundPos(random, level, aheadVec, ParticleTypes.f_123766_, 5.0);
        AABB entityInflation = entity.m_20191_().m_82400_(radius);
        // Skips the caster, dead entities and the caster's allies.
        List<LivingEntity> aroundList = entity.m_9236_().m_6443_(LivingEntity.class, entityInflation, (living) -> !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity));
        // Pull nearby entities towards the targeted point
        for (LivingEntity target : aroundList) {
            // Replaces the target's velocity outright with a vector from the target toward the
            // point, scaled to length 2.
            target.m_20256_(aheadVec.m_82546_(target.m_20182_()).m_82541_().m_82490_(2));
            target.f_19864_ = true;
        }
        AABB box = new AABB(ahead).m_82400_(radius);
        // Damage uses a box built from the region around the hit block and the caster's inflated
        // box, with the same filter as the pull. The pull only set velocities, so positions here
        // are still those from before the pull.
        List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, box.m_82367_(entityInflation), (living) -> !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity));
        if (list.isEmpty()) return;
        for (LivingEntity target : list) {
            // Players with the checked abilities flag take no damage and get no particles.
            if (target instanceof Player && ((Player) target).m_150110_().f_35934_) continue;
            // Each target takes 200 from a wind elemental source that carries this skill and the
            // 15000 cost.
            target.m_6469_(DamageSourceHelper.addSkillAndCost(TensuraDamageSources.elementalAttack("tensura.wind_attack", entity, true), magiculeCost(entity, instance), instance), 200);
            TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.SMALL_GUST.get(), 3.0);
            TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.GUST.get(), 3.0);
        }
    }

}
