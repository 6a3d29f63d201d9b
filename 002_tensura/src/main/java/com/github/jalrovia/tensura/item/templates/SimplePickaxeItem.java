/*
 * Makes a pickaxe whose short constructor fills in an attack damage modifier of 1 and an attack
 * speed modifier of -2.8F, passing the tier and properties through unchanged.
 */
package com.github.jalrovia.tensura.item.templates;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

public class SimplePickaxeItem extends PickaxeItem {

    public SimplePickaxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties properties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, properties);
    }

    public SimplePickaxeItem(Tier pTier, Properties properties) {
        this(pTier, 1, -2.8F, properties);
    }

}
