// Stand-in for net.minecraft.world.level.block.state.properties.SculkSensorPhase: the sensor phases.
package net.minecraft.world.level.block.state.properties;

public enum SculkSensorPhase {
    INACTIVE, ACTIVE
}
