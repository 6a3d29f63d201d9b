// Stand-in for net.minecraft.util.profiling.ProfilerFiller: the profiler a reload step reports to (nothing is measured here).
package net.minecraft.util.profiling;

/**
 * Declares no methods here, unlike Minecraft's profiler with push and pop.
 */
public interface ProfilerFiller {
    /** The profiler that records nothing. */
    ProfilerFiller EMPTY = new ProfilerFiller() {};
}
