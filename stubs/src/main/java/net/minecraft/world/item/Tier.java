// Stand-in for net.minecraft.world.item.Tier: a tool material (durability, speed, damage, level, enchantability, repair ingredient).
// Both eras: 002's tiers implement the obfuscated methods, 001's the named ones; each form defaults to the other, so a tier
// implements one set (level has no named form in 001's era and defaults to 0; the 001-era block tag defaults to none).
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    /**
     * A tier overriding neither form recurses without end here; Minecraft's Tier methods are
     * abstract.
     */
    default int m_6609_() { return getUses(); }

    default float m_6624_() { return getSpeed(); }

    default float m_6631_() { return getAttackDamageBonus(); }

    default int m_6604_() { return 0; }

    default int m_6601_() { return getEnchantmentValue(); }

    default Ingredient m_6282_() { return getRepairIngredient(); }

    default int getUses() { return m_6609_(); }

    default float getSpeed() { return m_6624_(); }

    default float getAttackDamageBonus() { return m_6631_(); }

    default int getLevel() { return m_6604_(); }

    default int getEnchantmentValue() { return m_6601_(); }

    default Ingredient getRepairIngredient() { return m_6282_(); }

    /** The blocks this tier's tools cannot get drops from (001's era); none unless the tier names a tag. */
    @Nullable
    default TagKey<Block> getIncorrectBlocksForDrops() { return null; }
}
