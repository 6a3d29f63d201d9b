// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile: a thrown projectile carrying an item stack (its default item from the subclass), with gravity;
// its tick hits what its motion runs into (unless the impact event cancels), then moves it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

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

    /** getDefaultItem: a subclass overrides one of the two (002 m_7881_, 001 getDefaultItem). */
    protected Item m_7881_() { return getDefaultItem(); }

    /**
     * Unlike the game, where this method is abstract, a subclass that overrides neither method
     * recurses without end until a StackOverflowError.
     */
    protected Item getDefaultItem() { return m_7881_(); }

    /** getItem: the set item, else the default item. */
    @Override
    public ItemStack m_7846_() {
        return item.isEmpty() ? new ItemStack(m_7881_()) : item;
    }

    /** getGravity */
    protected float m_7139_() { return 0.03F; }

    /** tick: hit what the motion runs into, then move; the motion slows (more in water) and gravity pulls. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (hit.getType() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) this.m_6532_(hit);
        Vec3 motion = this.getDeltaMovement();
        this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
        ProjectileUtil.m_37284_(this, 0.2F);
        this.setDeltaMovement(motion.scale(this.isInWater() ? 0.8D : 0.99D));
        if (!this.isNoGravity()) this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -this.m_7139_(), 0.0D));
    }
}
