/*
 * Defines a very rare weapon engraving, drawn in LIGHT_PURPLE, whose extra attack deals spiritual
 * damage scaled from the target's MAX_SPIRITUAL_HEALTH attribute. applyDeadEndRainbow engraves it
 * once on DEAD_END_RAINBOW stacks. EngravingEnchantment's static doAdditionalAttack reaches the
 * instance method through the stack's enchantment map.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DeadEndRainbowEnchantment extends EngravingEnchantment implements IInherentEngrave{
    public DeadEndRainbowEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    /**
     * Overrides the DARK_AQUA default that EngravingEnchantment's m_44700_ applies to the name.
     */
    public ChatFormatting getNameFormatting(){
        return ChatFormatting.LIGHT_PURPLE;
    }

    @Override
    public void doAdditionalAttack(ItemStack stack, LivingEntity attacker, Entity entity, int pLevel, float damage) {
        // A target whose f_19802_ is 60 or more takes no extra damage.
        if(entity.f_19802_ >= 60) return;
        if(entity instanceof LivingEntity target) {
            double SHP = target.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get());
            float max = Math.max(500f, damage);
            // The raw amount is SHP/7 + SHP*0.1, passed through Mth.m_14008_ with bounds 10 and
            // max. For SHP 700 that is 100 + 70 = 170, and max never falls below 500.
            float shpDamage = (float) Mth.m_14008_((SHP/7) + (SHP * 0.1f), 10, max);
            float attackerFactor = attacker instanceof Player player ? player.m_36403_(0.5F) : 1;
            // Non-players count as factor 1, which gives a multiplier of 0.2 + 0.8 = 1; a player
            // factor of 0.5 gives 0.2 + 0.25 * 0.8 = 0.4.
            shpDamage *= 0.2f + attackerFactor * attackerFactor * 0.8f;
            DamageSourceHelper.directSpiritualHurt(target, attacker, shpDamage);
        }
    }

    public static void applyDeadEndRainbow(ItemStack toStack) {
        if(!toStack.m_150930_(TensuraToolItems.DEAD_END_RAINBOW.get())) return;
        // Stacks that already carry the engraving are not rewritten on repeat calls.
        if(toStack.getEnchantmentLevel(TensuraEnchantments.DEAD_END_RAINBOW.get()) >= 1) return;
        engrave(toStack, TensuraEnchantments.DEAD_END_RAINBOW.get(), 1);
    }
}
