package com.github.jalrovia.tensura.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Adds an item to the loot of every roll that passes its conditions: with the given chance, a
 * stack of minCount to maxCount of it. A chance of 1 or more always rolls, and a rolled count of
 * 0 adds nothing.
 */
public class AddItemModifier extends LootModifier {
    /**
     * The codec is memoized, so it is built once on first use. All five fields are required,
     * because fieldOf gives no default.
     */
    public static final Supplier<Codec<AddItemModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(instance -> instance.group(
                    IGlobalLootModifier.LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(modifier -> modifier.conditions),
                    ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(modifier -> modifier.item),
                    Codec.FLOAT.fieldOf("chance").forGetter(modifier -> modifier.chance),
                    Codec.INT.fieldOf("minCount").forGetter(modifier -> modifier.minCount),
                    Codec.INT.fieldOf("maxCount").forGetter(modifier -> modifier.maxCount))
            .apply(instance, AddItemModifier::new)));

    private final Item item;
    private final float chance;
    private final int minCount;
    private final int maxCount;

    public AddItemModifier(LootItemCondition[] conditions, Item item, float chance, int minCount, int maxCount) {
        super(conditions);
        this.item = item;
        this.chance = chance;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.m_230907_();
        // For example, a chance of 0.25 adds the item in about one passing roll of four, and a
        // chance of 0 or below never adds it.
        if (random.m_188501_() >= this.chance) return generatedLoot;
        // Both ends are included: 0 to 1 gives an empty roll half of the time.
        int count = random.m_216332_(this.minCount, this.maxCount);
        // A count of zero or less adds nothing, so no empty or negative stack enters the loot.
        if (count > 0) generatedLoot.add(new ItemStack(this.item, count));
        // The same list is returned, with at most one stack appended.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
