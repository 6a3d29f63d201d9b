/*
 * Declares every tool and weapon as a RegistryObject handle queued on one DeferredRegister; each
 * handle resolves to its item only after that register has fired. Seven TensuraToolTiers metals
 * each get the same fifteen-item set, built from identical constructor arguments, so the tier
 * argument alone separates one set's stats from another's. Vanilla Tiers back the plain-metal,
 * monster-material and several unique weapons. Most entries build a fresh Item.Properties that
 * m_41491_ puts on TensuraCreativeTab.GEAR, and m_41486_ is added to the metal sets and some
 * unique pieces. The arrow helper turns a projectile constructor into ammunition, and none of
 * these items exist until init has attached the register to the mod bus.
 */
package com.github.jalrovia.tensura.registry.items;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.projectile.InvisibleArrow;
import com.github.jalrovia.tensura.entity.projectile.SpearedFinArrow;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.custom.ArmoursaurusGauntletItem;
import com.github.jalrovia.tensura.item.custom.ArmoursaurusShieldItem;
import com.github.jalrovia.tensura.item.custom.DeadEndRainbowItem;
import com.github.jalrovia.tensura.item.custom.DragonKnuckleItem;
import com.github.jalrovia.tensura.item.custom.KunaiItem;
import com.github.jalrovia.tensura.item.custom.MoonlightItem;
import com.github.jalrovia.tensura.item.custom.SissieToothPickaxe;
import com.github.jalrovia.tensura.item.custom.SlimeStaffItem;
import com.github.jalrovia.tensura.item.custom.TempestScaleShieldItem;
import com.github.jalrovia.tensura.item.custom.TempestScaleSwordItem;
import com.github.jalrovia.tensura.item.custom.VortexSpearItem;
import com.github.jalrovia.tensura.item.custom.WebCartridgeItem;
import com.github.jalrovia.tensura.item.custom.WebGunItem;
import com.github.jalrovia.tensura.item.templates.SimpleBowItem;
import com.github.jalrovia.tensura.item.templates.SimplePickaxeItem;
import com.github.jalrovia.tensura.item.templates.SimpleShieldItem;
import com.github.jalrovia.tensura.item.templates.SimpleShovelItem;
import com.github.jalrovia.tensura.item.templates.SimpleSwordItem;
import com.github.jalrovia.tensura.item.templates.custom.SimpleSpearItem;
import com.github.jalrovia.tensura.item.templates.custom.SimpleTachiItem;
import com.github.jalrovia.tensura.item.templates.custom.TensuraLongSword;
import com.github.jalrovia.tensura.item.templates.custom.TensuraSword;
import com.github.jalrovia.tensura.item.templates.custom.TwoHandedLongSword;
import com.github.jalrovia.tensura.item.templates.custom.TwoHandedSword;
import com.github.jalrovia.tensura.item.templates.custom.WarBowItem;

import java.util.function.BiFunction;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's tools and weapons under the "tensura" namespace. An item is built only when the
 * item registry event runs its supplier, so get() on an entry before that fails.
 */
public class TensuraToolItems {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

