/*
 * Queues every armour item of the mod in one Forge deferred register, with one public
 * RegistryObject per piece, so other code can reach an item through its field once registration
 * has run. Each entry pairs a fixed id with a supplier. Plain pieces are built right here as
 * ArmorItem from a material in TensuraArmourMaterials, a slot and properties built with
 * TensuraCreativeTab.ARMOUR. Special pieces use their own classes, which take the slot at most.
 * Static initialisation queues the entries, init attaches the register to the mod bus, and the
 * suppliers run there when the item registry event fires.
 */
package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.armor.AdamantiteArmorItem;
import com.github.jalrovia.tensura.item.armor.AngryPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.AntiMagicMaskItem;
import com.github.jalrovia.tensura.item.armor.ArmoursaurusArmorItem;
import com.github.jalrovia.tensura.item.armor.BatGliderItem;
import com.github.jalrovia.tensura.item.armor.CharybdisScalemailItem;
import com.github.jalrovia.tensura.item.armor.CrazyPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.DarkSetArmorItem;
import com.github.jalrovia.tensura.item.armor.HighMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.HihiirokaneArmorItem;
import com.github.jalrovia.tensura.item.armor.HolyArmamentsArmorItem;
import com.github.jalrovia.tensura.item.armor.LowMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.MithrilArmorItem;
import com.github.jalrovia.tensura.item.armor.MonsterLeatherHelmetItem;
import com.github.jalrovia.tensura.item.armor.MonsterLeatherSpecialAHelmetItem;
import com.github.jalrovia.tensura.item.armor.OrichalcumArmorItem;
import com.github.jalrovia.tensura.item.armor.PureMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.TeardropPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.WonderPierrotMaskItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's armour under the "tensura" namespace. An item is built only when the item
 * registry event runs its supplier, so get() on an entry before that fails.
 */
