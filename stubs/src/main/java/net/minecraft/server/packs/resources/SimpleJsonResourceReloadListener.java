// Stand-in for net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener: a reload listener over one folder of
// JSON files: it reads data/<namespace>/<directory>/**.json and hands them to its apply step (m_5787_).
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    /** apply: the folder's files, by id without folder and extension (data/ns/folder/a/b.json is ns:a/b). */
    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager resources, ProfilerFiller profiler);

    @Override
    public void reload(ResourceManager resources, ProfilerFiller profiler) {
        // Reading and applying run back to back on the calling thread here; vanilla reads on a
        // background executor and applies on the main thread.
        m_5787_(scanDirectory(resources, directory, gson), resources, profiler);
    }

    /** The JSON files under data/<namespace>/<directory>/, by id; a file that is not JSON is reported and left out. */
    public static Map<ResourceLocation, JsonElement> scanDirectory(ResourceManager resources, String directory, Gson gson) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, URL> file : resources.listResources(directory, id -> id.m_135815_().endsWith(".json")).entrySet()) {
            String path = file.getKey().m_135815_();
            ResourceLocation id = new ResourceLocation(file.getKey().m_135827_(), path.substring(directory.length() + 1, path.length() - 5));
            try {
                out.put(id, gson.fromJson(ResourceManager.read(file.getValue()), JsonElement.class));
            } catch (JsonParseException e) {
                System.out.println("[loader] skipped data file " + file.getKey() + ": " + e.getMessage());
            }
        }
        return out;
    }
}
