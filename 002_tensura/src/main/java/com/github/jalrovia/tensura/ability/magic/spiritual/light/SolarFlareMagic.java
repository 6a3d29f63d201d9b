/*
 * Releases a wide burst of light centred on the caster. After a full 120-value charge and a 15000
 * magicule check, it grants mastery, sets a cooldown, clears the stored charge, and shows seven
 * particle rings. Every living entity within 15 blocks of the caster's bounding box that is alive,
 * not the caster and not allied takes 200 light damage and three timed effects. Mastery shortens
 * the cooldown and doubles the effect duration.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.light;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SolarFlareMagic extends SpiritualMagic {
    public SolarFlareMagic() {
        super(MagicElemental.LIGHT, SpiritLevel.GREATER);
    }

    @Override
    public int defaultCast() {
        return 120;
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        return 15000D;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity livingEntity, int castDuration) {
        super.onRelease(instance, livingEntity, castDuration);
        if (this.getHeldTicks(instance) < this.castingTime(instance, livingEntity)) return;
        if (SkillHelper.outOfMagicule(livingEntity, instance)) return;
        this.addMasteryPoint(instance, livingEntity);
        // Cooldown is 10 when mastered and 20 otherwise.
        instance.setCoolDown(instance.isMastered(livingEntity) ? 10 : 20);
        // Resetting HeldTicks to 0 makes the next cast charge from zero; markDirty flags the
        // instance as changed.
        instance.getOrCreateTag().m_128405_("HeldTicks", 0);
        instance.markDirty();

        livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 1.0F);
        // The first call uses the helper's default, then six calls pass 2 to 12 in steps of 2,
        // layering the flash outward.
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get());
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 2);
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 4);
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 6);
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 8);
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 10);
        TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, TensuraParticles.SOLAR_FLASH.get(), 12);
        // The search box is the caster's bounding box grown by 15 on every side; the filter drops
        // the caster itself, dead entities and anyone the allied check matches to the caster.
        List<LivingEntity> entities = livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(15), (entity) -> {
            return !entity.m_7306_(livingEntity) && entity.m_6084_() && !entity.m_7307_(livingEntity);
        });

        // An empty list skips the loop, so the cast still costs magicules and starts its cooldown
        // with no targets.
        if (!entities.isEmpty()) {
            // One duration is shared by all three effects: 600 when mastered, 300 otherwise.
            int duration = instance.isMastered(livingEntity) ? 600 : 300;
            for (LivingEntity target : entities) {
                // Players with this abilities flag set are skipped entirely, taking neither damage
                // nor effects.
                if (target instanceof Player player && player.m_150110_().f_35934_) continue;
                target.m_6469_(TensuraDamageSources.elementalAttack("tensura.light_attack", livingEntity, true), 200f);
                // Only this first effect has amplifier 3; the other two use 0, and all three pass
                // false for their three flags.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 3, false, false, false));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, duration, 0, false, false, false));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 0, false, false, false));
            }
        }
    }
}
