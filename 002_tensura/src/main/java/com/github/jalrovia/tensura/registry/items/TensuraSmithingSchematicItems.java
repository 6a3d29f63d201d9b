package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.item.templates.custom.SmithingSchematicItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the smithing schematics under the "tensura" namespace; each is a SmithingSchematicItem.
 * Every id ends in "_schematic" (KUNAI is tensura:kunai_schematic), so a schematic never takes the
 * id of the gear it unlocks. An item is built only when the item registry event runs its supplier,
 * so get() on an entry before that fails.
 */
public class TensuraSmithingSchematicItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field.
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Material schematics: each unlocks the smithing of one material's gear.
     */
    public static final RegistryObject<Item> LEATHER_GEAR = registry.register("leather_gear_schematic", () -> new SmithingSchematicItem());
    /**
     * Field names drop the "_schematic" that the ids keep. For example, MONSTER_LEATHER_GEAR is
     * tensura:monster_leather_gear_schematic, so a lookup by id needs the suffix.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_GEAR = registry.register("monster_leather_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> ANT_CARAPACE_GEAR = registry.register("ant_carapace_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE_GEAR = registry.register("knight_spider_carapace_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> SERPENT_SCALEMAIL_GEAR = registry.register("serpent_scalemail_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> ARMOURSAURUS_SCALEMAIL_GEAR = registry.register("armoursaurus_scalemail_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> CHARYBDIS_SCALEMAIL_GEAR = registry.register("charybdis_scalemail_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> IRON_GEAR = registry.register("iron_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> GOLD_GEAR = registry.register("gold_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> SILVER_GEAR = registry.register("silver_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> DIAMOND_GEAR = registry.register("diamond_gear_schematic", () -> new SmithingSchematicItem());
    /**
     * LOW_MAGISTEEL_GEAR through HIHIIROKANE_GEAR list the seven metals in the same order as the
     * tool sets in TensuraToolItems.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_GEAR = registry.register("low_magisteel_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> HIGH_MAGISTEEL_GEAR = registry.register("high_magisteel_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> MITHRIL_GEAR = registry.register("mithril_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> ORICHALCUM_GEAR = registry.register("orichalcum_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> PURE_MAGISTEEL_GEAR = registry.register("pure_magisteel_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> ADAMANTITE_GEAR = registry.register("adamantite_gear_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> HIHIIROKANE_GEAR = registry.register("hihiirokane_gear_schematic", () -> new SmithingSchematicItem());

    /**
     * Weapon and unique-item schematics.
     */
    public static final RegistryObject<Item> SHORT_SWORD = registry.register("short_sword_schematic", () -> new SmithingSchematicItem());
    /**
     * A name repeated within this register makes DeferredRegister.register throw while the class
     * loads, so init fails before anything is attached.
     */
    public static final RegistryObject<Item> LONG_SWORD = registry.register("long_sword_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> GREAT_SWORD = registry.register("great_sword_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> JAPANESE_SWORD = registry.register("japanese_sword_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> HUNTING_KNIFE = registry.register("hunting_knife_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> KUNAI = registry.register("kunai_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> BASIC_BOWS = registry.register("basic_bows_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> SHIELD = registry.register("shield_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> PIERROT_MASK = registry.register("pierrot_mask_schematic", () -> new SmithingSchematicItem());
    public static final RegistryObject<Item> ANTI_MAGIC_MASK = registry.register("anti_magic_mask_schematic", () -> new SmithingSchematicItem());
    /**
     * TensuraToolItems also has a SPATIAL_BLADE field. The ids differ,
     * tensura:spatial_blade_schematic here against tensura:spatial_blade there, so the two never
     * collide.
     */
    public static final RegistryObject<Item> SPATIAL_BLADE = registry.register("spatial_blade_schematic", () -> new SmithingSchematicItem());

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // This goes on the mod bus because the registry event is fired there. Attached to the
        // Forge bus, the suppliers would never run and every get() would fail.
        registry.register(modEventBus);
    }
}
