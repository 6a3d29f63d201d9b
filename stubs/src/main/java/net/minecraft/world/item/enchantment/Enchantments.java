// Stand-in for net.minecraft.world.item.enchantment.Enchantments: the vanilla enchantments the sources name, as plain enchantments (obfuscated fields get their field name as id). FORTUNE is the NeoForge-era key form.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    public static final Enchantment f_44952_ = reg("f_44952_");
    public static final Enchantment f_44955_ = reg("f_44955_");
    public static final Enchantment f_44956_ = reg("f_44956_");
    public static final Enchantment f_44957_ = reg("f_44957_");
    public static final Enchantment f_44960_ = reg("f_44960_");
    public static final Enchantment f_44961_ = reg("f_44961_");
    public static final Enchantment f_44962_ = reg("f_44962_");
    public static final Enchantment f_44963_ = reg("f_44963_");
    public static final Enchantment f_44977_ = reg("f_44977_");
    /** Sets targets on fire (as the sources use it). */
    public static final Enchantment f_44981_ = reg("f_44981_");
    public static final Enchantment f_44983_ = reg("f_44983_");
    public static final Enchantment f_44986_ = reg("f_44986_");
    public static final Enchantment f_44988_ = reg("f_44988_");
    public static final Enchantment f_44989_ = reg("f_44989_");
    public static final Enchantment f_44990_ = reg("f_44990_");
    /** Read by EnchantmentHelper's loyalty, riptide and vanishing-curse helpers. */
    public static final Enchantment LOYALTY = reg("loyalty");
    public static final Enchantment RIPTIDE = reg("riptide");
    public static final Enchantment VANISHING_CURSE = reg("vanishing_curse");

    /** Registered under minecraft:fortune, the entry 001's FORTUNE key names. */
    private static final Enchantment FORTUNE_ENCHANTMENT = reg("fortune");
    public static final net.minecraft.resources.ResourceKey<Enchantment> FORTUNE = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, new net.minecraft.resources.ResourceLocation("minecraft", "fortune"));

    private static Enchantment reg(String name) {
        // Every entry gets common rarity, BREAKABLE, no slots and max level 1, unlike the real
        // enchantments.
        Enchantment e = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, new EquipmentSlot[0]) {
        };
        net.minecraft.core.registries.BuiltInRegistries.ENCHANTMENT.register(new net.minecraft.resources.ResourceLocation("minecraft", name), e);
        return e;
    }
}
