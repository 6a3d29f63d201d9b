/*
 * Adds a refining recipe parsed from JSON to the level's recipe manager, opens Great Sage's
 * refining menu by a sneaking press in mode 2, and drives the menu with container button clicks
 * and server ticks. Button 0 refines once; button 1 switches repeat on, and once the menu closes,
 * the grid's contents are refined from the skill's spatial storage on later ticks. A second test
 * builds a recipe with no input and checks the id it is given.
 */
package com.github.jalrovia.tensura.data;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.unique.GreatSageSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.data.recipe.GreatSageRefiningRecipe;
import com.github.jalrovia.tensura.menu.GreatSageRefiningMenu;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A Great Sage refining recipe read from its JSON, refined in the skill's refining menu, then from its storage with the menu closed. */
class RefiningRecipeTest {
    /**
     * Clicks a button on the player's current container by that container's id, so it acts on
     * whichever menu is open.
     */
    private static void click(ServerPlayer p, int button) {
        Game.toServer(p, new RequestContainerButtonClickPacket(p.f_36096_.f_38840_, button));
    }

    @Test
    void refinedOncePerPressInTheMenuThenRepeatedlyFromStorage() {
        ServerPlayer p = Game.join("Refiner");
        TensuraPlayerCapability.getFrom(p).resolve().orElseThrow().setRace(p, TensuraRaces.HUMAN.get(), true);
        // The recipe is added at runtime under tensura:test_full_potion, with a magic stone as
        // ingredient, a water magic bottle as input and a full potion as result.
        p.m_9236_().m_7465_().addRecipe(TensuraRecipeTypes.Serializer.REFINING.get().m_6729_(new ResourceLocation("tensura", "test_full_potion"),
                JsonParser.parseString("{\"ingredients\": [{\"type\": {\"item\": \"tensura:magic_stone\"}}],"
                        + " \"input\": {\"id\": \"tensura:water_magic_bottle\"}, \"result\": {\"id\": \"tensura:full_potion\"}}").getAsJsonObject()));
        Item potion = TensuraConsumableItems.FULL_POTION.get();
        GreatSageSkill sage = (GreatSageSkill) UniqueSkills.GREAT_SAGE.get();
        assertTrue(SkillUtils.learnSkill(p, sage));
        ManasSkillInstance instance = SkillAPI.getSkillsFrom(p).getSkill(sage).orElseThrow();
        instance.setMode(2);

        // Pressed while sneaking, with no one in sight to analyse: the refining tab opens.
        p.setShiftKeyDown(true);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(sage.getRegistryName()), -1));
        GreatSageRefiningMenu menu = assertInstanceOf(GreatSageRefiningMenu.class, p.f_36096_);
        menu.m_38853_(36).m_5852_(new ItemStack(TensuraConsumableItems.WATER_MAGIC_BOTTLE.get(), 3));
        // Pressed with only bottles in the grid: no recipe matches, and the press is used up, as
        // the tick after the stones are added shows.
        click(p, 0);
        p.getServer().tickServer();
        assertTrue(menu.resultContainer.m_8020_(0).m_41619_(), "no recipe without its ingredient");
        menu.m_38853_(39).m_5852_(new ItemStack(TensuraMaterialItems.MAGIC_STONE.get(), 3));
        p.getServer().tickServer();
        assertTrue(menu.resultContainer.m_8020_(0).m_41619_(), "that press was spent");
        // A new press with 3 bottles and 3 stones refines once: one potion comes out, and both
        // checked stacks of the brewing container drop from 3 to 2.
        click(p, 0);
        p.getServer().tickServer();
        p.getServer().tickServer();
        assertSame(potion, menu.resultContainer.m_8020_(0).m_41720_());
        assertEquals(1, menu.resultContainer.m_8020_(0).m_41613_(), "one press refines once");
        assertEquals(2, menu.brewingContainer.m_8020_(0).m_41613_());
        assertEquals(2, menu.brewingContainer.m_8020_(3).m_41613_());
        menu.m_7648_(p, 44);
        assertEquals(1, p.m_150109_().m_18947_(potion), "the result taken into the inventory");

        // Repeat switched on, then the menu closed: the grid goes back to storage and is refined there until used up.
        click(p, 1);
        p.m_6915_();
        // Three ticks with repeat on refine the two bottles left with the stones, giving 2 potions
        // in storage slot 19 and leaving slot 11 empty.
        for (int i = 0; i < 3; i++) p.getServer().tickServer();
        ItemStack stored = sage.getSpatialStorage(instance).m_8020_(19);
        assertSame(potion, stored.m_41720_());
        assertEquals(2, stored.m_41613_());
        assertTrue(sage.getSpatialStorage(instance).m_8020_(11).m_41619_());
    }

    /**
     * Game.start runs first, since this test joins no player. With a result, one ingredient and no
     * input, the built id is refining/golden_apple_using_emerald: the result's name, then using,
     * then the ingredient's name.
     */
    @Test
    void aRefiningRecipeBuiltWithoutAnInputIsNamedByItsResultAndIngredientAlone() {
        Game.start();
        List<FinishedRecipe> built = new ArrayList<>();
        GreatSageRefiningRecipe.Builder.of(Items.GOLDEN_APPLE).addIngredient(Items.EMERALD).build(built::add, new ResourceLocation("tensura", "golden_apple"));
        assertEquals(new ResourceLocation("tensura", "refining/golden_apple_using_emerald"), built.get(0).m_6445_());
    }
}
