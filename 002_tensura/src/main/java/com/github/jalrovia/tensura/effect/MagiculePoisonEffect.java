/*
 * Deals magicule poison damage each time m_6584_ allows (every 20th duration value) and, unless
 * the player's m_150110_().f_35934_ flag is set, adds MobEffects f_19604_; no curative items are
 * listed.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MagiculePoisonEffect extends TensuraMobEffect{
    public MagiculePoisonEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        int level = pAmplifier + 1;
        // Damage is 2 per level: amplifier 0 gives 2, amplifier 2 gives 6.
        pLivingEntity.m_6469_(TensuraDamageSources.MAGICULE_POISON, (float) level * 2);
        if (pLivingEntity instanceof Player player && player.m_150110_().f_35934_) return;
        // The added effect lasts 100 ticks at amplifier level/2, so level 1 gives 0 and level 3
        // gives 1.
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, level / 2, false, false, false));
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration % 20 == 0;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }
}
