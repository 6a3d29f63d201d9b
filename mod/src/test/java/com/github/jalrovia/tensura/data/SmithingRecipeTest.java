/*
 * Builds a smithing bench recipe from inline JSON through the registered SMITHING serializer, adds
 * it to the level's recipe manager, and opens a bench menu for the player. The grid is then filled
 * one step at a time. One ingredient alone gives no recipe and an empty result. Both ingredients,
 * in slots 4 and 8, give the recipe and four silver nuggets. Taking the result uses up one of each
 * ingredient and leaves nothing more to make.
 */
package com.github.jalrovia.tensura.data;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.data.recipe.SmithingBenchRecipe;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A smithing bench recipe read from its JSON, matched on the bench's grid and crafted. */
class SmithingRecipeTest {
    @Test
    void recipeReadFromJsonMatchesTheBenchGridAndUsesOneOfEachIngredient() {
        ServerPlayer p = Game.start();
        // The recipe's id, tensura:test_silver_nugget, is only the name it is registered under
        // here. The JSON gives two single-item ingredients and a result of 4 nuggets.
        SmithingBenchRecipe recipe = TensuraRecipeTypes.Serializer.SMITHING.get().m_6729_(new ResourceLocation("tensura", "test_silver_nugget"),
                JsonParser.parseString("{\"ingredients\": [{\"item\": \"tensura:silver_ingot\"}, {\"item\": \"minecraft:emerald\"}],"
                        + " \"result\": {\"id\": \"tensura:silver_nugget\", \"count\": 4}}").getAsJsonObject());
        // The recipe is added to the manager by hand so that SmithingBenchMenu.getRecipe below can
        // find it among the level's recipes.
        p.m_9236_().m_7465_().addRecipe(recipe);
        SmithingBenchMenu bench = new SmithingBenchMenu(9, p.m_150109_(), ContainerLevelAccess.m_39289_(p.m_9236_(), p.m_20183_()));

        // The stack of two ingots sits alone in slot 4 and the emerald is still missing. That is
        // why the lookup yields null, even though the count could cover two ingredients.
        bench.craftSlots.m_6836_(4, new ItemStack(TensuraMaterialItems.SILVER_INGOT.get(), 2));
        assertNull(SmithingBenchMenu.getRecipe(p.m_9236_(), bench.craftSlots), "every ingredient needs its own slot");
        assertTrue(bench.resultContainer.m_8020_(0).m_41619_());
        // Slot 8 sits far from slot 4, so a match here shows that slot positions do not matter.
        bench.craftSlots.m_6836_(8, new ItemStack(Items.EMERALD, 1));
        assertSame(recipe, SmithingBenchMenu.getRecipe(p.m_9236_(), bench.craftSlots), "shapeless: anywhere in the grid");
        // The result slot already holds the nuggets, with no further call from this code, once the
        // grid matches.
        ItemStack result = bench.resultContainer.m_8020_(0);
        assertSame(TensuraMaterialItems.SILVER_NUGGET.get(), result.m_41720_());
        assertEquals(4, result.m_41613_());

        // The slot backed by the result container is picked from the menu's slots and handed the
        // player and the result stack. That call is what uses up the grid, as the asserts after it
        // show.
        bench.f_38839_.stream().filter(s -> s.f_40218_ == bench.resultContainer).findFirst().orElseThrow().m_142406_(p, result);
        // Slot 4 falls from 2 ingots to 1 and slot 8 from 1 emerald to empty: each craft takes one
        // item per ingredient, whatever the stack size.
        assertEquals(1, bench.craftSlots.m_8020_(4).m_41613_(), "one of each ingredient is used");
        assertTrue(bench.craftSlots.m_8020_(8).m_41619_());
        assertTrue(bench.resultContainer.m_8020_(0).m_41619_(), "nothing left to make");
    }
}
