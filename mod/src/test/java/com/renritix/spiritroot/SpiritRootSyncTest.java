/*
 * Tests the spirit root payload sent from server to client and the client state it sets. Direct
 * sends check that an empty or unknown root id clears the client's root. Race changes on the
 * server check that a root is kept across the addon's races, and dropped for another mod's race
 * with the client told.
 */
package com.renritix.spiritroot;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.renritix.registry.race.CultivationRaces;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The spirit root payload sent to the player's client and handled there, and the race changes that send it. */
class SpiritRootSyncTest {
    @Test
    void payloadSentToThePlayerReachesTheClientState() {
        ServerPlayer p = Game.start();
        // The send is handled on the client at once, so its state can be checked right after.
        PacketDistributor.sendToPlayer(p, new SpiritRootSyncPayload("earth"));
        assertEquals(Optional.of(SpiritRootType.EARTH), SpiritRootClientState.getCurrentRoot());
        // The empty id (no root) and an unknown id leave the client with no root.
        PacketDistributor.sendToPlayer(p, new SpiritRootSyncPayload("earth"));
        PacketDistributor.sendToPlayer(p, new SpiritRootSyncPayload(""));
        assertEquals(Optional.empty(), SpiritRootClientState.getCurrentRoot());
        PacketDistributor.sendToPlayer(p, new SpiritRootSyncPayload("earth"));
        PacketDistributor.sendToPlayer(p, new SpiritRootSyncPayload("moon"));
        assertEquals(Optional.empty(), SpiritRootClientState.getCurrentRoot());
    }

    @Test
    void rootKeptThroughTheAddonsRacesAndDroppedForAnotherModsRace() {
        ServerPlayer p = Game.start();
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        SpiritRootData.setRoot(p, SpiritRootType.WIND);
        // Setting a root on the server sends it to the client as well.
        assertEquals(Optional.of(SpiritRootType.WIND), SpiritRootClientState.getCurrentRoot());
        // Moving to another race of the addon keeps the root.
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.GOLDEN_CORE_RACE.get(), true);
        assertEquals(Optional.of(SpiritRootType.WIND), SpiritRootData.getPrimaryRoot(p));
        // A race from another mod drops the root on the server and clears it on the client.
        RaceAPI.getRaceFrom(p).setRace(TensuraRaces.HUMAN.get(), false);
        assertEquals(Optional.empty(), SpiritRootData.getPrimaryRoot(p));
        assertEquals(Optional.empty(), SpiritRootClientState.getCurrentRoot(), "the client is told the root is gone");
    }
}
