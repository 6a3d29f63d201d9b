/*
 * Defines a lesser wind spell that, on a paid release, knocks back living entities around the
 * caster and then launches the caster upward. Mastery makes it instant, with a cast length of 1
 * instead of 20. The cost is 25 per cast.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.wind;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class WindMagic extends SpiritualMagic {

    public WindMagic() {
        super(MagicElemental.WIND, SpiritLevel.LESSER);
    }

    @Override
    public boolean isInstant(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isMastered(entity);
    }

    @Override
    public int defaultCast() {
        return 20;
    }

    @Override
    public int masteryCast() {
        return 1;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 25;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        super.onRelease(instance, entity, heldTicks);
        // A short hold or too little magicule returns before any sound, knockback or launch.
        if (this.getHeldTicks(instance) < this.castingTime(instance, entity)) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        entity.m_21011_(InteractionHand.MAIN_HAND, true);
        this.addMasteryPoint(instance, entity);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, TensuraParticles.GUST.get(), 2.0);
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, TensuraParticles.SMALL_GUST.get(), 2.0);
        // Targets every living entity within 3 blocks of the caster's box except the caster.
        // Unlike the pull in AerialBladeMagic, allies are not filtered out.
        List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(3.0), living -> !living.m_7306_(entity) && living.m_6084_());
        if (!list.isEmpty()) {
            for(LivingEntity target : list) {
                // Players with the checked abilities flag are not knocked back.
                if (target instanceof Player && ((Player) target).m_150110_().f_35934_) continue;
                SkillHelper.knockBack(entity, target, 1.5F);
            }
        }
        // Launch the caster upwards
        entity.m_183634_();
        Vec3 delta = entity.m_20184_();
        // Vertical speed becomes at least 1: falling at -0.5 gives 1, rising at 0.3 gives 1.3.
        // Horizontal speed is kept as it was.
        double dy = delta.f_82480_ <= 0 ? 1 : delta.f_82480_ + 1;
        entity.m_20256_(new Vec3(delta.m_7096_(), dy, delta.m_7094_()));
        entity.f_19812_ = true;
        entity.f_19864_ = true;
    }

}
