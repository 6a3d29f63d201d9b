package com.github.jalrovia.tensura.enchantment;

import net.minecraft.world.item.ItemStack;

/**
 * An engraving that belongs to particular items and is put on them by the mod itself (Moonlight,
 * the anti-magic mask, holy armaments, Dead End Rainbow, Hihiirokane gear).
 */
public interface IInherentEngrave {
    /**
     * Whether a stack carrying this engraving shows the enchantment glint; it does unless the
     * engraving says otherwise.
     */
    default boolean shouldHasFoil(ItemStack stack) {
        // Override and return false for a stack that should carry the engraving without a glint.
        return true;
    }
}
