// Stand-in for net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior: dispenses an item as the projectile the subclass makes.
// The dispenser's facing is not modelled, so the projectile is placed at the block's centre without motion; one item is used up.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractProjectileDispenseBehavior implements DispenseItemBehavior {
    /**
     * Unlike the game, no dispense sound or animation is played.
     */
    @Override
    public ItemStack m_6115_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Projectile projectile = this.m_6895_(level, Vec3.atCenterOf(source.m_7961_()), stack);
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }

    /** getProjectile */
    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
}
