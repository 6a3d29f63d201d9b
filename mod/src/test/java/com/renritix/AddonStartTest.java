/*
 * Starts the game through the test support and checks that the addon's races, items, blocks,
 * effects and skills can be reached by id through the shared registries and the base mod's race
 * config. The second test drives the config edit directly against a real file under the working
 * directory. It creates its files itself and removes them in a finally block, so it requires that
 * neither the config file nor the marker exists beforehand.
 */
package com.renritix;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.renritix.config.ConfigModifier;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.EffectRegistry;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon as the NeoForge loader starts it: constructed, its entries registered into the shared registries. */
class AddonStartTest {
    @Test
    void loaderConstructsAddonAndRegistersItsEntries() {
        Game.start();
        // Its starting races are offered by the base mod's race config.
        for (String race : new String[] {"renritix:monkey_race", "renritix:wastelander_race"}) {
            // Each starting race must appear in both lists, and the race id is passed as the
            // message so a failure names the missing one.
            assertTrue(TensuraConfig.INSTANCE.racesConfig.startingRaces.get().contains(race), race);
            assertTrue(TensuraConfig.INSTANCE.racesConfig.randomRaces.get().contains(race), race);
        }
        // One race registry: the addon's races read back through the base mod's registry and RaceAPI.
        ResourceLocation monkey = ResourceLocation.fromNamespaceAndPath("renritix", "monkey_race");
        // assertSame rather than assertEquals: the base mod's registry and RaceAPI must hand back
        // the very object the addon's deferred entry holds, which shows there is one registry and
        // not a copy.
        assertSame(CultivationRaces.MONKEY_RACE.get(), TensuraRaces.RACE_REGISTRY.get().getValue(monkey));
        assertSame(CultivationRaces.MONKEY_RACE.get(), RaceAPI.getRaceRegistry().get(monkey));
        assertEquals(monkey, CultivationRaces.MONKEY_RACE.get().getRegistryName());
        // A base mod race is looked up too, so the addon's entries sit beside the base mod's
        // instead of replacing them.
        assertNotNull(TensuraRaces.RACE_REGISTRY.get().getValue(ResourceLocation.fromNamespaceAndPath("tensura", "human")));
        // Counting every renritix id in RaceAPI's registry against the deferred register's entries
        // catches races that were left out or added there by other means.
        assertEquals(CultivationRaces.RACES.getEntries().size(),
                RaceAPI.getRaceRegistry().keySet().stream().filter(id -> id.getNamespace().equals("renritix")).count());
        // Items, blocks, effects and skills.
        assertSame(CultivationItems.TALISMAN_PAPER.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("renritix", "talisman_paper")));
        assertSame(BlockRegistry.ALCHEMY_FURNACE.get(), BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("renritix", "alchemy_furnace")));
        // The effect's id path is nourishing while its field is NOURISHING_QI, so the registry is
        // keyed by the id and not by the field name.
        assertSame(EffectRegistry.NOURISHING_QI.get(), BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.fromNamespaceAndPath("renritix", "nourishing")));
        assertSame(CultivationSkills.GREAT_SAGE.get(), SkillAPI.getSkillRegistry().getValue(ResourceLocation.fromNamespaceAndPath("renritix", "great_sage")));
    }

    @Test
    void configModifierAddsTheRacesToTheReincarnationConfigFileOnce() throws IOException {
        // Relative, so it resolves against the process's working directory.
        Path dir = Path.of("config", "tensura"); // relative to the game's folder, as the addon reads it
        Path file = dir.resolve("reincarnation_config.toml");
        Path marker = dir.resolve("renritix_config_edited.marker");
        // Refuses to run over an existing config or marker, because the finally block deletes
        // both.
        assertFalse(Files.exists(file) || Files.exists(marker));
        Files.createDirectories(dir);
        try {
            // The starting list already holds monkey_race and the random list is empty.
            Files.write(file, List.of("[races]", "\tstartingRaces = [\"tensura:human\", \"renritix:monkey_race\"]", "\trandomRaces = []"));
            ConfigModifier.modifyConfigIfNeeded();
            // monkey_race is not added a second time: only wastelander_race is appended to
            // startingRaces, while the empty randomRaces gets both ids in order.
            assertEquals(List.of("[races]",
                    "\tstartingRaces = [\"tensura:human\", \"renritix:monkey_race\", \"renritix:wastelander_race\"]",
                    "\trandomRaces = [\"renritix:monkey_race\", \"renritix:wastelander_race\"]"), Files.readAllLines(file));
            assertTrue(Files.exists(marker));
            // The file is replaced with content the modifier would otherwise change, so an
            // unchanged read-back proves the call was skipped.
            Files.write(file, List.of("startingRaces = []"));
            ConfigModifier.modifyConfigIfNeeded(); // marked as done: the file is left alone
            assertEquals(List.of("startingRaces = []"), Files.readAllLines(file));
        } finally {
            Files.deleteIfExists(file);
            Files.deleteIfExists(marker);
            // Directories are removed last, child before parent, because Files.deleteIfExists only
            // removes a directory once it is empty.
            Files.deleteIfExists(dir);
            Files.deleteIfExists(dir.getParent());
        }
    }
}