    /**
     * Tool sets, one per TensuraToolTiers metal. Swords, pickaxes, shovels, spears and tachis use the
     * matching templates; the other blades are Tensura swords (long, two-handed or both), the sickle
     * digs what is mineable with a sickle. Magisteel and the metals above it do not burn.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SWORD = registry.register("low_magisteel_sword", () -> new SimpleSwordItem(TensuraToolTiers.LOW_MAGISTEEL, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    /**
     * Each supplier creates its own Properties, and the m_41491_ and m_41486_ calls return that
     * same builder, so the chain hands one configured object to the constructor. Short swords use
     * the TensuraSword overload that takes tier, an int, a float and Properties. The kodachi below
     * passes two more ints to a second overload, so the number of arguments decides which
     * constructor runs.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SHORT_SWORD = registry.register("low_magisteel_short_sword", () -> new TensuraSword(TensuraToolTiers.LOW_MAGISTEEL, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * TensuraLongSword takes a double (1.0 here) between the float -2.6F and two ints. The odachi
     * and scythe fill the matching slot of TwoHandedLongSword with 1.5 and 1.0, so a change to
     * this slot has to be weighed against those two.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_LONG_SWORD = registry.register("low_magisteel_long_sword", () -> new TensuraLongSword(TensuraToolTiers.LOW_MAGISTEEL, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * TwoHandedSword takes two int/float pairs: 6, -3.0F first and 4, -3.2F after two ints. Two
     * more ints close the list, and here they are 100 and 50, while the katana passes 100 and 100.
     * Keep the positions lined up when editing, since swapping the ints or floats still compiles.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_GREAT_SWORD = registry.register("low_magisteel_great_sword", () -> new TwoHandedSword(TensuraToolTiers.LOW_MAGISTEEL, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same class as the great sword, with smaller pairs (4, -2.4F and 3, -2.6F), 20 instead of 0
     * as the first of the middle ints, and 100 rather than 50 as the last int.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_KATANA = registry.register("low_magisteel_katana", () -> new TwoHandedSword(TensuraToolTiers.LOW_MAGISTEEL, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same first three values as the short sword above (2, -2.0F), with the extra ints 20 and 0.
     * The 20 and 0 also appear in that order in the katana's and odachi's middle slots.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_KODACHI = registry.register("low_magisteel_kodachi", () -> new TensuraSword(TensuraToolTiers.LOW_MAGISTEEL, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The tachi template takes only tier and Properties, so every number it uses comes from that
     * class and the tier, not from this file.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_TACHI = registry.register("low_magisteel_tachi", () -> new SimpleTachiItem(TensuraToolTiers.LOW_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The odachi carries the largest leading int of the set (7) and the only 1.5 in the double
     * slot. It shares its trailing 5, -3.2F pair and the 100, 100 ints with the scythe.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_ODACHI = registry.register("low_magisteel_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.LOW_MAGISTEEL, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Spears get no per-item numbers here: SimpleSpearItem works only from the tier and Properties
     * it is given. The iron, diamond and horn spears further down use the same template.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SPEAR = registry.register("low_magisteel_spear", () -> new SimpleSpearItem(TensuraToolTiers.LOW_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same class and trailing values as the odachi; it differs in 6 against 7, 1.0 against 1.5 and
     * 0 against 20 in the first middle int. Its second pair is 4, -3.2F where the odachi has 5,
     * -3.2F.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SCYTHE = registry.register("low_magisteel_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.LOW_MAGISTEEL, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Like the shovel, the pickaxe template takes no attack numbers here, so digging power and
     * damage follow the tier alone.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_PICKAXE = registry.register("low_magisteel_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.LOW_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Vanilla AxeItem adds its float arguments to the tier: damage is 1 (player base) + 5.0 + the
     * tier's attack damage bonus, and speed is 4.0 + (-3.0) = 1.0 swing per second. With a tier
     * bonus of 4.0, for example, the axe shows 10 damage.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_AXE = registry.register("low_magisteel_axe", () -> new AxeItem(TensuraToolTiers.LOW_MAGISTEEL, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Shovels keep the template's own numbers, with the tier setting its speed, durability and
     * mining level.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SHOVEL = registry.register("low_magisteel_shovel", () -> new SimpleShovelItem(TensuraToolTiers.LOW_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Vanilla HoeItem turns the int -3 into the damage baseline -3 + tier bonus, so with a bonus
     * of 4.0 the hoe shows 1 + 1 = 2 damage. The 0.0F speed leaves the player's base 4.0 swings
     * per second.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_HOE = registry.register("low_magisteel_hoe", () -> new HoeItem(TensuraToolTiers.LOW_MAGISTEEL, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * DiggerItem mines at the tier's speed only on blocks in MINEABLE_WITH_SICKLE and at 1.0 on
     * anything else. Its damage is 1 + 1.0 + tier bonus, and -2.0F gives 4.0 - 2.0 = 2.0 swings
     * per second.
     */
    public static final RegistryObject<Item> LOW_MAGISTEEL_SICKLE = registry.register("low_magisteel_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.LOW_MAGISTEEL, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * From here on each metal set repeats the low magisteel arguments exactly, with only the tier
     * swapped. A balance change to one kind of weapon has to be copied into all seven sets, or the
     * sets stop differing by tier alone.
     */
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SWORD = registry.register("high_magisteel_sword", () -> new SimpleSwordItem(TensuraToolTiers.HIGH_MAGISTEEL, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SHORT_SWORD = registry.register("high_magisteel_short_sword", () -> new TensuraSword(TensuraToolTiers.HIGH_MAGISTEEL, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_LONG_SWORD = registry.register("high_magisteel_long_sword", () -> new TensuraLongSword(TensuraToolTiers.HIGH_MAGISTEEL, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Note the trailing 50 on every great sword, against 100 on the katana, odachi and scythe of
     * each set.
     */
    public static final RegistryObject<Item> HIGH_MAGISTEEL_GREAT_SWORD = registry.register("high_magisteel_great_sword", () -> new TwoHandedSword(TensuraToolTiers.HIGH_MAGISTEEL, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_KATANA = registry.register("high_magisteel_katana", () -> new TwoHandedSword(TensuraToolTiers.HIGH_MAGISTEEL, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_KODACHI = registry.register("high_magisteel_kodachi", () -> new TensuraSword(TensuraToolTiers.HIGH_MAGISTEEL, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_TACHI = registry.register("high_magisteel_tachi", () -> new SimpleTachiItem(TensuraToolTiers.HIGH_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_ODACHI = registry.register("high_magisteel_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.HIGH_MAGISTEEL, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SPEAR = registry.register("high_magisteel_spear", () -> new SimpleSpearItem(TensuraToolTiers.HIGH_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SCYTHE = registry.register("high_magisteel_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.HIGH_MAGISTEEL, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The pickaxe inherits its mining level from HIGH_MAGISTEEL, so which blocks it can harvest
     * depends on how that tier is defined, not on anything here.
     */
    public static final RegistryObject<Item> HIGH_MAGISTEEL_PICKAXE = registry.register("high_magisteel_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.HIGH_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_AXE = registry.register("high_magisteel_axe", () -> new AxeItem(TensuraToolTiers.HIGH_MAGISTEEL, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SHOVEL = registry.register("high_magisteel_shovel", () -> new SimpleShovelItem(TensuraToolTiers.HIGH_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIGH_MAGISTEEL_HOE = registry.register("high_magisteel_hoe", () -> new HoeItem(TensuraToolTiers.HIGH_MAGISTEEL, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The sickle tag is shared by all seven sickles; adding a block to it speeds up every one of
     * them at once.
     */
    public static final RegistryObject<Item> HIGH_MAGISTEEL_SICKLE = registry.register("high_magisteel_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.HIGH_MAGISTEEL, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * SimpleSwordItem is built from a tier and SwordModifier.FIRE_RESISTED instead of a Properties
     * chain. Its creative tab and its fire resistance are therefore set inside that template
     * through the modifier, not through m_41491_ and m_41486_ here.
     */
    public static final RegistryObject<Item> MITHRIL_SWORD = registry.register("mithril_sword", () -> new SimpleSwordItem(TensuraToolTiers.MITHRIL, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> MITHRIL_SHORT_SWORD = registry.register("mithril_short_sword", () -> new TensuraSword(TensuraToolTiers.MITHRIL, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_LONG_SWORD = registry.register("mithril_long_sword", () -> new TensuraLongSword(TensuraToolTiers.MITHRIL, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_GREAT_SWORD = registry.register("mithril_great_sword", () -> new TwoHandedSword(TensuraToolTiers.MITHRIL, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_KATANA = registry.register("mithril_katana", () -> new TwoHandedSword(TensuraToolTiers.MITHRIL, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_KODACHI = registry.register("mithril_kodachi", () -> new TensuraSword(TensuraToolTiers.MITHRIL, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_TACHI = registry.register("mithril_tachi", () -> new SimpleTachiItem(TensuraToolTiers.MITHRIL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same odachi arguments as the earlier sets; only MITHRIL changes its damage, durability and
     * speed bonuses.
     */
    public static final RegistryObject<Item> MITHRIL_ODACHI = registry.register("mithril_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.MITHRIL, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_SPEAR = registry.register("mithril_spear", () -> new SimpleSpearItem(TensuraToolTiers.MITHRIL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_SCYTHE = registry.register("mithril_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.MITHRIL, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_PICKAXE = registry.register("mithril_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.MITHRIL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_AXE = registry.register("mithril_axe", () -> new AxeItem(TensuraToolTiers.MITHRIL, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_SHOVEL = registry.register("mithril_shovel", () -> new SimpleShovelItem(TensuraToolTiers.MITHRIL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> MITHRIL_HOE = registry.register("mithril_hoe", () -> new HoeItem(TensuraToolTiers.MITHRIL, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Passing a different tag here would make this one sickle dig a different block group from its
     * siblings.
     */
    public static final RegistryObject<Item> MITHRIL_SICKLE = registry.register("mithril_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.MITHRIL, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * First entry of the ORICHALCUM set; its fifteen entries mirror the sets above line for line.
     */
    public static final RegistryObject<Item> ORICHALCUM_SWORD = registry.register("orichalcum_sword", () -> new SimpleSwordItem(TensuraToolTiers.ORICHALCUM, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> ORICHALCUM_SHORT_SWORD = registry.register("orichalcum_short_sword", () -> new TensuraSword(TensuraToolTiers.ORICHALCUM, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_LONG_SWORD = registry.register("orichalcum_long_sword", () -> new TensuraLongSword(TensuraToolTiers.ORICHALCUM, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_GREAT_SWORD = registry.register("orichalcum_great_sword", () -> new TwoHandedSword(TensuraToolTiers.ORICHALCUM, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_KATANA = registry.register("orichalcum_katana", () -> new TwoHandedSword(TensuraToolTiers.ORICHALCUM, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_KODACHI = registry.register("orichalcum_kodachi", () -> new TensuraSword(TensuraToolTiers.ORICHALCUM, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The tachi template again receives only tier and Properties.
     */
    public static final RegistryObject<Item> ORICHALCUM_TACHI = registry.register("orichalcum_tachi", () -> new SimpleTachiItem(TensuraToolTiers.ORICHALCUM, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_ODACHI = registry.register("orichalcum_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.ORICHALCUM, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_SPEAR = registry.register("orichalcum_spear", () -> new SimpleSpearItem(TensuraToolTiers.ORICHALCUM, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_SCYTHE = registry.register("orichalcum_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.ORICHALCUM, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_PICKAXE = registry.register("orichalcum_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.ORICHALCUM, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_AXE = registry.register("orichalcum_axe", () -> new AxeItem(TensuraToolTiers.ORICHALCUM, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_SHOVEL = registry.register("orichalcum_shovel", () -> new SimpleShovelItem(TensuraToolTiers.ORICHALCUM, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_HOE = registry.register("orichalcum_hoe", () -> new HoeItem(TensuraToolTiers.ORICHALCUM, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ORICHALCUM_SICKLE = registry.register("orichalcum_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.ORICHALCUM, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * PURE_MAGISTEEL is also the tier of the pure magisteel kunai and the tempest scale knife
     * further down.
     */
    public static final RegistryObject<Item> PURE_MAGISTEEL_SWORD = registry.register("pure_magisteel_sword", () -> new SimpleSwordItem(TensuraToolTiers.PURE_MAGISTEEL, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> PURE_MAGISTEEL_SHORT_SWORD = registry.register("pure_magisteel_short_sword", () -> new TensuraSword(TensuraToolTiers.PURE_MAGISTEEL, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_LONG_SWORD = registry.register("pure_magisteel_long_sword", () -> new TensuraLongSword(TensuraToolTiers.PURE_MAGISTEEL, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_GREAT_SWORD = registry.register("pure_magisteel_great_sword", () -> new TwoHandedSword(TensuraToolTiers.PURE_MAGISTEEL, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_KATANA = registry.register("pure_magisteel_katana", () -> new TwoHandedSword(TensuraToolTiers.PURE_MAGISTEEL, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Kodachi arguments 2, -2.0F, 20, 0 are unchanged from the lower tiers.
     */
    public static final RegistryObject<Item> PURE_MAGISTEEL_KODACHI = registry.register("pure_magisteel_kodachi", () -> new TensuraSword(TensuraToolTiers.PURE_MAGISTEEL, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_TACHI = registry.register("pure_magisteel_tachi", () -> new SimpleTachiItem(TensuraToolTiers.PURE_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_ODACHI = registry.register("pure_magisteel_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.PURE_MAGISTEEL, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_SPEAR = registry.register("pure_magisteel_spear", () -> new SimpleSpearItem(TensuraToolTiers.PURE_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_SCYTHE = registry.register("pure_magisteel_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.PURE_MAGISTEEL, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_PICKAXE = registry.register("pure_magisteel_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.PURE_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_AXE = registry.register("pure_magisteel_axe", () -> new AxeItem(TensuraToolTiers.PURE_MAGISTEEL, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_SHOVEL = registry.register("pure_magisteel_shovel", () -> new SimpleShovelItem(TensuraToolTiers.PURE_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_HOE = registry.register("pure_magisteel_hoe", () -> new HoeItem(TensuraToolTiers.PURE_MAGISTEEL, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> PURE_MAGISTEEL_SICKLE = registry.register("pure_magisteel_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.PURE_MAGISTEEL, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * ADAMANTITE set; the same fifteen kinds in the same order.
     */
    public static final RegistryObject<Item> ADAMANTITE_SWORD = registry.register("adamantite_sword", () -> new SimpleSwordItem(TensuraToolTiers.ADAMANTITE, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> ADAMANTITE_SHORT_SWORD = registry.register("adamantite_short_sword", () -> new TensuraSword(TensuraToolTiers.ADAMANTITE, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_LONG_SWORD = registry.register("adamantite_long_sword", () -> new TensuraLongSword(TensuraToolTiers.ADAMANTITE, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_GREAT_SWORD = registry.register("adamantite_great_sword", () -> new TwoHandedSword(TensuraToolTiers.ADAMANTITE, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_KATANA = registry.register("adamantite_katana", () -> new TwoHandedSword(TensuraToolTiers.ADAMANTITE, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_KODACHI = registry.register("adamantite_kodachi", () -> new TensuraSword(TensuraToolTiers.ADAMANTITE, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_TACHI = registry.register("adamantite_tachi", () -> new SimpleTachiItem(TensuraToolTiers.ADAMANTITE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * As in every set, the odachi takes eleven arguments between tier and Properties; miscounting
     * them shifts every later value into the wrong slot.
     */
    public static final RegistryObject<Item> ADAMANTITE_ODACHI = registry.register("adamantite_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.ADAMANTITE, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_SPEAR = registry.register("adamantite_spear", () -> new SimpleSpearItem(TensuraToolTiers.ADAMANTITE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_SCYTHE = registry.register("adamantite_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.ADAMANTITE, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_PICKAXE = registry.register("adamantite_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.ADAMANTITE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_AXE = registry.register("adamantite_axe", () -> new AxeItem(TensuraToolTiers.ADAMANTITE, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_SHOVEL = registry.register("adamantite_shovel", () -> new SimpleShovelItem(TensuraToolTiers.ADAMANTITE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_HOE = registry.register("adamantite_hoe", () -> new HoeItem(TensuraToolTiers.ADAMANTITE, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> ADAMANTITE_SICKLE = registry.register("adamantite_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.ADAMANTITE, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * HIHIIROKANE is the last metal set; its entries end with the sickle below.
     */
    public static final RegistryObject<Item> HIHIIROKANE_SWORD = registry.register("hihiirokane_sword", () -> new SimpleSwordItem(TensuraToolTiers.HIHIIROKANE, SimpleSwordItem.SwordModifier.FIRE_RESISTED));
    public static final RegistryObject<Item> HIHIIROKANE_SHORT_SWORD = registry.register("hihiirokane_short_sword", () -> new TensuraSword(TensuraToolTiers.HIHIIROKANE, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_LONG_SWORD = registry.register("hihiirokane_long_sword", () -> new TensuraLongSword(TensuraToolTiers.HIHIIROKANE, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_GREAT_SWORD = registry.register("hihiirokane_great_sword", () -> new TwoHandedSword(TensuraToolTiers.HIHIIROKANE, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_KATANA = registry.register("hihiirokane_katana", () -> new TwoHandedSword(TensuraToolTiers.HIHIIROKANE, 4, -2.4F, 20, 0, 3, -2.6F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_KODACHI = registry.register("hihiirokane_kodachi", () -> new TensuraSword(TensuraToolTiers.HIHIIROKANE, 2, -2.0F, 20, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_TACHI = registry.register("hihiirokane_tachi", () -> new SimpleTachiItem(TensuraToolTiers.HIHIIROKANE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_ODACHI = registry.register("hihiirokane_odachi", () -> new TwoHandedLongSword(TensuraToolTiers.HIHIIROKANE, 7, -3.0F, 1.5, 20, 0, 5, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_SPEAR = registry.register("hihiirokane_spear", () -> new SimpleSpearItem(TensuraToolTiers.HIHIIROKANE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_SCYTHE = registry.register("hihiirokane_scythe", () -> new TwoHandedLongSword(TensuraToolTiers.HIHIIROKANE, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_PICKAXE = registry.register("hihiirokane_pickaxe", () -> new SimplePickaxeItem(TensuraToolTiers.HIHIIROKANE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_AXE = registry.register("hihiirokane_axe", () -> new AxeItem(TensuraToolTiers.HIHIIROKANE, 5.0F, -3.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_SHOVEL = registry.register("hihiirokane_shovel", () -> new SimpleShovelItem(TensuraToolTiers.HIHIIROKANE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    public static final RegistryObject<Item> HIHIIROKANE_HOE = registry.register("hihiirokane_hoe", () -> new HoeItem(TensuraToolTiers.HIHIIROKANE, -3, 0.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * The last sickle of the metal sets, identical to the others but for its tier.
     */
    public static final RegistryObject<Item> HIHIIROKANE_SICKLE = registry.register("hihiirokane_sickle", () -> new DiggerItem(1.0F, -2.0F, TensuraToolTiers.HIHIIROKANE, TensuraTags.Blocks.MINEABLE_WITH_SICKLE, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * Vanilla-metal weapons.
     */
    public static final RegistryObject<Item> IRON_LONG_SWORD = registry.register("iron_long_sword", () -> new TensuraLongSword(Tiers.IRON, 4, -2.6F, 1.0, 0, 0, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * These plain-metal weapons omit m_41486_, so unlike the metal sets they burn in fire and
     * lava. Tiers.IRON gives an attack damage bonus of 2.0, 250 uses and mining level 2.
     */
    public static final RegistryObject<Item> IRON_SPEAR = registry.register("iron_spear", () -> new SimpleSpearItem(Tiers.IRON, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Tiers.DIAMOND gives an attack damage bonus of 3.0 and 1561 uses; otherwise this is the iron
     * spear's template and Properties.
     */
    public static final RegistryObject<Item> DIAMOND_SPEAR = registry.register("diamond_spear", () -> new SimpleSpearItem(Tiers.DIAMOND, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * KunaiItem takes a tier and Properties; this one uses Tiers.IRON and burns.
     */
    public static final RegistryObject<Item> KUNAI = registry.register("kunai", () -> new KunaiItem(Tiers.IRON, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Same class as KUNAI, with the PURE_MAGISTEEL tier and m_41486_ added, so this kunai does not
     * burn.
     */
    public static final RegistryObject<Item> PURE_MAGISTEEL_KUNAI = registry.register("pure_magisteel_kunai", () -> new KunaiItem(TensuraToolTiers.PURE_MAGISTEEL, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));

    /**
     * Monster-material gear.
     */
    public static final RegistryObject<Item> CENTIPEDE_DAGGER = registry.register("centipede_dagger", () -> new TensuraSword(Tiers.IRON, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Same arguments as the centipede dagger: two ids, one set of stats. Both use the short-sword
     * numbers 2, -2.0F on Tiers.IRON.
     */
    public static final RegistryObject<Item> SPIDER_DAGGER = registry.register("spider_dagger", () -> new TensuraSword(Tiers.IRON, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Iron-tier spear on the metal-spear template.
     */
    public static final RegistryObject<Item> BEAST_HORN_SPEAR = registry.register("beast_horn_spear", () -> new SimpleSpearItem(Tiers.IRON, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Same template as the beast horn spear but on Tiers.DIAMOND, so it has more damage and uses.
     */
    public static final RegistryObject<Item> UNICORN_HORN_SPEAR = registry.register("unicorn_horn_spear", () -> new SimpleSpearItem(Tiers.DIAMOND, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Scythe numbers copied from the metal sets, on Tiers.DIAMOND and without m_41486_.
     */
    public static final RegistryObject<Item> BLADE_TIGER_SCYTHE = registry.register("blade_tiger_scythe", () -> new TwoHandedLongSword(Tiers.DIAMOND, 6, -3.0F, 1.0, 0, 0, 4, -3.2F, 100, 100, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Uses the great-sword arguments, down to the trailing 100 and 50, on Tiers.IRON.
     */
    public static final RegistryObject<Item> KANABO = registry.register("kanabo", () -> new TwoHandedSword(Tiers.IRON, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * The same great-sword arguments on Tiers.DIAMOND, so it matches the kanabo except for tier.
     */
    public static final RegistryObject<Item> MEAT_CRUSHER = registry.register("meat_crusher", () -> new TwoHandedSword(Tiers.DIAMOND, 6, -3.0F, 0, 0, 4, -3.2F, 100, 50, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * TensuraSword with 3, -2.4F on Tiers.DIAMOND; the spatial and severer blades below pass the
     * same three values.
     */
    public static final RegistryObject<Item> ICE_BLADE = registry.register("ice_blade", () -> new TensuraSword(Tiers.DIAMOND, 3, -2.4F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Uses the PURE_MAGISTEEL tier and the short-sword numbers, yet its Properties lack m_41486_,
     * so it burns while the pure magisteel short sword with the same numbers does not.
     */
    public static final RegistryObject<Item> TEMPEST_SCALE_KNIFE = registry.register("tempest_scale_knife", () -> new TensuraSword(TensuraToolTiers.PURE_MAGISTEEL, 2, -2.0F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * TempestScaleSwordItem takes only Properties, so its tier and attack numbers are fixed inside
     * that class.
     */
    public static final RegistryObject<Item> TEMPEST_SCALE_SWORD = registry.register("tempest_scale_sword", () -> new TempestScaleSwordItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * m_41503_(1000) gives the shield 1000 durability. Each builder call sets its own field, so
     * the order of the chained calls does not change the result.
     */
    public static final RegistryObject<Item> TEMPEST_SCALE_SHIELD = registry.register("tempest_scale_shield", () -> new TempestScaleShieldItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_().m_41503_(1000)));
    /**
     * 700 durability and no m_41486_, so this shield can burn.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_SHIELD = registry.register("armoursaurus_shield", () -> new ArmoursaurusShieldItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(700)));
    /**
     * Only the creative tab is set here; the gauntlet's durability and stats come from its class.
     */
    public static final RegistryObject<Item> ARMOURSAURUS_GAUNTLET = registry.register("armoursaurus_gauntlet", () -> new ArmoursaurusGauntletItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * No m_41503_ call, so any durability this shield has comes from SimpleShieldItem itself.
     */
    public static final RegistryObject<Item> AURA_SHIELD = registry.register("aura_shield", () -> new SimpleShieldItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));
    /**
     * Built with no arguments: tab, tier and stats are all chosen inside SissieToothPickaxe.
     */
    public static final RegistryObject<Item> SISSIE_TOOTH_PICKAXE = registry.register("sissie_tooth_pickaxe", () -> new SissieToothPickaxe());

    /**
     * Bows and their ammunition.
     */
    public static final RegistryObject<Item> SPIDER_BOW = registry.register("spider_bow", () -> new SimpleBowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(384), 15, 20.0F, 2.0, 1.0F));
    /**
     * The four bows share 384 durability and one argument shape (int, float, double, float). Here
     * the first three values are the lowest of the four bows (10, 10.0F, 1.5) and the last is the
     * highest (1.5F).
     */
    public static final RegistryObject<Item> SHORT_SPIDER_BOW = registry.register("short_spider_bow", () -> new SimpleBowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(384), 10, 10.0F, 1.5, 1.5F));
    /**
     * The first three values climb from the spider bow's 15, 20.0F, 2.0 to 25, 30.0F, 2.5, while
     * the last float drops from 1.0F to 0.5F.
     */
    public static final RegistryObject<Item> LONG_SPIDER_BOW = registry.register("long_spider_bow", () -> new SimpleBowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(384), 25, 30.0F, 2.5, 0.5F));
    /**
     * WarBowItem takes the same argument shape as SimpleBowItem and holds the largest first three
     * values (30, 40.0F, 3.5), with the last float at 0.5F like the long bow.
     */
    public static final RegistryObject<Item> WAR_SPIDER_BOW = registry.register("war_spider_bow", () -> new WarBowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(384), 30, 40.0F, 3.5, 0.5F));
    /**
     * A plain Item: the Properties give it a tab and 465 durability, and no behaviour of its own
     * is attached here.
     */
    public static final RegistryObject<Item> ANT_CROSSBOW = registry.register("ant_crossbow", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(465)));
    /**
     * InvisibleArrow::new fits the BiFunction only through a constructor taking a Level and a
     * LivingEntity. A constructor with any other parameters would not compile here.
     */
    public static final RegistryObject<Item> INVISIBLE_ARROW = registry.register("invisible_arrow", () -> arrow(InvisibleArrow::new));
    /**
     * Same helper and the same constructor shape requirement, for SpearedFinArrow.
     */
    public static final RegistryObject<Item> SPEARED_FIN_ARROW = registry.register("speared_fin_arrow", () -> arrow(SpearedFinArrow::new));
    /**
     * WebGunItem takes no arguments, so its tab and durability are set inside the class.
     */
    public static final RegistryObject<Item> WEB_GUN = registry.register("web_gun", () -> new WebGunItem());
    /**
     * WebCartridgeItem receives only the GEAR tab; its stack size and other properties come from
     * the class.
     */
    public static final RegistryObject<Item> STICKY_WEB_CARTRIDGE = registry.register("sticky_web_cartridge", () -> new WebCartridgeItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));

    /**
     * Unique gear. SPATIAL_BLADE, SNIPER_PISTOL and SEVERER_BLADE are the items skills hand out or
     * draw.
     */
    public static final RegistryObject<Item> SLIME_STAFF = registry.register("slime_staff", () -> new SlimeStaffItem());
    /**
     * Built with no arguments; everything about it is set in VortexSpearItem.
     */
    public static final RegistryObject<Item> VORTEX_SPEAR = registry.register("vortex_spear", () -> new VortexSpearItem());
    /**
     * MoonlightItem gets the GEAR tab and m_41486_; its stats live in the class.
     */
    public static final RegistryObject<Item> MOONLIGHT = registry.register("moonlight", () -> new MoonlightItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same Properties chain as Moonlight, so it also does not burn.
     */
    public static final RegistryObject<Item> DEAD_END_RAINBOW = registry.register("dead_end_rainbow", () -> new DeadEndRainbowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Fire resistant like the two unique pieces above; stats come from DragonKnuckleItem.
     */
    public static final RegistryObject<Item> DRAGON_KNUCKLE = registry.register("dragon_knuckle", () -> new DragonKnuckleItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * Same TensuraSword arguments as ICE_BLADE and SEVERER_BLADE. It differs from SEVERER_BLADE
     * only by m_41486_, so the spatial blade survives fire and lava and the severer blade does
     * not.
     */
    public static final RegistryObject<Item> SPATIAL_BLADE = registry.register("spatial_blade", () -> new TensuraSword(Tiers.DIAMOND, 3, -2.4F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_()));
    /**
     * A plain Item whose m_41487_(1) caps the stack at one; it carries no firing logic here.
     */
    public static final RegistryObject<Item> SNIPER_PISTOL = registry.register("sniper_pistol", () -> new Item(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41487_(1)));
    /**
     * Identical to SPATIAL_BLADE except that m_41486_ is absent.
     */
    public static final RegistryObject<Item> SEVERER_BLADE = registry.register("severer_blade", () -> new TensuraSword(Tiers.DIAMOND, 3, -2.4F, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)));

    /**
     * Ammunition whose arrow is the given projectile, for bows to shoot.
     */
    private static Item arrow(BiFunction<Level, LivingEntity, AbstractArrow> projectile) {
        // Each call builds a new anonymous ArrowItem subclass instance that captures the given
        // constructor. Every arrow item made here sits on the GEAR tab with no further properties.
        return new ArrowItem(new Item.Properties().m_41491_(TensuraCreativeTab.GEAR)) {
            // When a bow fires this ammunition, it asks the item for the arrow entity through this
            // method, so overriding it swaps the vanilla arrow for the captured projectile.
            @Override
            public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
                // Only the level and the shooter reach the projectile; the ammunition stack is not
                // read, so any data stored on it never affects the arrow. Each shot produces a
                // fresh entity from the constructor.
                return projectile.apply(level, shooter);
            }
        };
    }

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // Subscribes the register to the mod bus so that, when the item registry event fires, it
        // runs each queued supplier and binds the result to its RegistryObject. Until then every
        // get() on the fields above fails.
        registry.register(modEventBus);
    }
}
