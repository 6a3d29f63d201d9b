/*
 * Connects the mod's recipes to JEI. registerCategories creates both categories from one GUI
 * helper. registerRecipes adds info pages for three items, then reads every talisman recipe and
 * every alchemy furnace recipe from the client level's recipe manager. Each RecipeHolder is
 * unwrapped to the recipe object that the categories are typed on. registerRecipeCatalysts links
 * the talisman paper and the brush to talisman making, and the furnace block to alchemy. Each
 * category's RECIPE_TYPE constant is the shared key that ties these three registration steps
 * together.
 */
package com.renritix.compat.jei;

import com.renritix.MortalCultivation;
import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.recipe.AlchemyFurnaceRecipe;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.RecipeRegistry;
import com.renritix.registry.item.CultivationItems;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * JEI plugin for renritix mod
 * Registers recipe categories, catalysts, and item information
 */
@JeiPlugin
public class JEIPlugin implements IModPlugin {

    /**
     * JEI identifies this plugin by this id, in the mod's own namespace.
     */
    private static final ResourceLocation PLUGIN_ID = 
        ResourceLocation.fromNamespaceAndPath("renritix", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // One GUI helper is shared by both categories, which use it to build their background and
        // icon drawables.
        IJeiHelpers jeiHelpers = registration.getJeiHelpers();
        IGuiHelper guiHelper = jeiHelpers.getGuiHelper();
        // Register talisman making category
        registration.addRecipeCategories(
            new TalismanMakingCategory(guiHelper)
        );
        // Register alchemy furnace category
        registration.addRecipeCategories(
            new AlchemyFurnaceCategory(guiHelper)
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Add item information for special items
        addItemInformation(registration);
        
        // Get client level and recipe manager
        var level = Objects.requireNonNull(net.minecraft.client.Minecraft.getInstance().level);
        // Recipes come from the loaded world, so a level must exist; requireNonNull throws a
        // NullPointerException if recipes are registered while no level is loaded.
        var recipeManager = level.getRecipeManager();
        
        // Register talisman recipes
        List<TalismanRecipe> talismanRecipes = recipeManager
            .getAllRecipesFor(RecipeRegistry.TALISMAN_TYPE.get())
            .stream()
            .map(RecipeHolder::value)
            .toList();
        
        // Logging the count shows whether an empty category comes from zero loaded recipes rather
        // than from a failed registration.
        MortalCultivation.LOGGER.info("Registering {} talisman recipes to JEI", talismanRecipes.size());
        // Recipes must be added under the category's own RECIPE_TYPE, since JEI matches recipes to
        // categories by that type.
        registration.addRecipes(TalismanMakingCategory.RECIPE_TYPE, talismanRecipes);
        
        // Register alchemy furnace recipes
        List<AlchemyFurnaceRecipe> alchemyRecipes = recipeManager
            .getAllRecipesFor(RecipeRegistry.ALCHEMY_FURNACE_TYPE.get())
            .stream()
            .map(RecipeHolder::value)
            .toList();
        
        MortalCultivation.LOGGER.info("Registering {} alchemy furnace recipes to JEI", alchemyRecipes.size());
        // Same pattern as the talisman recipes, keyed by the alchemy furnace category's type.
        registration.addRecipes(AlchemyFurnaceCategory.RECIPE_TYPE, alchemyRecipes);
    }

    /**
     * Each stack given here is shown as a catalyst of the category whose type it is paired with;
     * talisman making has two catalysts and the alchemy furnace has one.
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Register talisman paper as catalyst for talisman making
        registration.addRecipeCatalyst(
            new ItemStack(CultivationItems.TALISMAN_PAPER.get()),
            TalismanMakingCategory.RECIPE_TYPE);
        // Register brush as catalyst for talisman making
        registration.addRecipeCatalyst(
            new ItemStack(CultivationItems.BRUSH.get()),
            TalismanMakingCategory.RECIPE_TYPE);
        // Register alchemy furnace as catalyst
        registration.addRecipeCatalyst(
            new ItemStack(BlockRegistry.ALCHEMY_FURNACE.get()),
            AlchemyFurnaceCategory.RECIPE_TYPE);
    }

    /**
     * Add information tooltips for special items
     */
    private void addItemInformation(IRecipeRegistration registration) {
        // Cinnabar blood ink info
        registration.addIngredientInfo(
            new ItemStack(CultivationItems.CINNABAR_BLOOD_INK.get()),
            VanillaTypes.ITEM_STACK,
            Component.translatable("jei.renritix.localized_fantasy_term.info")
        );
        // Brush info
        registration.addIngredientInfo(
            new ItemStack(CultivationItems.BRUSH.get()),
            VanillaTypes.ITEM_STACK,
            Component.translatable("jei.renritix.brush.info")
        );
        // Each info page is attached to a single-item stack and shows the text of its translation
        // key; talisman paper is the third such item, after the ink and the brush.
        registration.addIngredientInfo(
            new ItemStack(CultivationItems.TALISMAN_PAPER.get()),
            VanillaTypes.ITEM_STACK,
            Component.translatable("jei.renritix.talisman_paper.info")
        );
    }
}
