/*
 * Defines the JEI category for talisman making recipes. The constructor builds the background from
 * a 176x85 region of the texture, the talisman paper icon and the title. setRecipe places up to
 * seven recipe ingredients at fixed positions. It then adds the brush and the cinnabar blood ink
 * as catalyst slots, which every recipe shows whatever its contents, and a copy of the recipe
 * output. RECIPE_TYPE is the key that JEIPlugin uses to register talisman recipes and catalysts
 * for this category.
 */
package com.renritix.compat.jei;

import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.registry.item.CultivationItems;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * JEI recipe category for talisman making recipes
 */
public class TalismanMakingCategory implements IRecipeCategory<TalismanRecipe> {
    
    /**
     * The background texture for this category, whose top-left 176x85 region becomes the layout
     * area.
     */
    private static final ResourceLocation TEXTURE = 
            ResourceLocation.fromNamespaceAndPath("renritix", "textures/gui/talisman_making_table.png");
    
    // Slot positions (relative to 176x85 GUI)
    private static final int[][] INPUT_SLOTS = {
            {66, 15},
            {94, 4},
            {121, 14},
            {131, 40},
            {112, 62},
            {76, 62},
            {58, 39}
    };
    /**
     * The brush and ink slots sit on the same row, 18 pixels apart; setRecipe fills them with
     * fixed items rather than with anything from the recipe.
     */
    private static final int BRUSH_SLOT_X = 6;
    private static final int BRUSH_SLOT_Y = 59;
    private static final int INK_SLOT_X = 24;
    private static final int INK_SLOT_Y = 59;
    /**
     * The output slot sits inside the ring formed by the seven input positions.
     */
    private static final int OUTPUT_SLOT_X = 94;
    private static final int OUTPUT_SLOT_Y = 36;
    
    /**
     * Uses the same namespace and path that are passed to RecipeType.create below.
     */
    public static final ResourceLocation UID = 
            ResourceLocation.fromNamespaceAndPath("renritix", "talisman_making");

    public static final RecipeType<TalismanRecipe> RECIPE_TYPE = RecipeType.create(
            "renritix",
            "talisman_making",
            TalismanRecipe.class);
    
    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;
    
    public TalismanMakingCategory(IGuiHelper guiHelper) {
        // Uses the same 176x85 region as the alchemy furnace category, matching the coordinates in
        // INPUT_SLOTS.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 176, 85);
        this.icon = guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK, new ItemStack(CultivationItems.TALISMAN_PAPER.get()));
        this.title = Component.translatable("category.renritix.talisman_making");
    }
    
    @Override
    public RecipeType<TalismanRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }
    
    @Override
    public Component getTitle() {
        return title;
    }
    
    @Override
    public IDrawable getBackground() {
        return background;
    }
    
    @Override
    public IDrawable getIcon() {
        return icon;
    }
    
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, TalismanRecipe recipe, IFocusGroup focuses) {
        // Input slots
        for (int i = 0; i < recipe.getIngredients().size() && i < INPUT_SLOTS.length; i++) {
            // Ingredient i goes to INPUT_SLOTS[i], so the list order decides where each ingredient
            // appears; ingredients past the seventh are dropped. The whole Ingredient is passed,
            // so every item it accepts is offered in that slot.
            builder.addSlot(RecipeIngredientRole.INPUT, INPUT_SLOTS[i][0], INPUT_SLOTS[i][1])
                    .addIngredients(recipe.getIngredients().get(i));
        }
        // Brush slot
        builder.addSlot(RecipeIngredientRole.CATALYST, BRUSH_SLOT_X, BRUSH_SLOT_Y)
                .addItemStack(new ItemStack(CultivationItems.BRUSH.get()));
        // Ink slot
        builder.addSlot(RecipeIngredientRole.CATALYST, INK_SLOT_X, INK_SLOT_Y)
                .addItemStack(new ItemStack(CultivationItems.CINNABAR_BLOOD_INK.get()));
        // Output slot
        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_SLOT_X, OUTPUT_SLOT_Y)
                .addItemStack(recipe.getOutput().copy());
    }

}
