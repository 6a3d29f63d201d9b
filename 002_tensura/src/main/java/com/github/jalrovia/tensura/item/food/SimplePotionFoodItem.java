/*
 * Implements a drinkable food that may apply a single effect and then returns an empty bottle.
 * Each of these items always shows the drinking animation. When the stack is finished off, the
 * bottle replaces it. When items remain, the bottle goes to the player's inventory or is dropped.
 */
package com.github.jalrovia.tensura.item.food;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SimplePotionFoodItem extends SimpleFoodItem {
    public SimplePotionFoodItem(int nutrition, float saturationModifier, MobEffect potionEffect, int potionDuration, int potionAmplifier, float potionChance) {
        // The effect is given as a supplier, so each serving gets a new MobEffectInstance. It is
        // applied with probability potionChance.
        super((builder) -> builder.m_38760_(nutrition)
                .m_38758_(saturationModifier)
                .m_38765_()
                .effect(() -> new MobEffectInstance(potionEffect, potionDuration, potionAmplifier), potionChance));
    }

    public SimplePotionFoodItem() {
        // Sets only the m_38765_ flag, with no nutrition, saturation or effect.
        super((builder) -> builder.m_38765_());
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // Always DRINK, whatever drinkSound holds.
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // Built before the superclass consumes the stack, so it is ready for either branch below.
        ItemStack bottle = new ItemStack(Items.f_42590_);
        super.m_5922_(itemstack, world, entity);
        // An empty stack after the superclass call means the last item was used, so the bottle
        // replaces it in the hand.
        if (itemstack.m_41619_()) {
            return bottle;
        } else {
            // Non-player entities get no bottle when items remain.
            if (entity instanceof Player player) {
                // The bottle is handed over only when m_7500_ is false. It is dropped only if
                // m_36054_ fails to add it to the inventory.
                if (!player.m_7500_() && !player.m_150109_().m_36054_(bottle)) {
                    player.m_36176_(bottle, false);
                }
            }

            return itemstack;
        }
    }
}
