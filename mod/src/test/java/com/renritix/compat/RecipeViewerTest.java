/*
 * Loads the addon's JEI and EMI plugins the way each viewer finds them: the marker annotation is
 * checked and the no-argument constructor is called. What the plugins registered is then compared
 * with the started server's recipe manager. serverRecipes runs first in each test, joining a
 * player and starting the client before any plugin is loaded. Both tests check the categories, the
 * recipes in order, the workstation or catalyst items, and the layout of the furnace recipe, from
 * four emeralds to a foundation-building pill.
 */
package com.renritix.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.renritix.compat.emi.MortalCultivationEmiPlugin;
import com.renritix.compat.jei.AlchemyFurnaceCategory;
import com.renritix.compat.jei.JEIPlugin;
import com.renritix.compat.jei.TalismanMakingCategory;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.RecipeRegistry;
import com.renritix.registry.item.CultivationItems;
import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.registry.EmiRegistryImpl;
import java.util.List;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.load.PluginRegistrations;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/**
 * JEI and EMI (job A13): the client host's part, as each viewer does it (the plugin found by its annotation, constructed
 * and handed the registrations), then the categories and the recipes listed against the started server's recipes.
 */
class RecipeViewerTest {
    /** A client joined to the started server; its recipes are the server's. */
    private static RecipeManager serverRecipes() {
        ServerPlayer p = Game.join("Browser");
        Main.startClient(p);
        return p.getServer().getRecipeManager();
    }

    /**
     * Fails unless the plugin class carries the marker annotation the viewer looks for, then
     * builds it reflectively through its no-argument constructor and casts it to the viewer's
     * plugin interface; a missing constructor surfaces as a ReflectiveOperationException.
     */
    private static <T> T plugin(Class<T> type, Class<? extends java.lang.annotation.Annotation> marker, Class<?> plugin) throws ReflectiveOperationException {
        assertTrue(plugin.isAnnotationPresent(marker));
        return type.cast(plugin.getDeclaredConstructor().newInstance());
    }

    private static <I, T extends net.minecraft.world.item.crafting.Recipe<I>> List<T> values(RecipeManager recipes, RecipeType<T> type) {
        // Each RecipeHolder is unwrapped to its recipe, keeping the manager's order, which the
        // list comparisons below depend on.
        List<T> out = recipes.getAllRecipesFor(type).stream().map(RecipeHolder::value).toList();
        // An empty list fails here, so a comparison with a viewer's list can't pass with both
        // sides empty.
        assertFalse(out.isEmpty(), type + " recipes are shipped");
        return out;
    }

    @Test
    void jeiShowsTheServersTalismanAndFurnaceRecipesInTheAddonsCategories() throws ReflectiveOperationException {
        RecipeManager server = serverRecipes();
        PluginRegistrations jei = new PluginRegistrations();
        jei.load(plugin(IModPlugin.class, JeiPlugin.class, JEIPlugin.class));

        // Order matters: talisman making comes first and the furnace second, which is why get(1)
        // below is the furnace category.
        assertEquals(List.of(TalismanMakingCategory.RECIPE_TYPE, AlchemyFurnaceCategory.RECIPE_TYPE),
                jei.getCategories().stream().map(IRecipeCategory::getRecipeType).toList());
        assertEquals(values(server, RecipeRegistry.TALISMAN_TYPE.get()), jei.getRecipes(TalismanMakingCategory.RECIPE_TYPE));
        assertEquals(values(server, RecipeRegistry.ALCHEMY_FURNACE_TYPE.get()), jei.getRecipes(AlchemyFurnaceCategory.RECIPE_TYPE));
        // Only the first catalyst is checked, and it must be the furnace block's item.
        assertTrue(jei.getCatalysts(AlchemyFurnaceCategory.RECIPE_TYPE).get(0).is(BlockRegistry.ALCHEMY_FURNACE.get().asItem()));
        // Three ingredient-info entries are registered; their contents aren't inspected.
        assertEquals(3, jei.getIngredientInfo().size());

        // The furnace category lays the pill out: materials with the recipe's counts, then the pill.
        @SuppressWarnings("unchecked")
        IRecipeCategory<com.renritix.recipe.AlchemyFurnaceRecipe> furnace = (IRecipeCategory<com.renritix.recipe.AlchemyFurnaceRecipe>) jei.getCategories().get(1);
        // layOut returns the slots the category places for one recipe, here the first shipped
        // furnace recipe.
        List<PluginRegistrations.Slot> slots = PluginRegistrations.layOut(furnace, jei.getRecipes(AlchemyFurnaceCategory.RECIPE_TYPE).get(0));
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), slots.stream().map(PluginRegistrations.Slot::role).toList());
        // Slot 1 is the second input, and its first stack carries the recipe's count.
        assertEquals(4, ((ItemStack) slots.get(1).contents().get(0)).getCount(), "four emeralds");
        assertTrue(((ItemStack) slots.get(2).contents().get(0)).is(CultivationItems.FOUNDATION_BUILDING_PILL.get()));
    }

    @Test
    void emiListsTheServersRecipesUnderTheirIdsInTheAddonsCategories() throws ReflectiveOperationException {
        RecipeManager server = serverRecipes();
        // Read only after serverRecipes has started the client on the line before.
        EmiRegistryImpl emi = new EmiRegistryImpl(Minecraft.getInstance().level.getRecipeManager());
        emi.load(plugin(EmiPlugin.class, EmiEntrypoint.class, MortalCultivationEmiPlugin.class));

        // EMI's order is the reverse of JEI's: the furnace first, then the talisman.
        assertEquals(List.of(MortalCultivationEmiPlugin.ALCHEMY_FURNACE_CATEGORY, MortalCultivationEmiPlugin.TALISMAN_CATEGORY), emi.getCategories());
        assertEquals(2, emi.getWorkstations(MortalCultivationEmiPlugin.TALISMAN_CATEGORY).size());
        // The expected ids follow the same order, all furnace recipes and then all talisman
        // recipes, each group in the server's order.
        List<ResourceLocation> expected = new java.util.ArrayList<>();
        server.getAllRecipesFor(RecipeRegistry.ALCHEMY_FURNACE_TYPE.get()).forEach(h -> expected.add(h.id()));
        server.getAllRecipesFor(RecipeRegistry.TALISMAN_TYPE.get()).forEach(h -> expected.add(h.id()));
        assertEquals(expected, emi.getRecipes().stream().map(EmiRecipe::getId).toList());

        // Index 0 is therefore the first furnace recipe, and index 1 below is the first talisman
        // recipe.
        EmiRecipe pill = emi.getRecipes().get(0);
        assertSame(MortalCultivationEmiPlugin.ALCHEMY_FURNACE_CATEGORY, pill.getCategory());
        // Input 1 is the emerald stack, as in the JEI layout.
        assertEquals(4, pill.getInputs().get(1).getEmiStacks().get(0).getItemStack().getCount(), "four emeralds");
        EmiStack output = pill.getOutputs().get(0);
        assertTrue(output.getItemStack().is(CultivationItems.FOUNDATION_BUILDING_PILL.get()));
        assertSame(MortalCultivationEmiPlugin.TALISMAN_CATEGORY, emi.getRecipes().get(1).getCategory());
        assertTrue(emi.getRecipes().get(1).getOutputs().get(0).getItemStack().is(CultivationItems.THUNDER_TALISMAN.get()));
    }
}
