/*
 * Tests the cultivation races' abilities through the same packets and ticks the game uses. become
 * chooses a starting race through the race menu before setting the race under test, so the player
 * can be hurt. raceKey sends the race-ability packet that toggles double jump or flight. tick runs
 * the whole server, so every joined player advances together. The double jump test also drives the
 * shared client instance, so it releases the jump key in a finally block.
 */
package com.renritix.race;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.network.play2server.RequestRaceAndMountPacket;
import com.renritix.race.right_way.FoundationEstablishmentRace;
import com.renritix.registry.race.CultivationRaces;
import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The cultivation races' abilities (job A6): the double jump and race flight on the race-ability key, bigu over the ticks. */
class RaceAbilityTest {
    private static ServerPlayer player(String name, Supplier<? extends ManasRace> race) {
        return become(Game.join(name), race);
    }

    private static ServerPlayer become(ServerPlayer p, Supplier<? extends ManasRace> race) {
        // Button 0 of the starting menu chooses any starting race; the race set next replaces it.
        Game.toServer(p, new RequestContainerButtonClickPacket(p.f_36096_.f_38840_, 0)); // a starting race chosen: no longer unhurtable
        RaceAPI.getRaceFrom(p).setRace(race.get(), false);
        return p;
    }

    /** The race-ability key (R), as the client sends it. */
    private static void raceKey(ServerPlayer p) {
        Game.toServer(p, new RequestRaceAndMountPacket(0));
    }

    private static void tick(ServerPlayer p, int ticks) {
        // Each step ticks the whole server, so all joined players advance, not just p.
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    @Test
    void raceKeyTogglesTheDoubleJumpTheClientJumpsWithAndFallsAreSoftened() {
        ServerPlayer p = Game.join("Jumper");
        LocalPlayer local = Main.startClient(p);
        become(p, CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE);
        FoundationEstablishmentRace race = (FoundationEstablishmentRace) CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get();
        raceKey(p);
        assertTrue(race.isDoubleJumpEnabled(p.getUUID()));

        // The host lands the player: 8 blocks cost nothing, 12 cost what 4 would (one point).
        float health = p.getHealth();
        // 8 blocks are fully absorbed, so no damage is dealt and the call returns false.
        assertFalse(p.causeFallDamage(8.0F, 1.0F, p.level().damageSources().fall()));
        // 12 blocks minus the 8 absorbed leaves 4, one point of damage.
        assertTrue(p.causeFallDamage(12.0F, 1.0F, p.level().damageSources().fall()));
        assertEquals(health - 1.0F, p.getHealth(), 1e-6);

        // On the ground the server refills the jump; the client jumps, lets go of space in the air, presses it again.
        p.setOnGround(true);
        // One server tick on the ground is what refills the double jump.
        tick(p, 1);
        Minecraft mc = Minecraft.getInstance();
        // Grounded, then airborne on the next client tick, so the press that follows happens
        // mid-air.
        local.setOnGround(true);
        mc.tick();
        local.setOnGround(false);
        mc.tick();
        mc.options.keyJump.setDown(true);
        try {
            mc.tick();
            assertEquals(0.6, local.getDeltaMovement().y, 1e-6, "the double jump's lift");
            // Zeroed so that any second lift would show in the vertical motion.
            local.setDeltaMovement(Vec3.ZERO);
            mc.options.keyJump.setDown(false);
            mc.tick();
            mc.options.keyJump.setDown(true);
            mc.tick();
            assertEquals(0.0, local.getDeltaMovement().y, "one double jump per leap");
        } finally {
            // The client instance is shared, so the key is released even if an assertion fails.
            mc.options.keyJump.setDown(false);
        }

        raceKey(p);
        assertFalse(race.isDoubleJumpEnabled(p.getUUID()), "the key toggles it off");
    }

    @Test
    void raceFlightTogglesOffByTheKeyAndEndsWithARaceThatCannotFly() {
        ServerPlayer p = player("Soarer", CultivationRaces.GOLDEN_CORE_RACE);
        // With golden core the key switches flight on, and it starts flying at once.
        raceKey(p);
        assertTrue(p.getAbilities().flying);
        raceKey(p);
        assertFalse(p.getAbilities().mayfly || p.getAbilities().flying);

        raceKey(p);
        // Taking the permission away by hand checks that the race restores it while switched on.
        p.getAbilities().mayfly = false;
        tick(p, 1);
        assertTrue(p.getAbilities().mayfly, "switched on, it is given back on the player's tick");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        assertFalse(p.getAbilities().mayfly || p.getAbilities().flying, "a race without flight loses it");
    }

    @Test
    void biguKeepsACultivatorFedOverTheServersTicks() {
        ServerPlayer cultivator = player("Faster", CultivationRaces.GOLDEN_CORE_RACE);
        ServerPlayer mortal = player("Eater", CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE);
        for (ServerPlayer p : new ServerPlayer[] {cultivator, mortal}) p.getFoodData().setFoodLevel(5);
        // Twenty ticks of the server tick both players, so the mortal's unchanged food level is a
        // real comparison.
        tick(cultivator, 20);
        assertEquals(20, cultivator.getFoodData().getFoodLevel());
        assertEquals(20.0F, cultivator.getFoodData().getSaturationLevel());
        assertEquals(5, mortal.getFoodData().getFoodLevel(), "foundation establishment has no bigu");
    }
}
