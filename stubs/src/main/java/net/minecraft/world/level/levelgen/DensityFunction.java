// Stand-in for net.minecraft.world.level.levelgen.DensityFunction: a node of a terrain density expression (held as data;
// nothing is generated here).
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    /** The function with its output squeezed into a smaller range. */
    default DensityFunction m_208234_() { return DensityFunctions.node("squeeze", this); }
}
