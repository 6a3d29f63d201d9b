// Stand-in for net.minecraft.world.entity.projectile.SmallFireball: a small fireball projectile; its tick hits what its motion runs into
// (unless the impact event cancels; a hit fireball is gone), then it flies on, slowing (no gravity).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class SmallFireball extends Projectile implements ItemSupplier {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_7846_() { return ItemStack.EMPTY; }

    /** tick: hit what the motion runs into, then move; the motion slows (more in water). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (hit.getType() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) this.m_6532_(hit);
        Vec3 motion = this.getDeltaMovement();
        this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
        ProjectileUtil.m_37284_(this, 0.2F);
        this.setDeltaMovement(motion.scale(this.isInWater() ? 0.8D : 0.95D));
    }

    /** onHit: the fireball is used up. */
    @Override
    protected void m_6532_(HitResult result) {
        // The hit callbacks are empty here, so a hit only removes the fireball. In the game it
        // also burns and hurts the target, or sets fire at the block.
        super.m_6532_(result);
        if (!this.level().isClientSide()) this.discard();
    }
}
