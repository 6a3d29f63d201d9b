/*
 * Defines a very rare weapon engraving whose extra attack drains a level-scaled share of the
 * target's energy through SkillHelper. It gives the attacker MP in proportion to the target's EP.
 * For players, it is gated per held item through m_36335_.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class EnergyStealEnchantment extends EngravingEnchantment{
    public EnergyStealEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    @Override
    public void doAdditionalAttack(ItemStack stack, LivingEntity pAttacker, Entity pTarget, int pLevel, float damage) {
        // Targets whose f_19802_ is 60 or more are skipped.
        if(pTarget.f_19802_ >= 60) return;
        if(pTarget instanceof LivingEntity target){
            // The item is taken from the attacker's m_21205_, not from the stack argument.
            ItemStack weapon = pAttacker.m_21205_();
            if(pAttacker instanceof Player player){
                // When m_41519_ reports the held item, the hit does nothing; otherwise m_41524_ is
                // set with 20 before the drain.
                if(player.m_36335_().m_41519_(weapon.m_41720_())) return;
                player.m_36335_().m_41524_(weapon.m_41720_(), 20);
            }
            // Level 3 passes 0.03 to reduceEnergy. Only when that call returns true does the
            // attacker gain EP * 0.003 MP (30 from a 10000 EP target) and the sound play.
            if(SkillHelper.reduceEnergy(target, pAttacker, 0.01 * pLevel, true)){
                SkillHelper.gainMP(pAttacker, TensuraEPCapability.getEP(target) * 0.001 * pLevel,false);
                pAttacker.m_9236_().m_6263_(null, pAttacker.m_20185_(), pAttacker.m_20186_(), pAttacker.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }
}
