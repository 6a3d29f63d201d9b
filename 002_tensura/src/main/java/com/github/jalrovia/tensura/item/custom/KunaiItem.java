package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

/**
 * Throwing knife. A thrown kunai hits for getBaseProjectileDamage plus the projectile's own base
 * damage, so a better tier throws harder.
 */
public class KunaiItem extends TieredItem {
    public KunaiItem(Tier pTier, Properties pProperties) {
        // The tier is kept by TieredItem and read back on each throw.
        super(pTier, pProperties);
    }

    /**
     * The tier's attack damage bonus, for example 2 for iron.
     */
    public double getBaseProjectileDamage() {
        // This returns the tier's float bonus widened to double. Nothing is cached, so it always
        // matches the constructor's tier.
        return this.m_43314_().m_6631_();
    }
}
