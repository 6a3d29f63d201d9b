/*
 * Launches a solar grenade projectile from the caster after a 60-value charge and a 250 magicule
 * check. Mastery is added before the projectile is built. The projectile is configured with speed
 * 1, 30 damage, effect range 4 and the spirit-attack flag, then carries a 300-duration effect, the
 * cost and the skill instance before it is aimed and added to the level.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.light;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.entity.magic.projectile.SolarGrenadeProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class SolarWaveMagic extends SpiritualMagic {
    public SolarWaveMagic() {
        super(MagicElemental.LIGHT, SpiritLevel.MEDIUM);
    }

    @Override
    public int defaultCast() {
        return 60;
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        return 250D;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity livingEntity, int castDuration) {
        super.onRelease(instance, livingEntity, castDuration);
        if (this.getHeldTicks(instance) < this.castingTime(instance, livingEntity)) return;

        // The hand swing and mastery point both come only after the magicule check passes.
        if (SkillHelper.outOfMagicule(livingEntity, instance)) return;
        livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);

        this.addMasteryPoint(instance, livingEntity);
        SolarGrenadeProjectile solarGrenadeProjectile = new SolarGrenadeProjectile(livingEntity.m_9236_(), livingEntity);
        solarGrenadeProjectile.setSpeed(1);
        solarGrenadeProjectile.setDamage(30f);
        solarGrenadeProjectile.setEffectRange(4);
        solarGrenadeProjectile.setSpiritAttack(true);
        // Amplifier 1 when mastered and 0 otherwise, so mastery strengthens the effect without
        // lengthening its 300 duration.
        MobEffectInstance effectInstance = new MobEffectInstance(MobEffects.f_19610_, 300, instance.isMastered(livingEntity) ? 1 : 0, false, false, false);
        solarGrenadeProjectile.setMobEffect(effectInstance);
        // The projectile receives the same 250 that magiculeCost returns here.
        solarGrenadeProjectile.setMpCost(this.magiculeCost(livingEntity, instance));
        solarGrenadeProjectile.setSkill(instance);
        // Position and aim are copied from the caster once all settings are in place, just before
        // the projectile is added to the level.
        solarGrenadeProjectile.setPosAndShoot(livingEntity);
        livingEntity.m_9236_().m_7967_(solarGrenadeProjectile);
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
