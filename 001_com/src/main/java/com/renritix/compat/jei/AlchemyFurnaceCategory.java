/*
 * Defines the JEI category that shows alchemy furnace recipes. The constructor builds the
 * background, icon and title once, and the getters hand them to JEI. setRecipe places up to three
 * material inputs, each shown at its required count, and up to three results at fixed coordinates.
 * draw converts the cooking time from ticks into minutes and seconds and writes it over the
 * background. RECIPE_TYPE is the key that JEIPlugin uses to register recipes and the furnace
 * catalyst for this category.
 */
package com.renritix.compat.jei;

import com.renritix.recipe.AlchemyFurnaceRecipe;
import com.renritix.registry.BlockRegistry;

import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * JEI recipe category for alchemy furnace recipes
 */
public class AlchemyFurnaceCategory implements IRecipeCategory<AlchemyFurnaceRecipe> {

    /**
     * The same constant is passed to JEIPlugin's addRecipes and addRecipeCatalyst calls, so
     * recipes, catalyst and category all meet under this one id.
     */
    public static final RecipeType<AlchemyFurnaceRecipe> RECIPE_TYPE = 
        RecipeType.create("renritix", "alchemy_furnace", AlchemyFurnaceRecipe.class);

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
        "renritix", "textures/gui/alchemy_furnace_table.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;

    public AlchemyFurnaceCategory(IGuiHelper guiHelper) {
        // Takes the top-left 176x85 pixels of the texture; the slot and text coordinates below are
        // relative to this area.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 176, 85);
        this.icon = guiHelper.createDrawableIngredient(
            VanillaTypes.ITEM_STACK, new ItemStack(BlockRegistry.ALCHEMY_FURNACE.get()));
        this.localizedName = Component.translatable("gui.renritix.category.alchemy_furnace");
    }

    @Override
    public RecipeType<AlchemyFurnaceRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return localizedName;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    // Slot coordinates
    private static final int[][] MATERIAL_SLOTS = { {25, 25}, {43, 25}, {61, 25} };
    /**
     * Result slots follow the order of getResults: the first result sits above the other two,
     * which share a row.
     */
    private static final int[][] RESULT_SLOTS = { {133, 32}, {124, 50}, {142, 50} };

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AlchemyFurnaceRecipe recipe, IFocusGroup focuses) {
        List<Ingredient> ingredients = recipe.getIngredients();
        // Counts are looked up with the Ingredient object as the map key, and an ingredient with
        // no entry is shown as a stack of 1.
        Map<Ingredient, Integer> ingredientCounts = recipe.getIngredientCounts();

        int slotIndex = 0;
        for (Ingredient ingredient : ingredients) {
            // Only three material slots exist, so any ingredient past the third is not shown.
            if (slotIndex >= MATERIAL_SLOTS.length) {
                break;
            }

            // 获取该 Ingredient 的数量
            int count = ingredientCounts.getOrDefault(ingredient, 1);
            
            // 为每个可能的物品创建带正确数量的 ItemStack
            ItemStack[] stacks = ingredient.getItems();
            // setCount acts on a copy, so the ItemStack objects returned by getItems keep their
            // count; with a count of 4, every alternative item shows as a stack of 4.
            for (int i = 0; i < stacks.length; i++) {
                stacks[i] = stacks[i].copy();
                stacks[i].setCount(count);
            }
            
            builder.addSlot(RecipeIngredientRole.INPUT,
                    MATERIAL_SLOTS[slotIndex][0],
                    MATERIAL_SLOTS[slotIndex][1])
                    .addItemStacks(List.of(stacks));
            
            slotIndex++;
        }

        List<ItemStack> results = recipe.getResults();
        // Stops at the shorter of the results list and the three slots, so extra results are
        // dropped and fewer results leave slots empty.
        for (int i = 0; i < results.size() && i < RESULT_SLOTS.length; i++) {
            builder.addSlot(RecipeIngredientRole.OUTPUT,
                    RESULT_SLOTS[i][0],
                    RESULT_SLOTS[i][1])
                    .addItemStack(results.get(i));
        }

    }

    @Override
    public void draw(AlchemyFurnaceRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY) {
        int cookingTime = recipe.getCookingTime();
        // Cooking time is in ticks, at 20 per second and 1200 per minute; for example, 1500 ticks
        // gives 1 minute and (300 / 20) = 15 seconds.
        int minutes = cookingTime / 1200;
        int seconds = (cookingTime % 1200) / 20;
        
        // 构建时间文本
        Component timeText;
        String minutesKey = "gui.renritix.alchemy_furnace.minutes";
        String secondsKey = "gui.renritix.alchemy_furnace.seconds";
        // Whole minutes drop the seconds part, so 2400 ticks shows only 2 minutes; under 1200
        // ticks only seconds are shown, and 10 ticks shows 0 seconds.
        if (minutes > 0) {
            if (seconds > 0) {
                timeText = Component.translatable(minutesKey, minutes)
                        .append(" ")
                        .append(Component.translatable(secondsKey, seconds));
            } else {
                timeText = Component.translatable(minutesKey, minutes);
            }
        } else {
            timeText = Component.translatable(secondsKey, seconds);
        }
        
        // The label, ": " and the time parts are joined in order, and the translation keys supply
        // the unit words.
        Component finalText = Component.translatable("gui.renritix.alchemy_furnace.cooking_time").append(": ").append(timeText);
        
        // 使用 Minecraft 的字体来绘制文本
        net.minecraft.client.gui.Font font = net.minecraft.client.Minecraft.getInstance().font;
        
        // 绘制时间文本，使用白色
        int textY = 72;
        int textX = 95;
        
        // Drawn at (95, 72) on the background in white with a drop shadow.
        guiGraphics.drawString(font, finalText, textX, textY, 0xFFFFFF, true);
    }
}
