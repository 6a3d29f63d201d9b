// Stand-in for net.minecraft.world.item.enchantment.EnchantmentCategory: which items an enchantment may go on.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.Wearable;

public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> armorIn(item, "FEET")),
    ARMOR_LEGS(item -> armorIn(item, "LEGS")),
    ARMOR_CHEST(item -> armorIn(item, "CHEST")),
    ARMOR_HEAD(item -> armorIn(item, "HEAD")),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof DiggerItem),
    /**
     * Always false in this stub, so no item counts as a fishing rod; Minecraft accepts fishing rod
     * items here.
     */
    FISHING_ROD(item -> false),
    TRIDENT(item -> item instanceof TridentItem),
    BREAKABLE(Item::canBeDepleted),
    BOW(item -> item instanceof BowItem),
    WEARABLE(item -> item instanceof Wearable),
    /**
     * Always false in this stub, so no item counts as a crossbow; Minecraft accepts crossbow items
     * here.
     */
    CROSSBOW(item -> false),
    VANISHABLE(item -> item instanceof Vanishable || item.canBeDepleted());

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) {
        this.test = test;
    }

    private static boolean armorIn(Item item, String slot) {
        return item instanceof ArmorItem armor && armor.getSlot() != null && armor.getSlot().name().equals(slot);
    }

    public boolean canEnchant(Item item) { return m_7454_(item); }
    public boolean m_7454_(Item item) { return item != null && test.test(item); }
}
