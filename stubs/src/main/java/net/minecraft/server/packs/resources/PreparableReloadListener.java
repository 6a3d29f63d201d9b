// Stand-in for net.minecraft.server.packs.resources.PreparableReloadListener: something the server's data load hands the
// data files to. The stand-in server loads its data once, on one thread, so preparing and applying are one call here.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    /** Reads what it needs from the resources and applies it. */
    void reload(ResourceManager resources, ProfilerFiller profiler);
}
