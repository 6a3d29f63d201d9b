/*
 * Runs a server, and a client where needed, places kilns beside a joined player, and drives them
 * through the block's use action, menu slots, button presses and server ticks. The main test
 * registers its own melting and mixing recipes, melts two silver ingots into molten silver, then
 * steps through the mixing recipes and shift-clicks the result out. The other tests cover a client
 * that joins after a kiln is filled, breaking the two-block kiln from its top, and the state
 * updates of leaves and torches.
 */
package com.github.jalrovia.tensura.block;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.block.state.properties.KilnPart;
import com.github.jalrovia.tensura.client.screen.KilnScreen;
import com.github.jalrovia.tensura.data.recipe.KilnMixingRecipe;
import com.github.jalrovia.tensura.menu.KilnMenu;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.google.gson.JsonParser;
import com.renritix.registry.item.CultivationItems;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/**
 * The kiln placed and used with a client started: an item melted with fuel, which the client's kiln is sent, then a mixing
 * recipe chosen with the kiln screen's arrows and taken from its slot. Also the base mod's leaves and torches, which follow
 * their neighbours' changes (the leaves on a scheduled tick).
 */
class KilnTest {
    /**
     * Id of the molten material that the melting recipe produces and the silver mixing recipe
     * consumes.
     */
    private static final ResourceLocation SILVER = new ResourceLocation("tensura", "silver");

    @Test
    void meltsWithFuelThenMixesTheRecipeChosenByTheArrows() {
        ServerPlayer p = Game.join("kiln_smith");
        LocalPlayer local = Main.startClient(p);
        ServerLevel level = p.serverLevel();
        RecipeManager recipes = level.m_7465_();
        // Each ingot melts into 144 of molten silver, so the two ingots inserted later give 288.
        recipes.addRecipe(TensuraRecipeTypes.Serializer.KILN_MELTING.get().m_6729_(new ResourceLocation("tensura", "test_silver_melting"),
                JsonParser.parseString("{\"input\": {\"item\": \"tensura:silver_ingot\"}, \"molten\": \"tensura:silver\", \"amount\": 144}").getAsJsonObject()));
        KilnMixingRecipe.Serializer mixing = (KilnMixingRecipe.Serializer) TensuraRecipeTypes.Serializer.KILN_MIXING.get();
        // This gold recipe is the one shown first, and the kiln never holds gold, so its result
        // slot stays empty.
        recipes.addRecipe(mixing.m_6729_(new ResourceLocation("tensura", "test_gold_mixing"), JsonParser.parseString(
                "{\"inputs\": [{\"molten\": \"tensura:gold\", \"amount\": 144}], \"result\": {\"id\": \"tensura:silver_ingot\"}}").getAsJsonObject()));
        // Needs 288 of molten silver, exactly what two ingots melt into, and yields nine nuggets.
        KilnMixingRecipe silverMixing = mixing.m_6729_(new ResourceLocation("tensura", "test_silver_mixing"), JsonParser.parseString(
                "{\"inputs\": [{\"molten\": \"tensura:silver\", \"amount\": 288}], \"result\": {\"id\": \"tensura:silver_nugget\", \"count\": 9}}").getAsJsonObject());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The silver recipe is written to a buffer and read back, and the decoded copy is the one
        // registered, so mixing also covers the serializer's network round trip.
        mixing.m_6178_(buf, silverMixing);
        recipes.addRecipe(mixing.m_8005_(silverMixing.m_6423_(), buf));

        BlockPos pos = p.m_20183_().m_7918_(2, 0, 0);
        // Flag 3 both notifies neighbours and sends the change to clients.
        level.m_7731_(pos, TensuraBlockEntities.Blocks.KILN.get().m_49966_(), 3);
        BlockState top = level.m_8055_(pos.m_7494_());
        assertEquals(KilnPart.TOP, top.m_61143_(KilnBlock.PART), "the base puts its top above it");
        // Using the top block, with no hit result, must still open the base's kiln.
        top.m_60734_().m_6227_(top, level, pos.m_7494_(), p, InteractionHand.MAIN_HAND, null);
        KilnMenu menu = assertInstanceOf(KilnMenu.class, p.f_36096_);
        KilnBlockEntity kiln = menu.blockEntity;
        assertSame(level.m_7702_(pos), kiln, "the top opens the base's kiln");
        KilnBlockEntity copy = assertInstanceOf(KilnMenu.class, local.f_36096_).blockEntity;
        assertEquals(pos, copy.m_58899_(), "the client's menu holds the client level's kiln at the kiln's position");
        // The client holds its own block entity, so any value checked on copy has come over the
        // network.
        assertNotSame(kiln, copy);

        menu.m_38853_(KilnBlockEntity.INPUT_SLOT).m_5852_(new ItemStack(TensuraMaterialItems.SILVER_INGOT.get(), 2));
        // A full melting time with ingots but no fuel must leave the molten amount at zero.
        for (int i = 0; i < KilnBlockEntity.MELTING_TIME; i++) p.getServer().tickServer();
        assertEquals(0, kiln.getMoltenAmount(SILVER), "nothing melts without fuel");
        menu.m_38853_(KilnBlockEntity.FUEL_SLOT).m_5852_(new ItemStack(CultivationItems.MUD_ESSENCE_CHARCOAL.get(), 2));
        // Two melting times with fuel melt both ingots, one after the other: 2 × 144 = 288.
        for (int i = 0; i < 2 * KilnBlockEntity.MELTING_TIME; i++) p.getServer().tickServer();
        assertEquals(288, kiln.getMoltenAmount(SILVER));
        assertEquals(288, copy.getMoltenAmount(SILVER), "the client's kiln is sent what the server's holds");
        assertTrue(kiln.m_8020_(KilnBlockEntity.INPUT_SLOT).m_41619_());
        assertEquals(1, kiln.m_8020_(KilnBlockEntity.FUEL_SLOT).m_41613_(), "one fuel item burns long enough for both");
        // A fresh block entity loading the saved tag shows that molten amounts are written and
        // read back.
        KilnBlockEntity loaded = new KilnBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(kiln.m_187482_());
        assertEquals(288, loaded.getMoltenAmount(SILVER), "molten material is saved");

        // The gold recipe is selected first, and with no molten gold it shows nothing.
        assertTrue(menu.m_38853_(KilnBlockEntity.MIXING_SLOT).m_7993_().m_41619_(), "the first recipe needs molten gold");
        assertInstanceOf(KilnScreen.class, Minecraft.getInstance().screen);
        // > steps to the silver recipe, whose 288 is on hand, so its nine nuggets appear in the
        // slot.
        Game.press(p, ">");
        ItemStack shown = menu.m_38853_(KilnBlockEntity.MIXING_SLOT).m_7993_();
        assertSame(TensuraMaterialItems.SILVER_NUGGET.get(), shown.m_41720_());
        assertEquals(9, shown.m_41613_());
        // Shift-clicking moves the result into the inventory and spends the silver: 288 − 288 = 0.
        menu.m_7648_(p, KilnBlockEntity.MIXING_SLOT);
        assertEquals(9, p.m_150109_().m_18947_(TensuraMaterialItems.SILVER_NUGGET.get()));
        assertEquals(0, kiln.getMoltenAmount(SILVER), "taking the result uses up the molten silver");
        // With the silver gone, the selected recipe can no longer be made, so the slot empties.
        assertTrue(menu.m_38853_(KilnBlockEntity.MIXING_SLOT).m_7993_().m_41619_(), "nothing left to mix");
        // < steps back, and at the first recipe there is none before it.
        Game.press(p, "<");
        assertFalse(kiln.hasPrevMixingRecipe(), "back to the first recipe");
    }

