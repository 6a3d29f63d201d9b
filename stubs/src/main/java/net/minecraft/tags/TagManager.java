// Stand-in for net.minecraft.tags.TagManager: the server's tag load. Reads data/<namespace>/tags/<registry folder>/<path>.json
// for every registry (the folder is the registry's path, or for blocks, items, entity types, fluids and game events also
// their older plural names; a registry outside minecraft is <namespace>/<path>) and fills the tags with the entries found
// (an entry "#ns:path" names another tag of that registry). Entries naming nothing registered are left out: the stand-in
// host holds only the vanilla entries the sources name.
package net.minecraft.tags;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class TagManager implements PreparableReloadListener {
    private static final Map<String, String> PLURAL = Map.of("block", "blocks", "item", "items", "entity_type", "entity_types", "fluid", "fluids", "game_event", "game_events");
    private int loaded;

    /** How many tags the last load filled. */
    public int loaded() { return loaded; }

    @Override
    public void reload(ResourceManager resources, ProfilerFiller profiler) {
        Map<Registry<?>, Map<ResourceLocation, List<String>>> byRegistry = new LinkedHashMap<>();
        SimpleJsonResourceReloadListener.scanDirectory(resources, "tags", new Gson()).forEach((file, json) -> {
            for (Registry<?> registry : Registry.all()) {
                for (String folder : folders(registry)) {
                    if (!file.m_135815_().startsWith(folder + "/")) continue;
                    ResourceLocation tag = new ResourceLocation(file.m_135827_(), file.m_135815_().substring(folder.length() + 1));
                    List<String> entries = byRegistry.computeIfAbsent(registry, r -> new LinkedHashMap<>()).computeIfAbsent(tag, t -> new ArrayList<>());
                    JsonObject o = json.getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) entries.clear();
                    for (JsonElement e : o.getAsJsonArray("values")) entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                    return;
                }
            }
        });
        loaded = 0;
        byRegistry.forEach((registry, tags) -> tags.keySet().forEach(tag -> fill(registry, tags, tag)));
    }

    private static List<String> folders(Registry<?> registry) {
        ResourceLocation id = registry.key().location();
        String path = id.m_135827_().equals("minecraft") ? id.m_135815_() : id.m_135827_() + "/" + id.m_135815_();
        return PLURAL.containsKey(path) ? List.of(PLURAL.get(path), path) : List.of(path);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill(Registry registry, Map<ResourceLocation, List<String>> tags, ResourceLocation tag) {
        Set<Object> members = new LinkedHashSet<>();
        collect(registry, tags, tag, members, new HashSet<>());
        TagKey.create(registry.key(), tag).add(members.toArray());
        loaded++;
    }

    private static void collect(Registry<?> registry, Map<ResourceLocation, List<String>> tags, ResourceLocation tag, Set<Object> out, Set<ResourceLocation> seen) {
        // A tag reached again, even through a cycle, adds nothing more here; vanilla reports a
        // cycle as an error.
        if (!seen.add(tag)) return;
        for (String entry : tags.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                collect(registry, tags, new ResourceLocation(entry.substring(1)), out, seen);
            } else {
                Object value = registry.get(new ResourceLocation(entry));
                // Unregistered ids are dropped quietly; vanilla fails the whole tag when a
                // required entry is missing.
                if (value != null) out.add(value);
            }
        }
    }
}
