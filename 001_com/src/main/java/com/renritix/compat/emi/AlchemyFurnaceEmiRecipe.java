/*
 * Turns one alchemy furnace recipe into an EMI display of 176 by 85 pixels. The constructor copies
 * each ingredient, sized to the count the recipe requires, into inputs and each result into
 * outputs. addWidgets then draws the background and places these by index in the fixed slot
 * tables, so only the first three inputs and first three outputs appear, with the cooking time as
 * centered text at x 88.
 */
package com.renritix.compat.emi;

import com.renritix.recipe.AlchemyFurnaceRecipe;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.TextWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * EMI 炼丹配方包装。
 */
public class AlchemyFurnaceEmiRecipe extends BasicEmiRecipe {
    // 贴图资源
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("renritix", "textures/gui/alchemy_furnace_table.png");

    // 材料和结果槽在贴图中的坐标 (基于176x85像素尺寸)
    private static final int[][] INPUT_SLOTS = {
        {24, 24},  // 输入槽1 (左)
        {42, 24},  // 输入槽2 (中)
        {60, 24}   // 输入槽3 (右)
    };

    /**
     * Result i is drawn at OUTPUT_SLOTS[i], in the same order that getResults returned the stacks.
     */
    private static final int[][] OUTPUT_SLOTS = {
        {132, 31},  // 输出槽1 (上)
        {123, 49},  // 输出槽2 (左下)
        {141, 49}   // 输出槽3 (右下)
    };

    /**
     * Kept so addWidgets can read the cooking time.
     */
    private final AlchemyFurnaceRecipe recipe;

    public AlchemyFurnaceEmiRecipe(RecipeHolder<AlchemyFurnaceRecipe> recipeHolder) {
        super(MortalCultivationEmiPlugin.ALCHEMY_FURNACE_CATEGORY, recipeHolder.id(), 176, 85);
        this.recipe = recipeHolder.value();

        Map<Ingredient, Integer> counts = recipe.getIngredientCounts();
        for (Ingredient ingredient : recipe.getIngredients()) {
            // An ingredient missing from the count map is shown as a single item.
            int count = counts.getOrDefault(ingredient, 1);
            this.inputs.add(createSizedIngredient(ingredient, count));
        }

        for (ItemStack resultStack : recipe.getResults()) {
            this.outputs.add(EmiStack.of(resultStack));
        }
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // 添加背景贴图
        widgets.addTexture(TEXTURE, 0, 0, 176, 85, 0, 0);

        // 添加输入材料槽
        for (int i = 0; i < inputs.size() && i < INPUT_SLOTS.length; i++) {
            widgets.addSlot(inputs.get(i), INPUT_SLOTS[i][0], INPUT_SLOTS[i][1])
                    .drawBack(false);
        }

        // 添加输出结果槽
        for (int i = 0; i < outputs.size() && i < OUTPUT_SLOTS.length; i++) {
            // recipeContext ties each output slot to this recipe so EMI's actions on that stack
            // refer back to it.
            widgets.addSlot(outputs.get(i), OUTPUT_SLOTS[i][0], OUTPUT_SLOTS[i][1])
                    .drawBack(false)
                    .recipeContext(this);
        }

        // 添加炼制时间信息 (中间位置)
        widgets.addText(formatCookingTime(recipe.getCookingTime()), 88, 60, 0x7E7E7E, false)
               .horizontalAlign(TextWidget.Alignment.CENTER);
    }


    private static EmiIngredient createSizedIngredient(Ingredient ingredient, int count) {
        // Every alternative item is copied before setCount so only the copies change; with a count
        // of 3, each alternative is shown as a stack of 3.
        List<EmiStack> stacks = Arrays.stream(ingredient.getItems())
            .map(ItemStack::copy)
            .peek(stack -> stack.setCount(count))
            .map(EmiStack::of)
            .toList();
        return EmiIngredient.of(stacks);
    }

    /**
     * 格式化炼制时间
     */
    private static Component formatCookingTime(int ticks) {
        // Ticks become whole seconds at 20 per second, dropping any remainder: 1300 ticks give 65
        // s, shown as 1 minute and 5 seconds; 1200 give only the minutes part; 10 give 0 seconds.
        int totalSeconds = ticks / 20;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        if (minutes > 0 && seconds > 0) {
            return Component.translatable("gui.renritix.alchemy_furnace.minutes", minutes)
                    .append(" ")
                    .append(Component.translatable("gui.renritix.alchemy_furnace.seconds", seconds));
        } else if (minutes > 0) {
            return Component.translatable("gui.renritix.alchemy_furnace.minutes", minutes);
        } else {
            return Component.translatable("gui.renritix.alchemy_furnace.seconds", seconds);
        }
    }
}
