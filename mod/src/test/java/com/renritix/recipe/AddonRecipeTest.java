/*
 * Tests the addon's shipped recipes on the running server: the alchemy furnace placed as a block
 * and cooking a pill, the furnace recipe's exact-count matching, and the talisman table opened by
 * the talisman skill. Recipes come from the server's recipe manager through load, which throws if
 * a recipe was not loaded. json reads the raw recipe file from the classpath, so a changed copy
 * can be fed straight to the talisman serializer's codec. Furnace slots 0, 2 and 3 hold materials,
 * slot 1 fuel and slot 4 output; the talisman table puts its result in slot 9, with the brush in
 * slot 7 and the ink in slot 8.
 */
package com.renritix.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.mojang.serialization.JsonOps;
import com.renritix.block.AlchemyFurnaceBlock;
import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.gui.menu.AlchemyFurnaceMenu;
import com.renritix.gui.menu.TalismanMakingMenu;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The shipped recipes, held by the started server, cooked by a placed furnace and made at the table the talisman skill opens. */
class AddonRecipeTest {
    private static JsonObject json(String name) {
        // Reads the file from the test classpath, not from the server, so the JSON can be edited
        // before parsing.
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
        ServerPlayer p = Game.join("alchemist");
        SpiritRootData.clearRoot(p); // a fire root would speed the cooking up too
        ServerLevel level = p.serverLevel();
        // Fails early if the server did not load the recipe the furnace should cook.
        load(level, "foundation_building_pill");
        // Placed as a block item places it: the block set, then its setPlacedBy (which adds the top half).
        BlockPos pos = p.blockPosition().offset(2, 0, 0);
        BlockState base = BlockRegistry.ALCHEMY_FURNACE.get().defaultBlockState();
        // Flag 3 notifies neighbours and sends the change to clients, as a placement by the player
        // would.
        level.setBlock(pos, base, 3);
        base.getBlock().setPlacedBy(level, pos, base, p, stack(BlockRegistry.ALCHEMY_FURNACE.get().asItem(), 1));
        BlockState top = level.getBlockState(pos.above());
        assertEquals(AlchemyFurnaceBlock.AlchemyFurnacePart.TOP, top.getValue(AlchemyFurnaceBlock.PART));
        // The top half used while sneaking with prime charcoal in hand takes one into the fuel slot; with an empty hand it opens the furnace.
        p.setItemInHand(InteractionHand.MAIN_HAND, stack(CultivationItems.PRIME_ESSENCE_CHARCOAL.get(), 3));
        p.setShiftKeyDown(true);
        // No hit result is passed to this call on the furnace's upper half.
        top.getBlock().m_6227_(top, level, pos.above(), p, InteractionHand.MAIN_HAND, null);
        // One charcoal of three moved into the fuel slot leaves two in hand.
        assertEquals(2, p.getMainHandItem().getCount());
        p.setShiftKeyDown(false);
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        top.getBlock().m_6227_(top, level, pos.above(), p, InteractionHand.MAIN_HAND, null);
        AlchemyFurnaceMenu menu = assertInstanceOf(AlchemyFurnaceMenu.class, p.containerMenu);
        // Slot 0 and slot 2 are material slots; slot 1 holds the charcoal taken in above.
        menu.getSlot(0).set(stack(Items.GOLDEN_APPLE, 1));
        menu.getSlot(2).set(stack(Items.EMERALD, 4));
        // 200 ticks of cooking at the prime charcoal's five-fold speed: 40 server ticks.
        for (int i = 0; i < 39; i++) p.getServer().tickServer();
        assertTrue(menu.getSlot(4).getItem().isEmpty());
        assertTrue(menu.isBurning() && level.getBlockState(pos.above()).getValue(AlchemyFurnaceBlock.LIT));
        p.getServer().tickServer();
        ItemStack out = menu.getSlot(4).getItem();
        assertTrue(out.is(CultivationItems.FOUNDATION_BUILDING_PILL.get()) && out.getCount() == 1);
        // One apple and four emeralds are used up exactly, leaving both slots empty.
        assertTrue(menu.getSlot(0).getItem().isEmpty() && menu.getSlot(2).getItem().isEmpty());
        assertTrue(menu.getSlot(1).getItem().isEmpty(), "the charcoal was burnt");
    }

