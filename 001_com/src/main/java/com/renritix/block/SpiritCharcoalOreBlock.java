/*
 * Decides what the ore drops when broken: a count from 1 up to 1 plus the Fortune level of the
 * breaking tool, with each item picked by its own weighted roll among five charcoal grades. The
 * static picker repeats the same weights so that callers without a block instance can roll a
 * grade.
 */
package com.renritix.block;

import com.renritix.registry.item.CultivationItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class SpiritCharcoalOreBlock extends Block {

    public SpiritCharcoalOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The drop count is 1 plus nextInt(1 + Fortune). With Fortune 3, maxDrops is 4 and nextInt(4)
     * gives 0 to 3, so 1 to 4 items drop. With no Fortune, nextInt(1) is always 0, so exactly one
     * item drops. Each item is rolled on its own, so one break can yield mixed grades.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        var random = builder.getLevel().getRandom();
        var tool = builder.getParameter(LootContextParams.TOOL);

        // 获取时运等级
        int fortuneLevel = 0;
        // An empty tool stack, such as breaking by hand, skips the enchantment lookup and leaves
        // Fortune at 0.
        if (!tool.isEmpty()) {
            fortuneLevel = EnchantmentHelper.getItemEnchantmentLevel(
                    builder.getLevel().holderLookup(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE),
                    tool);
        }

        // 掉落数量为1到(1 + 时运等级)个
        int maxDrops = 1 + fortuneLevel;
        int dropCount = 1 + random.nextInt(maxDrops);

        for (int i = 0; i < dropCount; i++) {
            ItemStack drop = getRandomCharcoalDrop(random);
            if (!drop.isEmpty()) {
                drops.add(drop);
            }
        }

        return drops;
    }

    /**
     * Rolls 0 to 174 against the cumulative bounds 80, 130, 155 and 170. This gives chances of
     * 80/175 (about 46%), 50/175, 25/175, 15/175 and 5/175 (about 3%) from the first grade to the
     * last. Every branch returns a non-empty stack.
     */
    private ItemStack getRandomCharcoalDrop(RandomSource random) {
        int roll = random.nextInt(175);

        // 权重：80/50/25/15/5
        if (roll < 80) {
            return new ItemStack(CultivationItems.MUD_ESSENCE_CHARCOAL.get());
        } else if (roll < 130) {
            return new ItemStack(CultivationItems.YELLOW_ESSENCE_CHARCOAL.get());
        } else if (roll < 155) {
            return new ItemStack(CultivationItems.BLACK_ESSENCE_CHARCOAL.get());
        } else if (roll < 170) {
            return new ItemStack(CultivationItems.VOID_ESSENCE_CHARCOAL.get());
        } else {
            return new ItemStack(CultivationItems.PRIME_ESSENCE_CHARCOAL.get());
        }
    }

    // 静态版本，与上面的概率相同
    public static ItemStack getRandomCharcoalDropStatic(RandomSource random) {
        // The bounds here must stay equal to those in getRandomCharcoalDrop for both methods to
        // give the same distribution.
        int roll = random.nextInt(175);

        if (roll < 80) {
            return new ItemStack(CultivationItems.MUD_ESSENCE_CHARCOAL.get());
        } else if (roll < 130) {
            return new ItemStack(CultivationItems.YELLOW_ESSENCE_CHARCOAL.get());
        } else if (roll < 155) {
            return new ItemStack(CultivationItems.BLACK_ESSENCE_CHARCOAL.get());
        } else if (roll < 170) {
            return new ItemStack(CultivationItems.VOID_ESSENCE_CHARCOAL.get());
        } else {
            return new ItemStack(CultivationItems.PRIME_ESSENCE_CHARCOAL.get());
        }
    }
}
