package com.github.jalrovia.tensura.effect.template;

import net.minecraft.world.effect.MobEffectCategory;

/**
 * Base of the effects that skills, magic and battlewill arts put on their user.
 */
public class SkillMobEffect extends TensuraMobEffect {
    /**
     * Adds nothing to TensuraMobEffect, so subclasses keep its synced-effect bookkeeping.
     */
    public SkillMobEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
