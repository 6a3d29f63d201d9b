/*
 * Casts a medium-level spiritual water spell on release of a held cast: if held long enough, with
 * enough magicules and water not evaporated, it gains mastery and fires a water-blade projectile
 * carrying this spell's speed, damage and cost. Three overrides supply the cast-tick numbers and a
 * fixed cost of 50 magicules.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.water;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.entity.magic.skill.WaterBladeProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class WaterCutterMagic extends SpiritualMagic {
    public WaterCutterMagic() {
        super(MagicElemental.WATER, SpiritualMagic.SpiritLevel.MEDIUM);
    }

    @Override
    public int defaultCast() {
        return 30;
    }

    @Override
    public int masteryCast() {
        return 10;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 50;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity livingEntity, int heldTicks) {
        // The parent's release handling runs first, even when a cast that is too short returns
        // below.
        super.onRelease(instance, livingEntity, heldTicks);
        // Released before the casting time elapses, nothing is spent or fired.
        if (this.getHeldTicks(instance) < this.castingTime(instance, livingEntity)) return;
        if (SkillHelper.outOfMagicule(livingEntity, instance)) return;
        livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);

        // Evaporation stops the spell after the arm swing, so no mastery point is added and no
        // blade spawns.
        if (WaterMagic.isWaterEvaporated(livingEntity, livingEntity.f_19853_)) return;
        this.addMasteryPoint(instance, livingEntity);

        WaterBladeProjectile blade= new WaterBladeProjectile(livingEntity.m_9236_(), livingEntity);
        blade.setSpeed(2.0f);
        blade.setDamage(30.0f);
        // The blade records the same 50 magicules this spell charges.
        blade.setMpCost(this.magiculeCost(livingEntity, instance));
        blade.setSkill(instance);
        blade.setSpiritAttack(true);
        blade.setPosAndShoot(livingEntity);
        livingEntity.m_9236_().m_7967_(blade);
        // The sound plays at the caster's position at volume and pitch 1.
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
