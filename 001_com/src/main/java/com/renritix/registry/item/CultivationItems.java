/*
 * Registers the mod's items in the renritix namespace through one DeferredRegister.Items. Each
 * item is a supplier that builds it only when the mod bus fires item registration. Most entries
 * are Item or a custom subclass set up through Item.Properties. Three are BlockItems that look up
 * blocks from BlockRegistry inside their suppliers, which works because block registration runs
 * before item registration. CultivationCreativeTabs and other code read these holders through
 * get() once registration has run.
 */
package com.renritix.registry.item;

import com.renritix.item.BreakAndRebuildManualItem;
import com.renritix.item.CinnabarBloodInkItem;
import com.renritix.item.CrystalOfCombustionItem;
import com.renritix.item.DemonSpiritPillItem;
import com.renritix.item.EssenceCharcoalItem;
import com.renritix.item.FastingTalismanItem;
import com.renritix.item.GiantSpiritPillItem;
import com.renritix.item.HeavenCleansingElixirItem;
import com.renritix.item.MonsterGatheringTalismanItem;
import com.renritix.item.NourishingQiTalismanItem;
import com.renritix.item.PuppetTalismanItem;
import com.renritix.item.RuyiJinguBangItem;
import com.renritix.item.SpiritCleansingPillItem;
import com.renritix.item.StellarCorePillItem;
import com.renritix.item.StrengthPillItem;
import com.renritix.item.TenThousandSoulBannerItem;
import com.renritix.item.TheSupremeAlchemyCanonItem;
import com.renritix.item.ThunderTalismanItem;
import com.renritix.registry.BlockRegistry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SimpleTier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CultivationItems {
    /**
     * createItems gives an item-specific register, but every entry below uses only the plain
     * register(name, supplier) form.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("renritix");

    /**
     * 64 is already the default maximum stack size, so this behaves the same as a bare
     * Item.Properties.
     */
    public static final DeferredHolder<Item, Item> TALISMAN_PAPER = ITEMS.register("talisman_paper",
            () -> new Item(new Item.Properties().stacksTo(64)));

    /**
     * Registered, but never accepted into the cultivation tab. The tab's icon comes from the
     * furnace block instead.
     */
    public static final DeferredHolder<Item, Item> TAB_ICON = ITEMS.register("tab_icon",
            () -> new Item(new Item.Properties()));

    /**
     * Copies every value of the wood tier except uses, which become 180, and sets durability(180)
     * on the properties as well so the two agree. The attributes are computed from Tiers.WOOD, not
     * from this copy, with +2 damage and -2.4 speed. Worked: wood bonus 0 plus 2 plus the player's
     * base 1 gives 3 damage, and base speed 4 minus 2.4 gives 1.6 attacks per second.
     */
    public static final DeferredHolder<Item, Item> BRUSH = ITEMS.register("brush",
            () -> new SwordItem(new SimpleTier(Tiers.WOOD.getIncorrectBlocksForDrops(), 180, Tiers.WOOD.getSpeed(),
                    Tiers.WOOD.getAttackDamageBonus(), Tiers.WOOD.getEnchantmentValue(), Tiers.WOOD::getRepairIngredient),
                    new Item.Properties().durability(180).attributes(SwordItem.createAttributes(Tiers.WOOD, 2, -2.4f))));

    // 注册名与字段名不同
    public static final DeferredHolder<Item, Item> CINNABAR_BLOOD_INK = ITEMS.register("localized_fantasy_term",
            () -> new CinnabarBloodInkItem(new Item.Properties().stacksTo(1)));

    /**
     * Thunder and puppet talismans stack to 8, nourishing qi to 16, and monster gathering and
     * fasting to 1.
     */
    public static final DeferredHolder<Item, Item> THUNDER_TALISMAN = ITEMS.register("thunder_talisman",
            () -> new ThunderTalismanItem(new Item.Properties().stacksTo(8)));

    public static final DeferredHolder<Item, Item> NOURISHING_QI_TALISMAN = ITEMS.register("nourishing_qi_talisman",
            () -> new NourishingQiTalismanItem(new Item.Properties().stacksTo(16)));

    public static final DeferredHolder<Item, Item> PUPPET_TALISMAN = ITEMS.register("puppet_talisman",
            () -> new PuppetTalismanItem(new Item.Properties().stacksTo(8)));

    /**
     * This is the only talisman given a rarity. The others keep the default.
     */
    public static final DeferredHolder<Item, Item> MONSTER_GATHERING_TALISMAN = ITEMS.register("monster_gathering_talisman",
            () -> new MonsterGatheringTalismanItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC))); // 稀有度：史诗

    public static final DeferredHolder<Item, Item> FASTING_TALISMAN = ITEMS.register("fasting_talisman",
            () -> new FastingTalismanItem(new Item.Properties().stacksTo(1)));

    /**
     * Most pills share one profile: stacks of 16, EPIC rarity, fast eating, and alwaysEdible so
     * they can be eaten on a full hunger bar. Saturation gained is nutrition × modifier × 2, so
     * nutrition 1 with 0.5 gives 1.0 saturation. This pill is a plain Item, so it has no item
     * subclass of its own.
     */
    public static final DeferredHolder<Item, Item> FOUNDATION_BUILDING_PILL = ITEMS.register("foundation_building_pill",
            () -> new Item(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC) // 稀有度：史诗(紫字)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Nutrition 2 gives 2 × 0.5 × 2 = 2.0 saturation, twice the 1.0 of the nutrition-1 pills.
     */
    public static final DeferredHolder<Item, Item> STELLAR_CORE_PILL = ITEMS.register("stellar_core_pill",
            () -> new StellarCorePillItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(2) // 饱食度
                            .saturationModifier(0.5f) // 饱和度
                            .fast() // 快速吃
                            .alwaysEdible() // 饱食度满了也能吃
                            .build()
                    )));

    /**
     * Same food values as the foundation building pill, but built through its own
     * GiantSpiritPillItem class.
     */
    public static final DeferredHolder<Item, Item> GIANT_SPIRIT_PILL = ITEMS.register("giant_spirit_pill",
            () -> new GiantSpiritPillItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Same food profile as the giant spirit pill: nutrition 1, modifier 0.5, stack of 16.
     */
    public static final DeferredHolder<Item, Item> STRENGTH_PILL = ITEMS.register("strength_pill",
            () -> new StrengthPillItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * One of two pills with nutrition 2, alongside the stellar core pill, so it also restores 2.0
     * saturation.
     */
    public static final DeferredHolder<Item, Item> DEMON_SPIRIT_PILL = ITEMS.register("demon_spirit_pill",
            () -> new DemonSpiritPillItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(2)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Like the foundation building pill, this is a plain Item with only the shared food profile
     * and no subclass.
     */
    public static final DeferredHolder<Item, Item> MYSTIC_VOID_ELIXIR = ITEMS.register("mystic_void_elixir",
            () -> new Item(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Also a plain Item with the same nutrition-1 food profile as the elixir above.
     */
    public static final DeferredHolder<Item, Item> VOID_REFINEMENT_PILL = ITEMS.register("void_refinement_pill",
            () -> new Item(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Uses the shared pill profile but is built through HeavenCleansingElixirItem.
     */
    public static final DeferredHolder<Item, Item> HEAVEN_CLEANSING_ELIXIR = ITEMS.register("heaven_cleansing_elixir",
            () -> new HeavenCleansingElixirItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Uses the shared pill profile but is built through SpiritCleansingPillItem.
     */
    public static final DeferredHolder<Item, Item> SPIRIT_CLEANSING_PILL = ITEMS.register("spirit_cleansing_pill",
            () -> new SpiritCleansingPillItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.5f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * The block's get() runs inside the supplier, so it happens during item registration, after
     * blocks are bound. Calling it in a field initializer would not work.
     */
    public static final DeferredHolder<Item, Item> ALCHEMY_FURNACE = ITEMS.register("alchemy_furnace",
            () -> new BlockItem((Block) BlockRegistry.ALCHEMY_FURNACE.get(), new Item.Properties()));

    /**
     * The holder is typed to the subclass, so callers get a TenThousandSoulBannerItem without
     * casting. Its entity type is in CultivationEntities.
     */
    public static final DeferredHolder<Item, TenThousandSoulBannerItem> TEN_THOUSAND_SOUL_BANNER = ITEMS.register("ten_thousand_soul_banner",
            () -> new TenThousandSoulBannerItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE))); // 稀有度：稀有(蓝字)

    // 注册上古炼丹经
    public static final DeferredHolder<Item, TheSupremeAlchemyCanonItem> THE_SUPREME_ALCHEMY_CANON = ITEMS.register("the_supreme_alchemy_canon",
            () -> new TheSupremeAlchemyCanonItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC))); // 稀有度：史诗(紫字)

    /**
     * The five charcoal grades differ only by the integer passed in: 2700, 3900, 5200, 7200 and
     * 10000. Only the last grade also gets UNCOMMON rarity.
     */
    public static final DeferredHolder<Item, EssenceCharcoalItem> MUD_ESSENCE_CHARCOAL = ITEMS.register("mud_essence_charcoal",
            () -> new EssenceCharcoalItem(new Item.Properties().stacksTo(64), 2700));

    public static final DeferredHolder<Item, EssenceCharcoalItem> YELLOW_ESSENCE_CHARCOAL = ITEMS.register("yellow_essence_charcoal",
            () -> new EssenceCharcoalItem(new Item.Properties().stacksTo(64), 3900));

    public static final DeferredHolder<Item, EssenceCharcoalItem> BLACK_ESSENCE_CHARCOAL = ITEMS.register("black_essence_charcoal",
            () -> new EssenceCharcoalItem(new Item.Properties().stacksTo(64), 5200));

    public static final DeferredHolder<Item, EssenceCharcoalItem> VOID_ESSENCE_CHARCOAL = ITEMS.register("void_essence_charcoal",
            () -> new EssenceCharcoalItem(new Item.Properties().stacksTo(64), 7200));

    public static final DeferredHolder<Item, EssenceCharcoalItem> PRIME_ESSENCE_CHARCOAL = ITEMS.register("prime_essence_charcoal",
            () -> new EssenceCharcoalItem(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON), 10000));

    /**
     * The two ore items wrap the ore blocks from BlockRegistry, both looked up inside their
     * suppliers at item registration.
     */
    public static final DeferredHolder<Item, BlockItem> SPIRIT_CHARCOAL_ORE = ITEMS.register("spirit_charcoal_ore",
            () -> new BlockItem((Block) BlockRegistry.SPIRIT_CHARCOAL_ORE.get(), new Item.Properties()));

    public static final DeferredHolder<Item, BlockItem> DEEPSLATE_SPIRIT_CHARCOAL_ORE = ITEMS.register("deepslate_spirit_charcoal_ore",
            () -> new BlockItem((Block) BlockRegistry.DEEPSLATE_SPIRIT_CHARCOAL_ORE.get(), new Item.Properties()));

    /**
     * Nutrition 0 and modifier 0.0 give 0 × 0.0 × 2 = 0 saturation, so eating it leaves hunger
     * unchanged. alwaysEdible still lets it be eaten on a full bar.
     */
    public static final DeferredHolder<Item, CrystalOfCombustionItem> CRYSTAL_OF_COMBUSTION = ITEMS.register("crystal_of_combustion",
            () -> new CrystalOfCombustionItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(0)
                            .saturationModifier(0.0f)
                            .fast()
                            .alwaysEdible()
                            .build())));

    /**
     * Registered here but not listed in the cultivation tab. It stacks to 1 and has no food
     * component.
     */
    public static final DeferredHolder<Item, RuyiJinguBangItem> RUYI_JINGU_BANG = ITEMS.register("ruyi_jingu_bang",
            () -> new RuyiJinguBangItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)));

    /**
     * Single stack, EPIC rarity, no food component. It is the last entry accepted into the
     * cultivation tab.
     */
    public static final DeferredHolder<Item, BreakAndRebuildManualItem> BREAK_AND_REBUILD_MANUAL = ITEMS.register("break_and_rebuild_manual",
            () -> new BreakAndRebuildManualItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)));

    /**
     * Until this attaches ITEMS to the mod bus and the item event fires, get() on any holder above
     * cannot be used.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
