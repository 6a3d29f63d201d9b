// Stand-in for net.neoforged.bus.api.EventPriority: listener order on a NeoForge bus, HIGHEST first.
package net.neoforged.bus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
