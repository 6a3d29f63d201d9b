/*
 * Makes a shovel whose short constructor fills in an attack damage modifier of 1.5F and an attack
 * speed modifier of -3.0F, passing the tier and properties through unchanged.
 */
package com.github.jalrovia.tensura.item.templates;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

public class SimpleShovelItem extends ShovelItem {
    public SimpleShovelItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties properties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, properties);
    }

    public SimpleShovelItem(Tier pTier, Properties properties) {
        this(pTier, 1.5F, -3.0F, properties);
    }
}
