package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.custom.ElementCoreItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's crafting materials under the "tensura" namespace. An item is built only when
 * the item registry event runs its supplier, so get() on an entry before that fails.
 */
public class TensuraMaterialItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Silver and magic ore, and the ingots the TensuraToolTiers repair with, from lowest to highest.
     */
    public static final RegistryObject<Item> SILVER_NUGGET = registry.register("silver_nugget", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Renaming any entry changes its id, so stacks saved under the old id no longer load, and
     * recipes, tags and models naming it stop matching.
     */
    public static final RegistryObject<Item> SILVER_INGOT = registry.register("silver_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> MAGIC_ORE = registry.register("magic_ore", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> MAGIC_STONE = registry.register("magic_stone", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * From here to HIHIIROKANE_INGOT each ingot adds m_41486_() to its properties, which the
     * silver, ore and stone entries above do not; a new ingot in this run should keep it to match
     * its neighbours.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_INGOT = registry.register("low_magisteel_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_INGOT = registry.register("high_magisteel_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_INGOT = registry.register("mithril_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_INGOT = registry.register("orichalcum_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_INGOT = registry.register("pure_magisteel_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_INGOT = registry.register("adamantite_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_INGOT = registry.register("hihiirokane_ingot", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_()));

    /**
     * Elemental shards and cores. Slotting counts the cores of each element in a piece of gear.
     */
    public static final RegistryObject<Item> EARTH_ELEMENTAL_SHARD = registry.register("earth_elemental_shard", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Shards and cores follow the same element order, earth, fire, space, water, wind, so each
     * shard lines up with the core of its element below.
     */
    public static final RegistryObject<Item> FIRE_ELEMENTAL_SHARD = registry.register("fire_elemental_shard", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> SPACE_ELEMENTAL_SHARD = registry.register("space_elemental_shard", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> WATER_ELEMENTAL_SHARD = registry.register("water_elemental_shard", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> WIND_ELEMENTAL_SHARD = registry.register("wind_elemental_shard", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Only the five cores use ElementCoreItem; the matching shards above are plain items with no
     * behaviour of their own.
     */
    public static final RegistryObject<Item> ELEMENT_CORE_EARTH = registry.register("element_core_earth", () -> new ElementCoreItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> ELEMENT_CORE_FIRE = registry.register("element_core_fire", () -> new ElementCoreItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> ELEMENT_CORE_SPACE = registry.register("element_core_space", () -> new ElementCoreItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> ELEMENT_CORE_WATER = registry.register("element_core_water", () -> new ElementCoreItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> ELEMENT_CORE_WIND = registry.register("element_core_wind", () -> new ElementCoreItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));

    /**
     * Other materials. MONSTER_SADDLE saddles the rideable monsters.
     */
    public static final RegistryObject<Item> MONSTER_SADDLE = registry.register("monster_saddle", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41487_(1)));
    public static final RegistryObject<Item> MARIONETTE_HEART = registry.register("marionette_heart", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Like MONSTER_SADDLE, the manual and the disc pass 1 to m_41487_; MARIONETTE_HEART does not,
     * so it is set up like the other plain materials.
     */
    public static final RegistryObject<Item> BATTLEWILL_MANUAL = registry.register("battlewill_manual", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41487_(1)));
    public static final RegistryObject<Item> MUSIC_DISC_NANODA = registry.register("music_disc_nanoda", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41487_(1)));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // As in the other registers, entries must be static fields above, since adding one after
        // the item registry event has fired throws.
        registry.register(modEventBus);
    }
}
