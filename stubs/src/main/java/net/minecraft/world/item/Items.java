// Stand-in for net.minecraft.world.item.Items: the vanilla items the sources name, as plain items (the golden apples are eaten; obfuscated fields get their field name as id, unless the sources show which item it is: f_41852_ is the air item the empty stack reports, f_42616_ the emerald 001 names EMERALD (002 trades it for silver and gear), f_42526_ and f_42527_ the cod and salmon the giant cod and salmon drop; MILK_BUCKET is the milk an effect names as its cure by default).
package net.minecraft.world.item;

/**
 * Registers a fixed set of items in the built-in item registry when the class loads. The fields
 * named f_ get placeholder ids and default properties, so those items have none of the game's own
 * behaviour.
 */
public class Items {
    public static final Item EMERALD = reg("minecraft:emerald", new Item(new Item.Properties()));
    /**
     * Both golden apples get the same plain food with no effects, unlike the game, which gives
     * them regeneration and absorption.
     */
    public static final Item ENCHANTED_GOLDEN_APPLE = reg("minecraft:enchanted_golden_apple", new Item(new Item.Properties().food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build())));
    public static final Item GOLDEN_APPLE = reg("minecraft:golden_apple", new Item(new Item.Properties().food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build())));
    public static final Item f_151033_ = reg("minecraft:f_151033_", new Item(new Item.Properties()));
    public static final Item f_41852_ = reg("minecraft:air", new Item(new Item.Properties()));
    public static final Item AIR = f_41852_;
    public static final Item f_41863_ = reg("minecraft:f_41863_", new Item(new Item.Properties()));
    public static final Item f_41996_ = reg("minecraft:f_41996_", new Item(new Item.Properties()));
    public static final Item f_42047_ = reg("minecraft:f_42047_", new Item(new Item.Properties()));
    public static final Item f_42258_ = reg("minecraft:f_42258_", new Item(new Item.Properties()));
    public static final Item f_42386_ = reg("minecraft:f_42386_", new Item(new Item.Properties()));
    public static final Item f_42405_ = reg("minecraft:f_42405_", new Item(new Item.Properties()));
    public static final Item f_42407_ = reg("minecraft:f_42407_", new Item(new Item.Properties()));
    public static final Item f_42408_ = reg("minecraft:f_42408_", new Item(new Item.Properties()));
    public static final ArrowItem f_42412_ = reg("minecraft:f_42412_", new ArrowItem(new Item.Properties()));
    public static final Item f_42690_ = reg("minecraft:f_42690_", new Item(new Item.Properties().stacksTo(1)));
    public static final Item f_42415_ = reg("minecraft:f_42415_", new Item(new Item.Properties()));
    public static final Item f_42416_ = reg("minecraft:f_42416_", new Item(new Item.Properties()));
    public static final Item f_42417_ = reg("minecraft:f_42417_", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("minecraft:f_42446_", new Item(new Item.Properties()));
    public static final Item f_42447_ = reg("minecraft:f_42447_", new Item(new Item.Properties()));
    public static final Item f_42450_ = reg("minecraft:f_42450_", new Item(new Item.Properties()));
    public static final Item f_42454_ = reg("minecraft:f_42454_", new Item(new Item.Properties()));
    public static final Item f_42462_ = reg("minecraft:f_42462_", new Item(new Item.Properties()));
    public static final Item f_42463_ = reg("minecraft:f_42463_", new Item(new Item.Properties()));
    public static final Item f_42465_ = reg("minecraft:f_42465_", new Item(new Item.Properties()));
    public static final Item f_42466_ = reg("minecraft:f_42466_", new Item(new Item.Properties()));
    public static final Item f_42467_ = reg("minecraft:f_42467_", new Item(new Item.Properties()));
    public static final Item f_42468_ = reg("minecraft:f_42468_", new Item(new Item.Properties()));
    public static final Item f_42469_ = reg("minecraft:f_42469_", new Item(new Item.Properties()));
    public static final Item f_42470_ = reg("minecraft:f_42470_", new Item(new Item.Properties()));
    public static final Item f_42471_ = reg("minecraft:f_42471_", new Item(new Item.Properties()));
    public static final Item f_42485_ = reg("minecraft:f_42485_", new Item(new Item.Properties()));
    public static final Item f_42500_ = reg("minecraft:f_42500_", new Item(new Item.Properties()));
    public static final Item f_42522_ = reg("minecraft:f_42522_", new Item(new Item.Properties()));
    public static final Item f_42523_ = reg("minecraft:f_42523_", new Item(new Item.Properties()));
    public static final Item f_42526_ = reg("minecraft:cod", new Item(new Item.Properties()));
    public static final Item f_42527_ = reg("minecraft:salmon", new Item(new Item.Properties()));
    public static final Item f_42545_ = reg("minecraft:f_42545_", new Item(new Item.Properties()));
    public static final Item f_42574_ = reg("minecraft:f_42574_", new Item(new Item.Properties()));
    public static final Item f_42579_ = reg("minecraft:f_42579_", new Item(new Item.Properties()));
    public static final Item f_42589_ = reg("minecraft:f_42589_", new Item(new Item.Properties()));
    public static final Item f_42590_ = reg("minecraft:f_42590_", new Item(new Item.Properties()));
    public static final Item f_42591_ = reg("minecraft:f_42591_", new Item(new Item.Properties()));
    public static final Item f_42613_ = reg("minecraft:f_42613_", new Item(new Item.Properties()));
    public static final Item f_42616_ = EMERALD;
    public static final Item f_42693_ = reg("minecraft:f_42693_", new Item(new Item.Properties()));
    public static final Item f_42695_ = reg("minecraft:f_42695_", new Item(new Item.Properties()));
    public static final Item f_42696_ = reg("minecraft:f_42696_", new Item(new Item.Properties()));
    public static final Item f_42729_ = reg("minecraft:f_42729_", new Item(new Item.Properties()));
    public static final Item f_42735_ = reg("minecraft:f_42735_", new Item(new Item.Properties()));
    public static final Item f_42737_ = reg("minecraft:f_42737_", new Item(new Item.Properties()));
    public static final Item f_42738_ = reg("minecraft:f_42738_", new Item(new Item.Properties()));
    public static final Item f_42740_ = reg("minecraft:f_42740_", new Item(new Item.Properties()));
    public static final Item f_42741_ = reg("minecraft:f_42741_", new Item(new Item.Properties()));

    /**
     * Unlike the game, the milk bucket here leaves no empty bucket behind as its crafting
     * remainder.
     */
    public static final Item MILK_BUCKET = reg("minecraft:milk_bucket", new MilkBucketItem(new Item.Properties().stacksTo(1)));
    public static final Item FILLED_MAP = reg("minecraft:filled_map", new MapItem(new Item.Properties()));

    private static <T extends Item> T reg(String id, T item) {
        net.minecraft.core.registries.BuiltInRegistries.ITEM.register(new net.minecraft.resources.ResourceLocation(id), item);
        return item;
    }
}
