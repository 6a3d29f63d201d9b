/*
 * Supplies client-side sky and weather rules for the hell dimension through one shared
 * DimensionSpecialEffects instance. It reads Minecraft's local player, so it only works where
 * client classes are loaded.
 */
package com.github.jalrovia.tensura.registry.dimensions;

import com.github.jalrovia.tensura.registry.biome.TensuraBiomes;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TensuraDimensionEffects {
    public static final DimensionSpecialEffects HELL = new Hell();


    private static class Hell extends DimensionSpecialEffects {
        public Hell() {
            super(128f, false, SkyType.NONE, false, false);
        }

        @NotNull
        public Vec3 m_5927_(Vec3 color, float brightness) {
            // The incoming color is returned untouched, so brightness has no effect.
            return color;
        }

        public boolean m_5781_(int x, int z) {
            // x and z are ignored, and the result depends only on the local player's current
            // biome. It is false while no player exists.
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return false;

            Holder<Biome> biome = player.f_19853_.m_204166_(player.m_20183_());
            return biome.m_203565_(TensuraBiomes.UNDERWORLD_BARRENS.getKey()) || biome.m_203565_(TensuraBiomes.UNDERWORLD_SPIKES.getKey());
        }

        @Override
        public boolean tickRain(ClientLevel level, int ticks, Camera camera) {
            return true;
        }

        @Override
        public boolean renderSnowAndRain(ClientLevel level, int ticks, float partialTick, LightTexture lightTexture, double camX, double camY, double camZ) {
            return true;
        }
    }
}
