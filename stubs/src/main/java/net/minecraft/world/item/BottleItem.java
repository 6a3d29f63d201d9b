// Stand-in for net.minecraft.world.item.BottleItem: the empty bottle.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class BottleItem extends Item {
    public BottleItem(Properties properties) {
        super(properties);
    }

    /** Takes one bottle and gives the filled result. */
    protected ItemStack turnBottleIntoItem(ItemStack bottle, Player player, ItemStack filled) { return m_40651_(bottle, player, filled); }
    /**
     * No item-used stat is awarded, unlike Minecraft.
     */
    protected ItemStack m_40651_(ItemStack bottle, Player player, ItemStack filled) {
        return ItemUtils.m_41813_(bottle, player, filled);
    }
}
