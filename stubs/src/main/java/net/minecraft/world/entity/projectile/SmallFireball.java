// Stand-in for net.minecraft.world.entity.projectile.SmallFireball: a small fireball projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmallFireball extends Projectile implements ItemSupplier {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_7846_() { return ItemStack.EMPTY; }
}
