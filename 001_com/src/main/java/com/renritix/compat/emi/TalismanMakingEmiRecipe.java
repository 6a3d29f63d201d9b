/*
 * Turns one talisman recipe into an EMI display: each ingredient becomes one input without count
 * scaling, the single result becomes the output, and the brush and cinnabar blood ink are listed
 * as catalysts. addWidgets draws up to seven inputs at fixed positions around the output, then
 * always shows the brush and ink at the lower left.
 */
package com.renritix.compat.emi;

import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.registry.item.CultivationItems;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * EMI 制符配方显示包装。
 */
public class TalismanMakingEmiRecipe extends BasicEmiRecipe {

    // 贴图资源
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("renritix", "textures/gui/talisman_making_jei.png");

    public TalismanMakingEmiRecipe(RecipeHolder<TalismanRecipe> recipeHolder) {
        super(MortalCultivationEmiPlugin.TALISMAN_CATEGORY, recipeHolder.id(), 176, 85);
        TalismanRecipe recipe = recipeHolder.value();

        // 添加输入材料
        recipe.getIngredients().forEach(ingredient -> this.inputs.add(EmiIngredient.of(ingredient)));

        // 添加输出结果
        this.outputs.add(EmiStack.of(recipe.getOutput()));

        // 添加催化剂：毛笔和朱红血墨
        this.catalysts.add(EmiStack.of(CultivationItems.BRUSH.get()));
        // Catalysts are attached to the recipe data; addWidgets draws its own separate stacks of
        // these two items.
        this.catalysts.add(EmiStack.of(CultivationItems.CINNABAR_BLOOD_INK.get()));
    }

    /**
     * outputs.get(0) is always present because the constructor adds exactly one output. Inputs
     * past the seventh are not drawn.
     */
    @Override
    public void addWidgets(WidgetHolder widgets) {
        // 添加背景贴图
        widgets.addTexture(TEXTURE, 0, 0, 176, 85, 0, 0);

        // 输入槽坐标
        int[][] inputSlots = {
            {69, 14},                         // 左上
            {97, 3},                          // 正上
            {124, 13},                        // 右上
            {134, 39},                        // 右
            {115, 61},                        // 右下
            {79, 61},                         // 左下
            {61, 38}                          // 左
        };

        // 添加输入槽
        for (int i = 0; i < inputs.size() && i < inputSlots.length; i++) {
            // Input i lands at inputSlots[i], in the order getIngredients returned them.
            widgets.addSlot(inputs.get(i), inputSlots[i][0], inputSlots[i][1])
                    .drawBack(false);
        }

        // 毛笔和朱红血墨作为常驻显示（按GUI坐标定位）
        widgets.addSlot(EmiStack.of(CultivationItems.BRUSH.get()), 9, 58)
                .drawBack(false);
        widgets.addSlot(EmiStack.of(CultivationItems.CINNABAR_BLOOD_INK.get()), 27, 58)
                .drawBack(false);

        // 添加输出槽
        widgets.addSlot(outputs.get(0), 97, 35)
                .drawBack(false)
                .recipeContext(this);
    }
}
