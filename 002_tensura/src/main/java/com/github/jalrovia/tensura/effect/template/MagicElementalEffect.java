package com.github.jalrovia.tensura.effect.template;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Effect of an elemental transformation: each element draws its own particles on the bearer and
 * changes the hits the bearer deals through onDamagingEntity.
 */
public abstract class MagicElementalEffect extends SkillMobEffect implements DamageAction {
    protected MagicElementalEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Called from the tick below on every ticking side, with no level check, so drawing code must
     * suit each side.
     */
    protected abstract void doVisualEffect(LivingEntity entity);

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        this.doVisualEffect(entity);
    }

    /**
     * The particles are drawn every 10 ticks.
     */
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // This goes by the remaining duration: 25 ticks left draws at 20 and 10.
        return pDuration % 10 == 0;
    }
}
