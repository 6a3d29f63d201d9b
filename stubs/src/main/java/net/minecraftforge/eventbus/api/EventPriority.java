// Stand-in for net.minecraftforge.eventbus.api.EventPriority: listener order on a Forge bus, HIGHEST first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
