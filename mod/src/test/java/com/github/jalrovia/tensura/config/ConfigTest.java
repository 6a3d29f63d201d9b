/*
 * Checks that the epToEnlightened race config value decides whether the evolution menu can evolve
 * a human into an enlightened human. The test first fails to evolve under the default value,
 * lowers the value to the player's EP and evolves, then puts the default back in a finally block
 * so that later tests see it unchanged.
 */
package com.github.jalrovia.tensura.config;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A value of the base mod's config set, and the program acting on it. (Its game rules: RaceTest, CapabilityTest.) */
class ConfigTest {
    @Test
    void epToEnlightenedDecidesWhenTheEvolutionMenuEvolvesAHuman() {
        ServerPlayer p = Game.join("Aspirant");
        ITensuraPlayerCapability cap = TensuraPlayerCapability.getFrom(p).resolve().orElseThrow();
        cap.setRace(p, TensuraRaces.HUMAN.get(), true);
        // 1000 aura plus 1000 magicule make the 2000 EP that the messages below count with.
        cap.setBaseAura(1000, p);
        cap.setBaseMagicule(1000, p);
        Game.toServer(p, new GUISwitchPacket(GUISwitchPacket.EVOLUTIONS, true));
        EvolutionMenu menu = assertInstanceOf(EvolutionMenu.class, p.f_36096_);
        // The button id is Enlightened Human's index in Human's next evolutions, so the test
        // doesn't depend on where it sits in that list.
        int enlightened = TensuraRaces.HUMAN.get().getNextEvolutions(p).indexOf(TensuraRaces.ENLIGHTENED_HUMAN.get());

        Game.toServer(p, new RequestContainerButtonClickPacket(menu.f_38840_, enlightened));
        // 2000 EP is under the default 200000, so the click leaves the race as Human.
        assertSame(TensuraRaces.HUMAN.get(), cap.getRace(), "2000 EP of the default 200000");

        ForgeConfigSpec.DoubleValue epToEnlightened = TensuraConfig.INSTANCE.racesConfig.epToEnlightened;
        // Lowered to exactly the player's 2000 EP, and the same button click must then evolve.
        epToEnlightened.set(2000.0);
        try {
            Game.toServer(p, new RequestContainerButtonClickPacket(menu.f_38840_, enlightened));
            assertSame(TensuraRaces.ENLIGHTENED_HUMAN.get(), cap.getRace());
        } finally {
            // Put back in finally, so a failed assertion still leaves the default for later tests.
            epToEnlightened.set(epToEnlightened.getDefault());
        }
    }
}
