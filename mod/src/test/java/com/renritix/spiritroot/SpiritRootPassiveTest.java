/*
 * Tests a spirit root's passive effect over server ticks, and what a login does to a player's
 * root. A water root on a foundation establishment player heals and refills magicule in a pulse on
 * every fortieth tick. The pulse's magicule is measured after taking away one ordinary tick's
 * regeneration. login posts both loaders' login events, as Game.join does. The second test checks
 * that login rolls a root for a rootless addon-race player and removes a root from a player of
 * another race.
 */
package com.renritix.spiritroot;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.renritix.registry.race.CultivationRaces;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.util.EnergyHelper;
import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A spirit root's passive over the player's ticks, and the root rolled or dropped when the player logs in. */
class SpiritRootPassiveTest {
    private static void tick(ServerPlayer p, int ticks) {
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    @Test
    void waterRootHealsAndRefillsMagiculeEveryFortyTicks() {
        ServerPlayer p = Game.join("Water cultivator");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        SpiritRootData.setRoot(p, SpiritRootType.WATER);
        // A 1000 maximum with only 100 held leaves room for the refill to show.
        EnergyHelper.setMaxMagicule(p, 1000);
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setMagicule(100));
        // 10 damage so the heal has room to show.
        p.m_6469_(DamageSource.f_19317_, 10);
        float hurt = p.getHealth();

        tick(p, 38);
        assertEquals(hurt, p.getHealth(), "no pulse before the fortieth tick");
        // m39 - m38 is one ordinary tick's magicule regeneration; subtracting it from the fortieth
        // tick's gain isolates the pulse.
        double m38 = TensuraPlayerCapability.getMagicule(p);
        tick(p, 1);
        double m39 = TensuraPlayerCapability.getMagicule(p);
        tick(p, 1);
        assertEquals(hurt + p.getMaxHealth() * 0.01f, p.getHealth(), 1e-5, "1% of the maximum health");
        // Over the tick's usual regeneration (m39 - m38): 1.5% of the 1000 maximum.
        assertEquals(15.0, TensuraPlayerCapability.getMagicule(p) - m39 - (m39 - m38), 1e-6);
    }

    @Test
    void loginRollsARootForARootlessFoundationPlayerAndDropsAnotherRacesRoot() {
        ServerPlayer p = Game.join("Rootless");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        // Setting an addon race already rolls a root; it is cleared so that only the login can
        // give one.
        assertTrue(SpiritRootData.hasRoot(p), "rolled when the race is set");
        SpiritRootData.clearRoot(p);
        login(p);
        SpiritRootType rolled = SpiritRootData.getPrimaryRoot(p).orElseThrow();
        // Heaven is allowed besides the randomly rollable roots, as the login roll can give it
        // too.
        assertTrue(rolled.canRollRandomly() || rolled == SpiritRootType.HEAVEN, "a root the roll gives, rolled at login");

        ServerPlayer human = Game.join("Rooted human");
        RaceAPI.getRaceFrom(human).setRace(TensuraRaces.HUMAN.get(), false);
        SpiritRootData.setRoot(human, SpiritRootType.EARTH);
        login(human);
        assertEquals(Optional.empty(), SpiritRootData.getPrimaryRoot(human), "only the addon's races keep a root");
    }

    /**
     * Both event buses get the login event, as they do when a player joins.
     */
    private static void login(ServerPlayer p) {
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(p));
    }
}
