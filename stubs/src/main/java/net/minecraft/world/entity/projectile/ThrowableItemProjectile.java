// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile: a thrown projectile carrying an item stack (its default item from the subclass), with gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.setPos(x, y, z);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1D, shooter.getZ(), level);
        this.m_5602_(shooter);
    }

    /** setItem: a one-item copy. */
    public void m_37446_(ItemStack stack) {
        this.item = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
    }

    /** getDefaultItem */
    protected abstract Item m_7881_();

    /** getItem: the set item, else the default item. */
    @Override
    public ItemStack m_7846_() {
        return item.isEmpty() ? new ItemStack(m_7881_()) : item;
    }

    /** getGravity */
    protected float m_7139_() { return 0.03F; }
}
