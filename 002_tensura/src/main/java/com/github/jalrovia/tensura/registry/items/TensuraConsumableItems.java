package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.item.food.HolyMilkBucketItem;
import com.github.jalrovia.tensura.item.food.HolyMilkItem;
import com.github.jalrovia.tensura.item.food.MagicBottleItem;
import com.github.jalrovia.tensura.item.food.SimpleFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's food, drinks and potions under the "tensura" namespace. An item is built only
 * when the item registry event runs its supplier, so get() on an entry before that fails.
 */
public class TensuraConsumableItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Raw meat and other parts dropped for eating.
     */
    public static final RegistryObject<Item> BULLDEER_BEEF = registry.register("bulldeer_beef", () -> rawMeat(3));
    /**
     * Only the nutrition argument differs between raw meats, from 1 for the fins to 4 for the
     * largest monsters; every other food setting comes from rawMeat.
     */
    public static final RegistryObject<Item> GIANT_ANT_LEG = registry.register("giant_ant_leg", () -> rawMeat(2));
    public static final RegistryObject<Item> KNIGHT_SPIDER_LEG = registry.register("knight_spider_leg", () -> rawMeat(2));
    public static final RegistryObject<Item> RAW_ARMOURSAURUS_MEAT = registry.register("raw_armoursaurus_meat", () -> rawMeat(4));
    public static final RegistryObject<Item> RAW_BLADE_TIGER_MEAT = registry.register("raw_blade_tiger_meat", () -> rawMeat(3));
    public static final RegistryObject<Item> RAW_CHARYBDIS_MEAT = registry.register("raw_charybdis_meat", () -> rawMeat(4));
    public static final RegistryObject<Item> RAW_GIANT_BAT_MEAT = registry.register("raw_giant_bat_meat", () -> rawMeat(2));
    public static final RegistryObject<Item> RAW_MEGALODON_MEAT = registry.register("raw_megalodon_meat", () -> rawMeat(3));
    public static final RegistryObject<Item> RAW_SERPENT_MEAT = registry.register("raw_serpent_meat", () -> rawMeat(3));
    public static final RegistryObject<Item> RAW_SISSIE_MEAT = registry.register("raw_sissie_meat", () -> rawMeat(2));
    public static final RegistryObject<Item> RAW_SPEAR_TORO_MEAT = registry.register("raw_spear_toro_meat", () -> rawMeat(2));
    public static final RegistryObject<Item> SISSIE_FIN = registry.register("sissie_fin", () -> rawMeat(1));
    public static final RegistryObject<Item> SPEAR_TORO_FIN = registry.register("spear_toro_fin", () -> rawMeat(1));

    /**
     * Milk. Holy milk clears infection, like any milk bucket clears effects.
     */
    public static final RegistryObject<Item> BUCKET_OF_BULLDEER_MILK = registry.register("bucket_of_bulldeer_milk", () -> new MilkBucketItem(new Item.Properties().m_41491_(TensuraCreativeTab.CONSUMABLES).m_41487_(1)));
    public static final RegistryObject<Item> HOLY_MILK = registry.register("holy_milk", () -> new HolyMilkItem(new Item.Properties().m_41491_(TensuraCreativeTab.CONSUMABLES)));
    public static final RegistryObject<Item> HOLY_MILK_BUCKET = registry.register("holy_milk_bucket", () -> new HolyMilkBucketItem(new Item.Properties().m_41491_(TensuraCreativeTab.CONSUMABLES).m_41487_(1)));

    /**
     * Bottles and potions. A magic bottle fills into WATER_MAGIC_BOTTLE. FULL_POTION restores the whole
     * of its drinker's health, or of those it splashes when thrown, and a drunk one leaves a
     * MAGIC_BOTTLE.
     */
    public static final RegistryObject<Item> MAGIC_BOTTLE = registry.register("magic_bottle", () -> new MagicBottleItem(new Item.Properties().m_41491_(TensuraCreativeTab.CONSUMABLES)));
    /**
     * Registered as a plain Item, so it has no use of its own; anything done with a filled bottle
     * must come from code that checks for this entry.
     */
    public static final RegistryObject<Item> WATER_MAGIC_BOTTLE = registry.register("water_magic_bottle", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.CONSUMABLES).m_41487_(1)));
    /**
     * The only entry here built without an Item.Properties, so its creative tab and other item
     * settings come from inside HealingPotionItem; the four numbers go straight to its
     * constructor.
     */
    public static final RegistryObject<Item> FULL_POTION = registry.register("full_potion", () -> new HealingPotionItem(0, 0.0F, 1.0F, 0.0F));

    /**
     * Raw meat: a little nutrition, little saturation.
     */
    private static Item rawMeat(int nutrition) {
        // Each call builds a new item, so every raw meat gets its own instance, but the 0.3F and
        // the final call are shared, so changing them changes every raw meat at once.
        return new SimpleFoodItem(builder -> builder.m_38760_(nutrition).m_38758_(0.3F).m_38757_());
    }

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // New entries belong in static fields above: adding one to this register after the item
        // registry event has fired throws.
        registry.register(modEventBus);
    }
}