    @Test
    void furnaceRecipeMatchesExactCountsInTheMaterialSlots() {
        ServerPlayer p = Game.start();
        // The recipe type is cast from what the manager holds; getCookingTime is the unsped 200.
        AlchemyFurnaceRecipe recipe = (AlchemyFurnaceRecipe) load((ServerLevel) p.level(), "foundation_building_pill");
        ItemStack e = ItemStack.EMPTY;
        assertEquals(200, recipe.getCookingTime());
        // Index 1 is the fuel slot and its three apples are ignored; the needed apple sits in slot
        // 3, so materials may be spread over slots 0, 2 and 3.
        assertTrue(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(e, stack(Items.GOLDEN_APPLE, 3), stack(Items.EMERALD, 4), stack(Items.GOLDEN_APPLE, 1))), p.level()),
                "any of the slots 0, 2, 3; the fuel slot is not read");
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1), e, stack(Items.EMERALD, 5))), p.level()), "5 where 4 are needed");
        // A one-slot input holds only the apple, so the emeralds are missing.
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1))), p.level()), "an ingredient missing");
        assertFalse(recipe.matches(new AlchemyFurnaceRecipe.Input(List.of(stack(Items.GOLDEN_APPLE, 1), e, stack(Items.EMERALD, 4), stack(CultivationItems.TALISMAN_PAPER.get(), 1))), p.level()), "a foreign item");
    }

    @Test
    void talismanTableMakesTheShippedTalismanSlotBySlot() {
        ServerPlayer p = Game.join("talisman_maker");
        load(p.serverLevel(), "thunder_talisman");
        // A talisman apprentice's intrinsic skill, pressed through the skill key's packet, opens the table.
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.TALISMAN_APPRENTICE_RACE.get(), true);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.TALISMAN_MASTER.getId()), 0));
        TalismanMakingMenu menu = assertInstanceOf(TalismanMakingMenu.class, p.containerMenu);
        try {
            // Paper and emerald swapped between slots 0 and 1 give no result, as matching goes
            // slot by slot.
            menu.getSlot(0).set(stack(Items.EMERALD, 1)); // swapped: slot by slot, no match
            menu.getSlot(1).set(stack(CultivationItems.TALISMAN_PAPER.get(), 1));
            menu.getSlot(7).set(stack(CultivationItems.BRUSH.get(), 1));
            menu.getSlot(8).set(stack(CultivationItems.CINNABAR_BLOOD_INK.get(), 1));
            assertTrue(menu.getSlot(9).getItem().isEmpty());
            // Two papers, so one is left after making a talisman.
            menu.getSlot(0).set(stack(CultivationItems.TALISMAN_PAPER.get(), 2));
            menu.getSlot(1).set(stack(Items.EMERALD, 1));
            menu.getSlot(8).set(ItemStack.EMPTY); // no ink, no talisman
            assertTrue(menu.getSlot(9).getItem().isEmpty());
            menu.getSlot(8).set(stack(CultivationItems.CINNABAR_BLOOD_INK.get(), 1));
            ItemStack result = menu.getSlot(9).getItem();
            assertTrue(result.is(CultivationItems.THUNDER_TALISMAN.get()));

            // Taking the result uses the ingredients and wears the tools, as a player's take
            // would.
            menu.getSlot(9).onTake(p, result);
            assertEquals(1, menu.getSlot(0).getItem().getCount(), "one of each ingredient is used");
            assertTrue(menu.getSlot(1).getItem().isEmpty());
            assertEquals(1, menu.getSlot(7).getItem().getDamageValue(), "the brush wears");
        } finally {
            // Brush and ink are cleared in any case, so the level does not keep them after the
            // test.
            menu.getSlot(7).set(ItemStack.EMPTY); // brush and ink are kept by the level
            menu.getSlot(8).set(ItemStack.EMPTY);
        }
        // A talisman recipe must name exactly seven ingredients.
        JsonObject six = json("thunder_talisman");
        JsonArray ingredients = six.getAsJsonArray("ingredients");
        // Dropping the last entry leaves six ingredients.
        ingredients.remove(ingredients.size() - 1);
        // The serializer's codec must reject the six-ingredient copy.
        assertThrows(RuntimeException.class, () -> TalismanRecipe.Serializer.INSTANCE.codec().codec().parse(JsonOps.INSTANCE, six).getOrThrow());
    }
}