public class TensuraArmorItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Monster leather in grades D (lowest) to A, then special A. The helmets are the ones a dragon
     * peacock can ride on.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_D_HELMET = registry.register("monster_leather_d_helmet", () -> new MonsterLeatherHelmetItem());
    /**
     * The chest, legs and feet of each leather grade are plain ArmorItem on the shared
     * MONSTER_LEATHER material; only the helmet has its own class. In this file grades D, C, B and
     * A are built the same way and differ in their ids alone. Anything that tells them apart must
     * therefore key on the id or the RegistryObject, not on the item's type or material.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_D_CHESTPLATE = registry.register("monster_leather_d_chestplate", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_D_LEGGINGS = registry.register("monster_leather_d_leggings", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * The boots of each grade are placed by the EquipmentSlot.FEET argument, not by the name, so
     * the slot passed here decides where the piece is worn.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_D_BOOTS = registry.register("monster_leather_d_boots", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * Same construction as the grade D helmet: a fresh MonsterLeatherHelmetItem with no arguments,
     * so no grade is passed into the item itself.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_C_HELMET = registry.register("monster_leather_c_helmet", () -> new MonsterLeatherHelmetItem());
    public static final RegistryObject<Item> MONSTER_LEATHER_C_CHESTPLATE = registry.register("monster_leather_c_chestplate", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_C_LEGGINGS = registry.register("monster_leather_c_leggings", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_C_BOOTS = registry.register("monster_leather_c_boots", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_B_HELMET = registry.register("monster_leather_b_helmet", () -> new MonsterLeatherHelmetItem());
    public static final RegistryObject<Item> MONSTER_LEATHER_B_CHESTPLATE = registry.register("monster_leather_b_chestplate", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_B_LEGGINGS = registry.register("monster_leather_b_leggings", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_B_BOOTS = registry.register("monster_leather_b_boots", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_A_HELMET = registry.register("monster_leather_a_helmet", () -> new MonsterLeatherHelmetItem());
    public static final RegistryObject<Item> MONSTER_LEATHER_A_CHESTPLATE = registry.register("monster_leather_a_chestplate", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_A_LEGGINGS = registry.register("monster_leather_a_leggings", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_A_BOOTS = registry.register("monster_leather_a_boots", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * Special A breaks the leather pattern. Its helmet has its own class, and its other three
     * pieces switch to the MONSTER_LEATHER_SPECIAL_A material, making it the only leather grade
     * given a different material here.
     */
    public static final RegistryObject<Item> MONSTER_LEATHER_SPECIAL_A_HELMET = registry.register("monster_leather_special_a_helmet", () -> new MonsterLeatherSpecialAHelmetItem());
    public static final RegistryObject<Item> MONSTER_LEATHER_SPECIAL_A_CHESTPLATE = registry.register("monster_leather_special_a_chestplate", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER_SPECIAL_A, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_SPECIAL_A_LEGGINGS = registry.register("monster_leather_special_a_leggings", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER_SPECIAL_A, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> MONSTER_LEATHER_SPECIAL_A_BOOTS = registry.register("monster_leather_special_a_boots", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER_SPECIAL_A, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));

    /**
     * Carapace and scale armour.
     */
    public static final RegistryObject<Item> ANT_CARAPACE_HELMET = registry.register("ant_carapace_helmet", () -> new ArmorItem(TensuraArmourMaterials.ANT_CARAPACE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * Each carapace and scalemail set built with ArmorItem is four entries on one material, one
     * per slot. Changing such a set's stats means changing its material, not these lines.
     */
    public static final RegistryObject<Item> ANT_CARAPACE_CHESTPLATE = registry.register("ant_carapace_chestplate", () -> new ArmorItem(TensuraArmourMaterials.ANT_CARAPACE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> ANT_CARAPACE_LEGGINGS = registry.register("ant_carapace_leggings", () -> new ArmorItem(TensuraArmourMaterials.ANT_CARAPACE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> ANT_CARAPACE_BOOTS = registry.register("ant_carapace_boots", () -> new ArmorItem(TensuraArmourMaterials.ANT_CARAPACE, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * The knight spider set repeats the ant carapace pattern on its own KNIGHT_SPIDER_CARAPACE
     * material; the material alone separates the two sets.
     */
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE_HELMET = registry.register("knight_spider_carapace_helmet", () -> new ArmorItem(TensuraArmourMaterials.KNIGHT_SPIDER_CARAPACE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE_CHESTPLATE = registry.register("knight_spider_carapace_chestplate", () -> new ArmorItem(TensuraArmourMaterials.KNIGHT_SPIDER_CARAPACE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE_LEGGINGS = registry.register("knight_spider_carapace_leggings", () -> new ArmorItem(TensuraArmourMaterials.KNIGHT_SPIDER_CARAPACE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> KNIGHT_SPIDER_CARAPACE_BOOTS = registry.register("knight_spider_carapace_boots", () -> new ArmorItem(TensuraArmourMaterials.KNIGHT_SPIDER_CARAPACE, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * Armoursaurus has two sets. This scalemail set is plain ArmorItem on ARMOURSAURUS_SCALEMAIL,
     * while the armoursaurus_* entries below use ArmoursaurusArmorItem. The two sets' ids differ
     * only by the word scalemail, so check which one is meant when naming an id.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_SCALEMAIL_HELMET = registry.register("armoursaurus_scalemail_helmet", () -> new ArmorItem(TensuraArmourMaterials.ARMOURSAURUS_SCALEMAIL, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> ARMOURSAURUS_SCALEMAIL_CHESTPLATE = registry.register("armoursaurus_scalemail_chestplate", () -> new ArmorItem(TensuraArmourMaterials.ARMOURSAURUS_SCALEMAIL, EquipmentSlot.CHEST, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> ARMOURSAURUS_SCALEMAIL_LEGGINGS = registry.register("armoursaurus_scalemail_leggings", () -> new ArmorItem(TensuraArmourMaterials.ARMOURSAURUS_SCALEMAIL, EquipmentSlot.LEGS, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    public static final RegistryObject<Item> ARMOURSAURUS_SCALEMAIL_BOOTS = registry.register("armoursaurus_scalemail_boots", () -> new ArmorItem(TensuraArmourMaterials.ARMOURSAURUS_SCALEMAIL, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * ArmoursaurusArmorItem takes only the slot. Whatever material and properties it has are fixed
     * inside that class, so here the four pieces differ by slot alone.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_HELMET = registry.register("armoursaurus_helmet", () -> new ArmoursaurusArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> ARMOURSAURUS_CHESTPLATE = registry.register("armoursaurus_chestplate", () -> new ArmoursaurusArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> ARMOURSAURUS_LEGGINGS = registry.register("armoursaurus_leggings", () -> new ArmoursaurusArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> ARMOURSAURUS_BOOTS = registry.register("armoursaurus_boots", () -> new ArmoursaurusArmorItem(EquipmentSlot.FEET));
    /**
     * Charybdis scalemail follows the same one-class, slot-only pattern: the same constructor with
     * a different EquipmentSlot yields each piece.
     */
    public static final RegistryObject<Item> CHARYBDIS_SCALEMAIL_HELMET = registry.register("charybdis_scalemail_helmet", () -> new CharybdisScalemailItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> CHARYBDIS_SCALEMAIL_CHESTPLATE = registry.register("charybdis_scalemail_chestplate", () -> new CharybdisScalemailItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> CHARYBDIS_SCALEMAIL_LEGGINGS = registry.register("charybdis_scalemail_leggings", () -> new CharybdisScalemailItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> CHARYBDIS_SCALEMAIL_BOOTS = registry.register("charybdis_scalemail_boots", () -> new CharybdisScalemailItem(EquipmentSlot.FEET));

    /**
     * Metal armour, one set per TensuraToolTiers metal.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_HELMET = registry.register("low_magisteel_helmet", () -> new LowMagisteelArmorItem(EquipmentSlot.HEAD));
    /**
     * Each metal set from here down is one class per metal, constructed once per slot, so a change
     * to a set belongs in that class rather than in these suppliers. There are seven sets, each
     * with a helmet, chestplate, leggings and boots: low magisteel, high magisteel, mithril,
     * orichalcum, pure magisteel, adamantite and hihiirokane.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_CHESTPLATE = registry.register("low_magisteel_chestplate", () -> new LowMagisteelArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> LOW_MAGISTEEL_LEGGINGS = registry.register("low_magisteel_leggings", () -> new LowMagisteelArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> LOW_MAGISTEEL_BOOTS = registry.register("low_magisteel_boots", () -> new LowMagisteelArmorItem(EquipmentSlot.FEET));
    /**
     * High magisteel has a class separate from LowMagisteelArmorItem, so the two magisteel grades
     * can differ only by what those classes set.
     */
    public static final RegistryObject<Item> HIGH_MAGISTEEL_HELMET = registry.register("high_magisteel_helmet", () -> new HighMagisteelArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_CHESTPLATE = registry.register("high_magisteel_chestplate", () -> new HighMagisteelArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_LEGGINGS = registry.register("high_magisteel_leggings", () -> new HighMagisteelArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_BOOTS = registry.register("high_magisteel_boots", () -> new HighMagisteelArmorItem(EquipmentSlot.FEET));
    public static final RegistryObject<Item> MITHRIL_HELMET = registry.register("mithril_helmet", () -> new MithrilArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> MITHRIL_CHESTPLATE = registry.register("mithril_chestplate", () -> new MithrilArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> MITHRIL_LEGGINGS = registry.register("mithril_leggings", () -> new MithrilArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> MITHRIL_BOOTS = registry.register("mithril_boots", () -> new MithrilArmorItem(EquipmentSlot.FEET));
    public static final RegistryObject<Item> ORICHALCUM_HELMET = registry.register("orichalcum_helmet", () -> new OrichalcumArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> ORICHALCUM_CHESTPLATE = registry.register("orichalcum_chestplate", () -> new OrichalcumArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> ORICHALCUM_LEGGINGS = registry.register("orichalcum_leggings", () -> new OrichalcumArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> ORICHALCUM_BOOTS = registry.register("orichalcum_boots", () -> new OrichalcumArmorItem(EquipmentSlot.FEET));
    public static final RegistryObject<Item> PURE_MAGISTEEL_HELMET = registry.register("pure_magisteel_helmet", () -> new PureMagisteelArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> PURE_MAGISTEEL_CHESTPLATE = registry.register("pure_magisteel_chestplate", () -> new PureMagisteelArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> PURE_MAGISTEEL_LEGGINGS = registry.register("pure_magisteel_leggings", () -> new PureMagisteelArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> PURE_MAGISTEEL_BOOTS = registry.register("pure_magisteel_boots", () -> new PureMagisteelArmorItem(EquipmentSlot.FEET));
    public static final RegistryObject<Item> ADAMANTITE_HELMET = registry.register("adamantite_helmet", () -> new AdamantiteArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> ADAMANTITE_CHESTPLATE = registry.register("adamantite_chestplate", () -> new AdamantiteArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> ADAMANTITE_LEGGINGS = registry.register("adamantite_leggings", () -> new AdamantiteArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> ADAMANTITE_BOOTS = registry.register("adamantite_boots", () -> new AdamantiteArmorItem(EquipmentSlot.FEET));
    /**
     * Hihiirokane is the last metal set; like the others, its class receives nothing but the slot.
     */
    public static final RegistryObject<Item> HIHIIROKANE_HELMET = registry.register("hihiirokane_helmet", () -> new HihiirokaneArmorItem(EquipmentSlot.HEAD));
    public static final RegistryObject<Item> HIHIIROKANE_CHESTPLATE = registry.register("hihiirokane_chestplate", () -> new HihiirokaneArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> HIHIIROKANE_LEGGINGS = registry.register("hihiirokane_leggings", () -> new HihiirokaneArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> HIHIIROKANE_BOOTS = registry.register("hihiirokane_boots", () -> new HihiirokaneArmorItem(EquipmentSlot.FEET));

    /**
     * Unique armour. The dark set has a jacket in the chest slot and no helmet; the holy armaments have
     * no helmet either.
     */
    public static final RegistryObject<Item> DARK_JACKET = registry.register("dark_jacket", () -> new DarkSetArmorItem(EquipmentSlot.CHEST));
    /**
     * This is the same DarkSetArmorItem class as the jacket, here given LEGS. With no HEAD entry
     * the dark set is three pieces, so a check for a full set must not expect a helmet. The jacket
     * is a chestplate by slot, so code that tests for the CHEST slot matches it despite its name.
     */
    public static final RegistryObject<Item> DARK_LEGGINGS = registry.register("dark_leggings", () -> new DarkSetArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> DARK_BOOTS = registry.register("dark_boots", () -> new DarkSetArmorItem(EquipmentSlot.FEET));
    /**
     * The holy armaments likewise have three entries, CHEST, LEGS and FEET, all built with
     * HolyArmamentsArmorItem.
     */
    public static final RegistryObject<Item> HOLY_ARMAMENTS_CHESTPLATE = registry.register("holy_armaments_chestplate", () -> new HolyArmamentsArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> HOLY_ARMAMENTS_LEGGINGS = registry.register("holy_armaments_leggings", () -> new HolyArmamentsArmorItem(EquipmentSlot.LEGS));
    public static final RegistryObject<Item> HOLY_ARMAMENTS_BOOTS = registry.register("holy_armaments_boots", () -> new HolyArmamentsArmorItem(EquipmentSlot.FEET));
    /**
     * Winged shoes are built exactly like the monster leather boots: a plain ArmorItem on
     * MONSTER_LEATHER in the feet slot. In this file only the id sets them apart, so any behaviour
     * of their own must be keyed on this entry.
     */
    public static final RegistryObject<Item> WINGED_SHOES = registry.register("winged_shoes", () -> new ArmorItem(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR)));
    /**
     * BatGliderItem takes no arguments, so its slot, material and properties all come from that
     * class.
     */
    public static final RegistryObject<Item> BAT_GLIDER = registry.register("bat_glider", () -> new BatGliderItem());
    /**
     * Each mask from here down also takes no arguments; the slot a mask sits in is decided by its
     * own class.
     */
    public static final RegistryObject<Item> ANTI_MAGIC_MASK = registry.register("anti_magic_mask", () -> new AntiMagicMaskItem());
    public static final RegistryObject<Item> ANGRY_PIERROT_MASK = registry.register("angry_pierrot_mask", () -> new AngryPierrotMaskItem());
    public static final RegistryObject<Item> CRAZY_PIERROT_MASK = registry.register("crazy_pierrot_mask", () -> new CrazyPierrotMaskItem());
    /**
     * The id is teary_pierrot_mask while the class is TeardropPierrotMaskItem. Saved worlds,
     * recipes and commands refer to the id, so keep the id unchanged when renaming either.
     */
    public static final RegistryObject<Item> TEARY_PIERROT_MASK = registry.register("teary_pierrot_mask", () -> new TeardropPierrotMaskItem());
    public static final RegistryObject<Item> WONDER_PIERROT_MASK = registry.register("wonder_pierrot_mask", () -> new WonderPierrotMaskItem());

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // After this call, each supplier above runs when the item registry event fires, and its
        // result becomes what the matching field's get() returns. Until that event, the fields
        // stay unresolved.
        registry.register(modEventBus);
    }
}
