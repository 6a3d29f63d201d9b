// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier: an entity that shows an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    /** getItem */
    ItemStack m_7846_();
}
