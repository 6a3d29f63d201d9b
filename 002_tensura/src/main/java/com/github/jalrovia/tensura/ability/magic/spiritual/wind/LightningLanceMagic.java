/*
 * Defines a medium wind spell that, on a release held for the cast time and paid for, fires one
 * lightning lance projectile from the caster and plays a sound. The lance carries the skill
 * instance, a 125 cost, speed 1.75 and damage of 40 when mastered or 30 otherwise.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.wind;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.entity.magic.projectile.LightningLanceProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class LightningLanceMagic extends SpiritualMagic {

    public LightningLanceMagic() {
        super(MagicElemental.WIND, SpiritLevel.MEDIUM);
    }

    @Override
    public int defaultCast() {
        return 40;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 125;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        super.onRelease(instance, entity, heldTicks);
        // A short hold or too little magicule returns before the swing, the mastery point or the
        // spawn.
        if (this.getHeldTicks(instance) < this.castingTime(instance, entity)) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        entity.m_21011_(InteractionHand.MAIN_HAND, true);
        this.addMasteryPoint(instance, entity);
        LightningLanceProjectile lance = new LightningLanceProjectile(entity.m_9236_(), entity);
        // Every setting is applied before setPosAndShoot aims the lance and before it is added to
        // the level.
        lance.setEffectRange(-1.0F);
        lance.setSpeed(1.75F);
        lance.setDamage(instance.isMastered(entity) ? 40.0F : 30.0F);
        // The cost rides on the projectile together with the skill instance and spirit-attack flag
        // set next.
        lance.setMpCost(this.magiculeCost(entity, instance));
        lance.setSkill(instance);
        lance.setSpiritAttack(true);
        lance.m_20242_(true);
        lance.setPosAndShoot(entity);
        entity.m_9236_().m_7967_(lance);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);

    }
}
