// Stand-in for net.minecraft.data.worldgen.BiomeDefaultFeatures: the vanilla feature and spawn groups a biome builder can
// add (no vanilla features or spawns exist here, so each adds nothing).
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Every method here leaves the builder unchanged, unlike Minecraft's, which add vanilla features
 * or mob spawns to it.
 */
public class BiomeDefaultFeatures {
    public static void m_126706_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126708_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126728_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126730_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126745_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126771_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126806_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126810_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126814_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126822_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126826_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_176857_(BiomeGenerationSettings.Builder builder) {
    }

    public static void m_126734_(MobSpawnSettings.Builder builder) {
    }

    public static void m_126788_(MobSpawnSettings.Builder builder) {
    }
}
