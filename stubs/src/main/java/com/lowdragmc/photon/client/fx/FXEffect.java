// Stand-in for com.lowdragmc.photon.client.fx.FXEffect: a Photon effect instance's settings (offsets, delay, multi, forced death, rotation) and whether it was started; nothing is shown.
package com.lowdragmc.photon.client.fx;

import net.minecraft.world.level.Level;

public class FXEffect {
    protected final FX fx;
    protected final Level level;
    protected double xOffset;
    protected double yOffset;
    protected double zOffset;
    protected double xRotation;
    protected double yRotation;
    protected double zRotation;
    protected int delay;
    protected boolean allowMulti;
    protected boolean forcedDeath;
    protected boolean started;

    protected FXEffect(FX fx, Level level) {
        this.fx = fx;
        this.level = level;
    }

    public void setXOffset(double xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(double yOffset) {
        this.yOffset = yOffset;
    }

    public void setZOffset(double zOffset) {
        this.zOffset = zOffset;
    }

    public void setRotation(double x, double y, double z) {
        this.xRotation = x;
        this.yRotation = y;
        this.zRotation = z;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setAllowMulti(boolean allowMulti) {
        this.allowMulti = allowMulti;
    }

    public void setForcedDeath(boolean forcedDeath) {
        this.forcedDeath = forcedDeath;
    }

    /**
     * Only marks the effect as started, whereas in Photon starting an effect spawns its particles
     * into the level.
     */
    public void start() {
        this.started = true;
    }
}
