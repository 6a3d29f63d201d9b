/*
 * Plays the mindscape trial through real sleeps and server ticks. A player is forced in with the
 * operator command and its entry is timed and checked. The trial then ends either with the
 * guardian's death or with the player's, and the two endings differ in race, health and location.
 * The helpers pick races through the selection menu's packet and count the ticks until entry. A
 * separate test installs Patchouli's item and component when they are absent and checks that the
 * wastelander race receives the guide book once, across a later login and more ticks.
 */
package com.renritix.event;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.renritix.dimension.MindscapeDimension;
import com.renritix.registry.race.CultivationRaces;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mindscape trial entered by sleeping, won and lost, and the wastelander's guide book (job A7). */
class MindscapeTest {
    private static void tick(ServerPlayer p, int ticks) {
        // Advances the server, and the player with it, by the given number of ticks.
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    private static List<ItemStack> books(ServerPlayer p, Item book) {
        // Scans the main inventory list for stacks of the given item; an empty list means none is
        // held.
        return p.getInventory().f_35974_.stream().filter(s -> s.is(book)).toList();
    }

    /** A fresh player with the race it picks in the selection menu, as the menu's button sends it. */
    private static ServerPlayer player(String name, String race) {
        ServerPlayer p = Game.join(name);
        RaceSelectionMenu menu = (RaceSelectionMenu) p.f_36096_;
        // The index is looked up by id in the menu's own race list.
        Game.toServer(p, new RequestContainerButtonClickPacket(menu.f_38840_, menu.getRaces().indexOf(ResourceLocation.parse(race))));
        p.m_6915_(); // then the screen closes, and with it the menu
        return p;
    }

    /** Sleeps, marked by the operator's /mindscape force, until the handler takes the player in (50 ticks after the first). */
    private static WitherSkeleton enter(ServerPlayer p) {
        Main.runCommand("mindscape force " + p.getName().getString());
        p.startSleeping(p.blockPosition());
        // After 49 ticks the player is still in the overworld, so the entry must come on the 50th.
        tick(p, 49);
        assertSame(p.getServer().overworld(), p.level(), "not yet");
        tick(p, 1);
        assertSame(MindscapeDimension.MINDSCAPE_LEVEL, p.level().dimension());
        assertFalse(p.isSleeping());
        // Adventure mode while inside; the win and loss tests check that survival mode returns
        // afterwards.
        assertEquals(GameType.ADVENTURE, p.gameMode.getGameModeForPlayer());
        assertEquals(1, Main.runCommand("mindscape status " + p.getName().getString()));
        // The box spans the origin between heights 60 and 70, and the last skeleton found there is
        // returned as the guardian.
        List<WitherSkeleton> guardians = p.level().getEntitiesOfClass(WitherSkeleton.class, new AABB(-10, 60, -10, 10, 70, 10));
        assertEquals(60.0F, guardians.get(guardians.size() - 1).getHealth());
        return guardians.get(guardians.size() - 1);
    }

    @Test
    void sleepLeadsAForcedSleeperIntoTheTrialAndKillingTheGuardianWinsIt() {
        ServerPlayer p = player("Dreamer", "tensura:human");
        BlockPos bed = p.blockPosition();
        // Unforced and human: the sleep lasts 60 ticks, past the 50 that entry takes, and leads
        // nowhere.
        p.startSleeping(bed);
        tick(p, 60);
        assertSame(p.getServer().overworld(), p.level(), "a human's sleep, unforced, stays in the world");
        p.stopSleeping();
        // One tick after waking, before the race changes and the forced entry begins.
        tick(p, 1);

        // Set through the capability so the player enters as a monkey, which lets the win be seen
        // turning the player human.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, CultivationRaces.MONKEY_RACE.get(), false));
        WitherSkeleton guardian = enter(p);
        // 1000 damage kills the 60-health guardian in one hit.
        assertTrue(guardian.hurt(DamageSource.mobAttack(p), 1000.0F) && guardian.isDeadOrDying());
        assertSame(p.getServer().overworld(), p.level(), "back where the sleep began");
        // The exact bed position is restored, not only the dimension.
        assertEquals(bed, p.blockPosition());
        assertEquals(GameType.SURVIVAL, p.gameMode.getGameModeForPlayer());
        assertSame(TensuraRaces.HUMAN.get(), TensuraPlayerCapability.getRace(p), "the won trial makes the sleeper human");
        assertEquals(1000L, p.getServer().overworld().getDayTime(), "and morning comes");
        assertEquals(0, Main.runCommand("mindscape status " + p.getName().getString()));
    }

    @Test
    void dyingInTheTrialLosesItButNotTheLife() {
        ServerPlayer p = player("Nightmare", "renritix:monkey_race");
        WitherSkeleton guardian = enter(p);
        // A 1000-damage hit that hurt still reports as taken, though the player survives it.
        assertTrue(p.hurt(DamageSource.mobAttack(guardian), 1000.0F));
        assertFalse(p.isDeadOrDying());
        assertEquals(p.getMaxHealth() / 2, p.getHealth(), 1e-6);
        assertSame(p.getServer().overworld(), p.level());
        assertTrue(guardian.isRemoved(), "the guardian goes with the trial");
        assertSame(CultivationRaces.MONKEY_RACE.get(), TensuraPlayerCapability.getRace(p), "the race is kept");
        assertEquals(GameType.SURVIVAL, p.gameMode.getGameModeForPlayer());
    }

    @Test
    void aWastelanderIsGivenTheGuideBookOnce() {
        Game.start();
        // Patchouli's part (it holds the book's item and component): installed, as on a client with the book.
        ResourceLocation guideBook = ResourceLocation.fromNamespaceAndPath("patchouli", "guide_book");
        // Registered only when missing, so a game where they already exist is left as it is.
        if (!BuiltInRegistries.ITEM.containsKey(guideBook)) {
            BuiltInRegistries.ITEM.register(guideBook, new Item(new Item.Properties()));
            BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.fromNamespaceAndPath("patchouli", "book"), new DataComponentType<ResourceLocation>("patchouli:book"));
        }
        Item book = BuiltInRegistries.ITEM.get(guideBook);
        DataComponentType<?> bookId = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.fromNamespaceAndPath("patchouli", "book"));

        ServerPlayer p = player("Wastrel", "renritix:wastelander_race");
        assertEquals(List.of(), books(p, book), "not while the race was being chosen");
        // 100 ticks are enough for the periodic check to run.
        tick(p, 100);
        List<ItemStack> given = books(p, book);
        assertEquals(1, given.size(), "the player's periodic check gives it");
        // The component holds the addon's book id, which ties the stack to the cultivation guide.
        assertEquals(ResourceLocation.fromNamespaceAndPath("renritix", "cultivation_guide"), given.get(0).get(bookId));

        p.getInventory().removeItem(given.get(0));
        // The login is posted on both event buses, so a handler on either one sees it.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
        // Another 100 ticks give the periodic check time to run again.
        tick(p, 100);
        assertEquals(List.of(), books(p, book), "given once: not again at login or later");
    }
}
