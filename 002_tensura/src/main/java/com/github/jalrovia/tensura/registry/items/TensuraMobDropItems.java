/*
 * Registers the mod's monster drops as items in the "tensura" namespace through one deferred
 * register. Each public field queues a named supplier while the class initialises, in the order
 * written, and nothing is built until init has attached the register to the mod event bus and the
 * item registry event runs the suppliers. Every entry except UNICORN_HORN is a plain Item with the
 * same properties chain, so all of this file's data lies in the id strings. Other code reaches an
 * item through its field's get(), which only works once that event has run.
 */
package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.custom.UnicornHornItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the items monsters drop, under the "tensura" namespace. An item is built only when the
 * item registry event runs its supplier, so get() on an entry before that fails.
 */
public class TensuraMobDropItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Magic crystals in three qualities.
     */
    public static final RegistryObject<Item> LOW_QUALITY_MAGIC_CRYSTAL = registry.register("low_quality_magic_crystal", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Each supplier builds a new Properties and a new Item whenever it runs, so entries share no
     * instance and editing one entry's chain leaves its neighbours as they are.
     */
    public static final RegistryObject<Item> MEDIUM_QUALITY_MAGIC_CRYSTAL = registry.register("medium_quality_magic_crystal", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * The three qualities differ only in their ids; nothing here ranks them, so any order among
     * the crystals has to come from the code or data that uses these items.
     */
    public static final RegistryObject<Item> HIGH_QUALITY_MAGIC_CRYSTAL = registry.register("high_quality_magic_crystal", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));

    /**
     * Monster leather, D (lowest) to A, then special A.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_D = registry.register("monster_leather_d", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * The id string is the registry key, for example "tensura:monster_leather_c", so renaming it
     * here changes the key that any data naming this item must use.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_C = registry.register("monster_leather_c", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Registering a second entry under a name already used in this register fails with an
     * exception while the class loads, so each grade needs its own distinct name.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_B = registry.register("monster_leather_b", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> MONSTER_LEATHER_A = registry.register("monster_leather_a", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Special A is a separate id and item, not a flag on grade A, so it must be listed wherever
     * grade A is accepted and should also count.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_SPECIAL_A = registry.register("monster_leather_special_a", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));

    /**
     * Parts dropped by particular monsters. UNICORN_HORN can be shot like an arrow.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_SCALE = registry.register("armoursaurus_scale", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * The scale and the shell are two separate entries even though they come from one monster;
     * each has its own id and its own RegistryObject.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_SHELL = registry.register("armoursaurus_shell", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> BEAST_HORN = registry.register("beast_horn", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> BLADE_TIGER_TAIL = registry.register("blade_tiger_tail", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> CENTIPEDE_STINGER = registry.register("centipede_stinger", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> CHARYBDIS_SCALE = registry.register("charybdis_scale", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> DRAGON_PEACOCK_FEATHER = registry.register("dragon_peacock_feather", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> GIANT_ANT_CARAPACE = registry.register("giant_ant_carapace", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> GIANT_BAT_WING = registry.register("giant_bat_wing", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> HELL_MOTH_SILK = registry.register("hell_moth_silk", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> INSECTAR_CARAPACE = registry.register("insectar_carapace", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> INVISIBLE_FEATHER = registry.register("invisible_feather", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE = registry.register("knight_spider_carapace", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> SERPENT_SCALE = registry.register("serpent_scale", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> SISSIE_TOOTH = registry.register("sissie_tooth", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Being in the "tensura" namespace, these ids cannot clash with vanilla "minecraft" ids even
     * where the names are alike.
     */
    public static final RegistryObject<Item> SLIME_CHUNK = registry.register("slime_chunk", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> SLIME_CORE = registry.register("slime_core", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> SPIDER_FANG = registry.register("spider_fang", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * The two threads are unrelated entries; nothing in this file links steel thread to sticky
     * thread or converts one into the other.
     */
    public static final RegistryObject<Item> STEEL_THREAD = registry.register("steel_thread", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> STICKY_THREAD = registry.register("sticky_thread", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * The only entry built from its own Item subclass. It gets the same properties chain as its
     * neighbours, and anything it does beyond a plain item comes from UnicornHornItem.
     */
    public static final RegistryObject<Item> UNICORN_HORN = registry.register("unicorn_horn", () -> new UnicornHornItem(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));

    /**
     * Essences and bloods. ROYAL_BLOOD lets an orc evolve into a lord; the two essences are what the
     * mystic and wicked oni evolutions consume.
     */
    public static final RegistryObject<Item> DEMON_ESSENCE = registry.register("demon_essence", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> DRAGON_ESSENCE = registry.register("dragon_essence", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Like the other essences, this is a plain Item; what consuming it does is not defined by
     * anything in this file.
     */
    public static final RegistryObject<Item> ELEMENTAL_ESSENCE = registry.register("elemental_essence", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    public static final RegistryObject<Item> ROYAL_BLOOD = registry.register("royal_blood", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));
    /**
     * Any entry added to this file must sit above init and below the registry field, so that it is
     * queued before the register joins the bus.
     */
    public static final RegistryObject<Item> ZANE_BLOOD = registry.register("zane_blood", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS)));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // By the time this body runs, every field initialiser above has already run, so each entry
        // is queued before the register receives the registry event from the bus.
        registry.register(modEventBus);
    }
}