    @Test
    void aKilnPlacedBeforeTheClientJoinedOpensOnTheClientWithWhatItHolds() {
        ServerPlayer p = Game.join("kiln_visitor");
        ServerLevel level = p.serverLevel();
        BlockPos pos = p.m_20183_().m_7918_(2, 0, 0);
        level.m_7731_(pos, TensuraBlockEntities.Blocks.KILN.get().m_49966_(), 3);
        ((KilnBlockEntity) level.m_7702_(pos)).m_6836_(KilnBlockEntity.FUEL_SLOT, new ItemStack(CultivationItems.MUD_ESSENCE_CHARCOAL.get()));
        // The client starts only after the fuel is set on the server's kiln, so it can learn of
        // the fuel only from the data sent when it joins.
        LocalPlayer local = Main.startClient(p);
        // The base itself is used here.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, p, InteractionHand.MAIN_HAND, null);
        KilnBlockEntity copy = assertInstanceOf(KilnMenu.class, local.f_36096_).blockEntity;
        assertEquals(pos, copy.m_58899_());
        assertSame(CultivationItems.MUD_ESSENCE_CHARCOAL.get(), copy.m_8020_(KilnBlockEntity.FUEL_SLOT).m_41720_(), "the client's kiln loaded its update tag on joining");
    }

    @Test
    void breakingAKilnsTopTakesItsBase() {
        ServerPlayer p = Game.join("kiln_breaker");
        ServerLevel level = p.serverLevel();
        BlockPos pos = p.m_20183_().m_7918_(2, 0, 0);
        level.m_7731_(pos, TensuraBlockEntities.Blocks.KILN.get().m_49966_(), 3);
        // Destroying the top, with drops, must also remove the base below it and the base's block
        // entity.
        level.m_46961_(pos.m_7494_(), true);
        assertTrue(level.m_8055_(pos).m_60795_(), "the base has no top to stand under");
        assertNull(level.m_7702_(pos));
    }

    @Test
    void leavesAndTorchesFollowTheirNeighbours() {
        ServerPlayer p = Game.join("forester");
        ServerLevel level = p.serverLevel();
        BlockPos leaves = p.m_20183_().m_7918_(3, 0, 0);
        // Leaves placed with no log nearby take the highest distance, 15.
        level.m_7731_(leaves, TensuraBlocks.SAKURA_LEAVES.get().m_49966_(), 3);
        assertEquals(15, level.m_8055_(leaves).m_61143_(SimpleLeaves.DISTANCE_15));
        level.m_7731_(leaves.m_7494_(), TensuraBlocks.SAKURA_LOG.get().m_49966_(), 3);
        // Placing the log only schedules a tick for the leaves; after one server tick the leaf
        // next to the log reads 1.
        assertEquals(15, level.m_8055_(leaves).m_61143_(SimpleLeaves.DISTANCE_15), "recomputed on the scheduled tick, not at once");
        p.getServer().tickServer();
        assertEquals(1, level.m_8055_(leaves).m_61143_(SimpleLeaves.DISTANCE_15), "a log beside it");

        BlockPos torch = p.m_20183_().m_7918_(-3, 0, 0);
        // The torch stands on a block placed below it; a block set beside it must not knock it
        // off.
        level.m_7731_(torch.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(torch, TensuraBlocks.UNLIT_TORCH.get().m_49966_(), 3);
        level.m_7731_(torch.m_7918_(1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        assertSame(TensuraBlocks.UNLIT_TORCH.get(), level.m_8055_(torch).m_60734_(), "a block set beside it leaves it standing");
        // Breaking the block beneath leaves the torch nothing to stand on, so it is removed.
        level.m_46961_(torch.m_7495_(), true);
        assertTrue(level.m_8055_(torch).m_60795_(), "its ground broken, the torch goes");
    }
}
