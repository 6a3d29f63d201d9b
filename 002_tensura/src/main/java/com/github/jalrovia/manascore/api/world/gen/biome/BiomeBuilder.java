/*
 * Builds a biome from fixed climate values, water colours, a sky colour derived from the
 * temperature, an optional grass colour, and the generation and spawn settings collected by the
 * two helper objects. A static factory fixes the climate, grassColor can be chained on before
 * building, and build hands everything to the vanilla biome builder in one pass.
 */
package com.github.jalrovia.manascore.api.world.gen.biome;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSpecialEffects;

/**
 * Builds a biome from a climate template, its generation settings and its spawns.
 */
public class BiomeBuilder {
    private final Biome.Precipitation precipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeGenerationSettingsHelper generationSettings;
    private final MobSpawnHelper mobSpawns;
    private final BiomeSpecialEffects.Builder effects;
    @Nullable
    private Color grassColor;

    private BiomeBuilder(Biome.Precipitation precipitation, float temperature, float downfall, int waterColor, int waterFogColor,
                         BiomeGenerationSettingsHelper generationSettings, MobSpawnHelper mobSpawns) {
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.generationSettings = generationSettings;
        this.mobSpawns = mobSpawns;
        // The sky colour comes from the same temperature the biome is given, so each factory's
        // climate also decides its sky.
        this.effects = new BiomeSpecialEffects.Builder().m_48034_(waterColor).m_48037_(waterFogColor).m_48019_(12638463).m_48040_(skyColor(temperature));
    }

    /**
     * The plain forest's climate: rain, temperature 0.7 and downfall 0.8.
     */
    public static BiomeBuilder forest(BiomeGenerationSettingsHelper generationSettings, MobSpawnHelper mobSpawns) {
        return new BiomeBuilder(Biome.Precipitation.RAIN, 0.7F, 0.8F, 4159204, 329011, generationSettings, mobSpawns);
    }

    public BiomeBuilder grassColor(Color color) {
        this.grassColor = color;
        return this;
    }

    public Biome build() {
        // getRGB includes the alpha byte, so masking with 0xFFFFFF keeps only red, green and blue.
        // With no grass colour set, the effects keep no grass colour from this builder.
        if (this.grassColor != null) this.effects.m_48045_(this.grassColor.getRGB() & 0xFFFFFF);
        // Both helpers are finished here, so every feature, carver and spawn must be added to them
        // before build is called.
        return new Biome.BiomeBuilder().m_47597_(this.precipitation).m_47609_(this.temperature).m_47611_(this.downfall)
                .m_47603_(this.effects.m_48018_()).m_47601_(this.generationSettings.finishBiomeSettings())
                .m_47605_(this.mobSpawns.finishMobSpawnSettings()).m_47592_();
    }

    /**
     * The overworld's sky colour for a temperature: bluer when cold, paler when hot.
     */
    private static int skyColor(float temperature) {
        // The temperature is divided by 3 and clamped to -1..1, so only temperatures between -3
        // and 3 change the colour. For the forest's 0.7, t is about 0.2333, giving a hue of about
        // 0.6106 and a saturation of about 0.5233 at full brightness.
        float t = Math.max(-1.0F, Math.min(1.0F, temperature / 3.0F));
        // HSBtoRGB sets the top alpha byte to 0xFF, and the mask leaves a plain 24-bit RGB value.
        return Color.HSBtoRGB(0.62222224F - t * 0.05F, 0.5F + t * 0.1F, 1.0F) & 0xFFFFFF;
    }
}
