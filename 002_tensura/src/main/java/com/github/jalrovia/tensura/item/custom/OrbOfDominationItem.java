package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Item;

/**
 * Orb of domination. A thrown one is handled like a healing potion by ThrownItemProjectile.
 */
public class OrbOfDominationItem extends Item {
    public OrbOfDominationItem(Properties pProperties) {
        // This has no behaviour of its own; properties come from the caller.
        super(pProperties);
    }
}
