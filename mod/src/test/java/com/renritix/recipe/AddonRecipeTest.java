package com.renritix.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.renritix.block.AlchemyFurnaceBlock;
import com.renritix.block.entity.AlchemyFurnaceBlockEntity;
import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.gui.menu.TalismanMakingMenu;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.item.CultivationItems;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The shipped recipes, held by the started server, matched by the furnace and the talisman table. */
class AddonRecipeTest {
    private static JsonObject json(String name) {
        return JsonParser.parseReader(new InputStreamReader(AddonRecipeTest.class.getResourceAsStream("/data/renritix/recipe/" + name + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The shipped recipe as the started server loaded it from data/renritix/recipe/ (through the serializer its "type" names). */
    private static Recipe<?> load(ServerLevel level, String name) {
        return level.getRecipeManager().byKey(ResourceLocation.fromNamespaceAndPath("renritix", name)).orElseThrow().value();
    }

    private static ItemStack stack(net.minecraft.world.item.Item item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void alchemyFurnaceCooksTheShippedPillRecipe() {
        ServerPlayer p = Game.start();
        ServerLevel level = (ServerLevel) p.level();
        load(level, "foundation_building_pill");
        BlockPos pos = new BlockPos(1000, 64, 1000); // away from the player, who might speed it up
        level.setBlock(pos, BlockRegistry.ALCHEMY_FURNACE.get().defaultBlockState(), 3);
        AlchemyFurnaceBlockEntity furnace = (AlchemyFurnaceBlockEntity) level.getBlockEntity(pos);
        furnace.getItemHandler().setStackInSlot(0, stack(Items.GOLDEN_APPLE, 1));
        furnace.getItemHandler().setStackInSlot(2, stack(Items.EMERALD, 4));
        furnace.getItemHandler().setStackInSlot(1, stack(CultivationItems.PRIME_ESSENCE_CHARCOAL.get(), 1));
        @SuppressWarnings("unchecked")
        BlockEntityTicker<AlchemyFurnaceBlockEntity> ticker = (BlockEntityTicker<AlchemyFurnaceBlockEntity>) (BlockEntityTicker<?>)
                ((AlchemyFurnaceBlock) BlockRegistry.ALCHEMY_FURNACE.get()).getTicker(level, level.getBlockState(pos), furnace.getType());
        // 200 ticks of cooking at the prime charcoal's five-fold speed: 40 ticks.
        for (int i = 0; i < 39; i++) ticker.tick(level, pos, level.getBlockState(pos), furnace);
        assertTrue(furnace.getItemHandler().getStackInSlot(4).isEmpty());
        ticker.tick(level, pos, level.getBlockState(pos), furnace);
        ItemStack out = furnace.getItemHandler().getStackInSlot(4);
        assertTrue(out.is(CultivationItems.FOUNDATION_BUILDING_PILL.get()) && out.getCount() == 1);
        assertTrue(furnace.getItemHandler().getStackInSlot(0).isEmpty() && furnace.getItemHandler().getStackInSlot(2).isEmpty());
        assertTrue(furnace.getItemHandler().getStackInSlot(1).isEmpty(), "the charcoal was burnt");
    }

    @Test
    void furnaceRecipeMatchesExactCountsInTheMaterialSlots() {
        ServerPlayer p = Game.start();
        AlchemyFurnaceRecipe recipe = (AlchemyFurnaceRecipe) load((ServerLevel) p.level(), "foundation_building_pill");
        ItemStack e = ItemStack.EMPTY;
        assertEquals(200, recipe.getCookingTime());
        assertTrue(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(e, stack(Items.GOLDEN_APPLE, 3), stack(Items.EMERALD, 4), stack(Items.GOLDEN_APPLE, 1))), p.level()),
                "any of the slots 0, 2, 3; the fuel slot is not read");
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1), e, stack(Items.EMERALD, 5))), p.level()), "5 where 4 are needed");
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1))), p.level()), "an ingredient missing");
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1), e, stack(Items.EMERALD, 4), stack(CultivationItems.TALISMAN_PAPER.get(), 1))), p.level()), "a foreign item");
    }

    @Test
    void talismanTableMakesTheShippedTalismanSlotBySlot() {
        ServerPlayer p = Game.start();
        load((ServerLevel) p.level(), "thunder_talisman");
        TalismanMakingMenu menu = new TalismanMakingMenu(1, p.getInventory(), p);
        try {
            menu.getSlot(0).set(stack(Items.EMERALD, 1)); // swapped: slot by slot, no match
            menu.getSlot(1).set(stack(CultivationItems.TALISMAN_PAPER.get(), 1));
            menu.getSlot(7).set(stack(CultivationItems.BRUSH.get(), 1));
            menu.getSlot(8).set(stack(CultivationItems.CINNABAR_BLOOD_INK.get(), 1));
            assertTrue(menu.getSlot(9).getItem().isEmpty());
            menu.getSlot(0).set(stack(CultivationItems.TALISMAN_PAPER.get(), 2));
            menu.getSlot(1).set(stack(Items.EMERALD, 1));
            menu.getSlot(8).set(ItemStack.EMPTY); // no ink, no talisman
            assertTrue(menu.getSlot(9).getItem().isEmpty());
            menu.getSlot(8).set(stack(CultivationItems.CINNABAR_BLOOD_INK.get(), 1));
            ItemStack result = menu.getSlot(9).getItem();
            assertTrue(result.is(CultivationItems.THUNDER_TALISMAN.get()));

            menu.getSlot(9).onTake(p, result);
            assertEquals(1, menu.getSlot(0).getItem().getCount(), "one of each ingredient is used");
            assertTrue(menu.getSlot(1).getItem().isEmpty());
            assertEquals(1, menu.getSlot(7).getItem().getDamageValue(), "the brush wears");
        } finally {
            menu.getSlot(7).set(ItemStack.EMPTY); // brush and ink are kept by the level
            menu.getSlot(8).set(ItemStack.EMPTY);
        }
        // A talisman recipe must name exactly seven ingredients.
        JsonObject six = json("thunder_talisman");
        JsonArray ingredients = six.getAsJsonArray("ingredients");
        ingredients.remove(ingredients.size() - 1);
        assertThrows(RuntimeException.class, () -> TalismanRecipe.Serializer.INSTANCE.codec().codec().parse(JsonOps.INSTANCE, six).getOrThrow());
    }
}
