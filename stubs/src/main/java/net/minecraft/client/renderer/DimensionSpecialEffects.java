// Stand-in for net.minecraft.client.renderer.DimensionSpecialEffects: a dimension's sky settings (cloud height, sky type, flags) and overridable fog/weather hooks.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public class DimensionSpecialEffects {
    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** getBrightnessDependentFogColor */
    public Vec3 m_5927_(Vec3 fogColor, float brightness) {
        // The game declares this and isFoggyAt abstract, but this stub returns the colour
        // unchanged and reports no fog.
        return fogColor;
    }

    /** isFoggyAt */
    public boolean m_5781_(int x, int y) {
        return false;
    }

    public boolean tickRain(ClientLevel level, int ticks, Camera camera) {
        return false;
    }

    public boolean renderSnowAndRain(ClientLevel level, int ticks, float partialTick, LightTexture lightTexture, double camX, double camY, double camZ) {
        return false;
    }

    public enum SkyType {
        NONE,
        NORMAL,
        END
    }
}
