// Stand-in for net.minecraft.util.datafix.DataFixTypes: kinds of saved data that data fixers upgrade (no upgrading happens here).
package net.minecraft.util.datafix;

/**
 * Only LEVEL exists here; Minecraft's enum lists many more kinds.
 */
public enum DataFixTypes {
    LEVEL
}
