// Stand-in for net.minecraft.core.Direction: the host class this program names (not the real one).
package net.minecraft.core;

public enum Direction {
    ;
}
