/*
 * EMI entrypoint that adds the alchemy furnace and talisman making categories, their workstations,
 * and one display recipe for every recipe of each matching type found in the recipe manager. The
 * two category constants are static and read directly by the recipe wrapper constructors, which
 * pass them to their superclass.
 */
package com.renritix.compat.emi;

import com.renritix.MortalCultivation;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.RecipeRegistry;
import com.renritix.registry.item.CultivationItems;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * EMI 插件，注册分类、工作台与配方。
 */
@EmiEntrypoint
public class MortalCultivationEmiPlugin implements EmiPlugin {
    /**
     * The icon lookup calls get() on the registry entry when this class is initialized, so the
     * block must already be available when the class first loads.
     */
    public static final MortalCultivationEmiCategory ALCHEMY_FURNACE_CATEGORY = new MortalCultivationEmiCategory(
            ResourceLocation.fromNamespaceAndPath("renritix", "alchemy_furnace"),
            EmiStack.of(BlockRegistry.ALCHEMY_FURNACE.get()),
            Component.translatable("gui.renritix.category.alchemy_furnace")
    );

    public static final MortalCultivationEmiCategory TALISMAN_CATEGORY = new MortalCultivationEmiCategory(
            ResourceLocation.fromNamespaceAndPath("renritix", "talisman_making"),
            EmiStack.of(CultivationItems.TALISMAN_PAPER.get()),
            Component.translatable("category.renritix.talisman_making")
    );

    @Override
    public void register(EmiRegistry registry) {
        // 注册配方分类
        registry.addCategory(ALCHEMY_FURNACE_CATEGORY);
        registry.addCategory(TALISMAN_CATEGORY);

        // 注册工作站
        registry.addWorkstation(ALCHEMY_FURNACE_CATEGORY, EmiStack.of(BlockRegistry.ALCHEMY_FURNACE.get()));
        registry.addWorkstation(TALISMAN_CATEGORY, EmiStack.of(CultivationItems.TALISMAN_PAPER.get()));
        // The talisman category lists both the talisman paper and the brush as workstations.
        registry.addWorkstation(TALISMAN_CATEGORY, EmiStack.of(CultivationItems.BRUSH.get()));

        // 注册炼丹配方
        var alchemyRecipes = registry.getRecipeManager()
                .getAllRecipesFor(RecipeRegistry.ALCHEMY_FURNACE_TYPE.get());
        // Logs the count before wrapping, so an empty list shows up as 0 in the log.
        MortalCultivation.LOGGER.info("Registering {} alchemy furnace recipes to EMI", alchemyRecipes.size());

        // Each RecipeHolder becomes one AlchemyFurnaceEmiRecipe, whose id is the holder's id.
        alchemyRecipes.stream()
                .map(AlchemyFurnaceEmiRecipe::new)
                .forEach(registry::addRecipe);

        // 注册制符配方
        var talismanRecipes = registry.getRecipeManager()
                .getAllRecipesFor(RecipeRegistry.TALISMAN_TYPE.get());
        MortalCultivation.LOGGER.info("Registering {} talisman recipes to EMI", talismanRecipes.size());

        talismanRecipes.stream()
                .map(TalismanMakingEmiRecipe::new)
                .forEach(registry::addRecipe);
    }
}
