// Stand-in for net.minecraft.world.item.ItemUtils: helpers for starting to use items and filling containers.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
    /** Starts using the held item at once. */
    public static InteractionResultHolder<ItemStack> startUsingInstantly(Level level, Player player, InteractionHand hand) { return m_150959_(level, player, hand); }
    public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    /** Takes one from the empty container and hands back the filled result (the result replaces a used-up stack). */
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled, boolean preventDuplicates) { return m_41817_(empty, player, filled, preventDuplicates); }
    public static ItemStack m_41817_(ItemStack empty, Player player, ItemStack filled, boolean preventDuplicates) {
        boolean creative = player.getAbilities().instabuild;
        if (preventDuplicates && creative) {
            if (!player.getInventory().hasAnyMatching(s -> ItemStack.isSameItemSameTags(s, filled))) player.getInventory().add(filled);
            return empty;
        }
        if (!creative) empty.shrink(1);
        if (empty.isEmpty()) return filled;
        // If the inventory is full, the filled stack is lost in this stub, unlike vanilla, which
        // drops it at the player.
        player.getInventory().add(filled);
        return empty;
    }

    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) { return m_41813_(empty, player, filled); }
    public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) { return m_41817_(empty, player, filled, true); }
}
