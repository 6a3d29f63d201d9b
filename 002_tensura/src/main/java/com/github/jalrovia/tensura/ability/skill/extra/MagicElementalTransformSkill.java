package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Extra skill that clothes its user in an element for a while: each element supplies its element,
 * the intrinsic transform it grows out of, the effect it grants and its particles. A player acquires
 * it by mastering that intrinsic transform, which also makes it available to learn.
 */
public abstract class MagicElementalTransformSkill extends Skill {
    protected MagicElementalTransformSkill() {
        super(SkillType.EXTRA);
    }

    protected abstract MagicElemental getMagicElemental();

    protected abstract ManasSkill getElementalTransform();

    protected abstract MobEffect getMagicElementalEffect();

    protected abstract void doVisualEffect(LivingEntity entity);

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // A flat cost of 500, the same at every mastery level and for every element.
        return 500;
    }

    @Override
    public boolean meetEPRequirement(Player entity, double newEP) {
        // The EP value is ignored; the only requirement is mastery of the matching intrinsic
        // transform.
        return SkillUtils.isSkillMastered(entity, this.getElementalTransform());
    }

    /**
     * Grants the element's effect for a minute, two once mastered.
     */
    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Falling short of magicules stops everything here: no mastery point, effect, visuals or
        // sound.
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        // The point is added before the duration check, so mastery is read after this press
        // counts.
        this.addMasteryPoint(instance, entity);
        // 2400 ticks is two minutes, 1200 is one; amplifier 0, not ambient, no particles, icon
        // shown.
        entity.m_7292_(new MobEffectInstance(this.getMagicElementalEffect(), instance.isMastered(entity) ? 2400 : 1200, 0, false, false, true));
        this.doVisualEffect(entity);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
