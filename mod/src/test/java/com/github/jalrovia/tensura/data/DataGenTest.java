/*
 * Runs the server entry point with the --data flag into a JUnit temporary folder, then reads back
 * two of the JSON files that run writes: the akash entity EP entry and Shizu's entity loot table.
 */
package com.github.jalrovia.tensura.data;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The loader's data run writes the base mod's generated data. */
class DataGenTest {
    @Test
    void dataRunWritesTheProvidersJson(@TempDir Path out) throws Exception {
        Main.main(new String[] {"--data", out.toString()});
        String akash = Files.readString(out.resolve("data/tensura/entity/ep/akash.json"));
        // Both files are searched as raw text, so the asserts hold whatever the JSON layout. The
        // whole file is the failure message, so a failing run shows what was written.
        assertTrue(akash.contains("\"tensura:akash\"") && akash.contains("120000"), akash);
        String shizu = Files.readString(out.resolve("data/tensura/loot_tables/entities/shizu.json"));
        assertTrue(shizu.contains("\"tensura:anti_magic_mask_schematic\""), shizu);
    }
}
