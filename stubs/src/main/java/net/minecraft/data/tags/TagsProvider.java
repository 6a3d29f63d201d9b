// Stand-in for net.minecraft.data.tags.TagsProvider: collects tag contents in addTags (m_6577_) and writes them as
// data/<namespace>/tags/<registry folder>/<path>.json ({"replace": false, "values": [...]}) when run.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Collects tag contents through addTags and writes one JSON file per tag when run. Unlike
 * Minecraft, it never checks that required member ids or referenced tags exist, so a missing
 * reference is written out instead of throwing, and the ExistingFileHelper is only stored.
 */
public abstract class TagsProvider<T> implements DataProvider {
    protected final DataGenerator f_126539_;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, TagAppender<T>> f_126543_ = new LinkedHashMap<>();

    protected TagsProvider(DataGenerator generator, ResourceKey<? extends Registry<T>> registryKey, String modId, ExistingFileHelper existingFileHelper) {
        this.f_126539_ = generator;
        this.registryKey = registryKey;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    /** Fills the tags. */
    protected abstract void m_6577_();

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return f_126543_.computeIfAbsent(tag.location(), k -> new TagAppender<>(this));
    }

    protected TagAppender<T> tag(TagKey<T> tag) { return m_206424_(tag); }

    /** The folder of this registry's tags (blocks, items, entity_types, fluids, or the registry path). */
    protected String tagFolder() {
        String path = registryKey.location().m_135815_();
        return switch (path) {
            case "block" -> "blocks";
            case "item" -> "items";
            case "entity_type" -> "entity_types";
            case "fluid" -> "fluids";
            case "game_event" -> "game_events";
            default -> path;
        };
    }

    /** The id of a tag member, from its registry. */
    protected ResourceLocation idOf(T value) {
        return Registry.getOrCreate(registryKey).getKey(value);
    }

    @Override
    public void m_213708_(CachedOutput output) throws IOException {
        f_126543_.clear();
        m_6577_();
        Path root = f_126539_.m_123916_();
        for (Map.Entry<ResourceLocation, TagAppender<T>> e : f_126543_.entrySet()) {
            ResourceLocation id = e.getKey();
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray values = new JsonArray();
            for (Object entry : e.getValue().entries) {
                if (entry instanceof JsonObject o) values.add(o);
                else values.add(entry.toString());
            }
            json.add("values", values);
            Path path = root.resolve("data").resolve(id.m_135827_()).resolve("tags").resolve(tagFolder()).resolve(id.m_135815_() + ".json");
            DataProvider.m_236072_(output, json, path);
        }
    }

    @Override
    public String m_6055_() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    // Stand-in for net.minecraft.data.tags.TagsProvider.TagAppender: adds members, other tags and optional entries to one tag.
    public static class TagAppender<T> {
        private final TagsProvider<T> provider;
        final List<Object> entries = new ArrayList<>();

        TagAppender(TagsProvider<T> provider) {
            this.provider = provider;
        }

        public TagAppender<T> m_126582_(T value) {
            ResourceLocation id = provider.idOf(value);
            if (id == null) throw new IllegalStateException("Unregistered tag member " + value + " in " + provider.registryKey.location());
            entries.add(id);
            return this;
        }

        @SafeVarargs
        public final TagAppender<T> m_126584_(T... values) {
            for (T v : values) m_126582_(v);
            return this;
        }

        public TagAppender<T> m_211101_(ResourceKey<T> key) {
            entries.add(key.location());
            return this;
        }

        public TagAppender<T> m_206428_(TagKey<T> tag) {
            entries.add("#" + tag.location());
            return this;
        }

        public TagAppender<T> m_176839_(ResourceLocation id) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.toString());
            o.addProperty("required", false);
            entries.add(o);
            return this;
        }

        public TagAppender<T> m_176841_(ResourceLocation tagId) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "#" + tagId);
            o.addProperty("required", false);
            entries.add(o);
            return this;
        }
    }
}
