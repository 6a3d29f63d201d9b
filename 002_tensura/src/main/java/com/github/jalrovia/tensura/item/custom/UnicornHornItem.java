/*
 * Arrow item that registers its own dispenser behaviour when constructed and fires
 * UnicornHornProjectile in place of a normal arrow.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.api.item.dispensing.TensuraDispenseBehaviors;
import com.github.jalrovia.tensura.entity.projectile.UnicornHornProjectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class UnicornHornItem extends ArrowItem {
    public UnicornHornItem(Properties pProperties) {
        super(pProperties);
        // Runs on every construction, mapping this item to DISPENSE_UNICORN_HORN_BEHAVIOR in the
        // dispenser's table.
        DispenserBlock.m_52672_(this, TensuraDispenseBehaviors.DISPENSE_UNICORN_HORN_BEHAVIOR);
    }

    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        // pStack is not used; the projectile is built only from the level and the shooter.
        return new UnicornHornProjectile(pLevel, pShooter);
    }
}
