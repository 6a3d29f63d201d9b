// Stand-in for net.minecraft.world.item.ArrowItem: ammunition that makes an arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    public AbstractArrow createArrow(Level level, ItemStack stack, LivingEntity shooter) { return m_6394_(level, stack, shooter); }
    /** createArrow: a plain arrow leaving the shooter. */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The stack is ignored; Minecraft copies its potion effects onto the arrow.
        return new net.minecraft.world.entity.projectile.Arrow(level, shooter);
    }

    /** Forge: infinite when the bow has Infinity and this is a plain arrow. */
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        int level = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44952_, bow);
        return level > 0 && this.getClass() == ArrowItem.class;
    }
}
