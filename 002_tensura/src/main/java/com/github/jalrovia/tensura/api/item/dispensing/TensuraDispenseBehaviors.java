package com.github.jalrovia.tensura.api.item.dispensing;

import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.github.jalrovia.tensura.entity.projectile.UnicornHornProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Dispenser behaviours of the mod's throwable items: the dispensed item flies off as the same
 * projectile a player throws or shoots, and can be picked up again.
 */
public class TensuraDispenseBehaviors {
    /**
     * Fires a SpearProjectile carrying a copy of the dispensed spear, so enchantments and damage
     * travel with it as in a player's throw.
     */
    public static final DispenseItemBehavior DISPENSE_SPEAR_BEHAVIOR = new AbstractProjectileDispenseBehavior() {
        @Override
        protected Projectile m_6895_(Level pLevel, Position pPosition, ItemStack pStack) {
            // The base behaviour aims the returned projectile from the dispenser's facing and
            // launches it.
            SpearProjectile spear = new SpearProjectile(pLevel, pPosition.m_7096_(), pPosition.m_7098_(), pPosition.m_7094_());
            // A copy, so the dispenser shrinking its own stack afterwards leaves the spear's item
            // as it was.
            spear.setSourceItem(pStack.m_41777_());
            // Projectiles built this way are not picked up by default; ALLOWED lets a player
            // collect the item again.
            spear.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            return spear;
        }
    };

    /**
     * Fires a UnicornHornProjectile, the projectile the horn makes when shot from a bow.
     */
    public static final DispenseItemBehavior DISPENSE_UNICORN_HORN_BEHAVIOR = new AbstractProjectileDispenseBehavior() {
        @Override
        protected Projectile m_6895_(Level pLevel, Position pPosition, ItemStack pStack) {
            UnicornHornProjectile horn = new UnicornHornProjectile(TensuraEntityTypes.UNICORN_HORN.get(), pLevel);
            // This constructor sets no position, so it is placed at the dispense point here before
            // launch.
            horn.m_6034_(pPosition.m_7096_(), pPosition.m_7098_(), pPosition.m_7094_());
            horn.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            return horn;
        }
    };
}
