package com.github.jalrovia.manascore.api.datapack;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Data pack entries of one kind, read from data/namespace/folder/path.json with the codec and
 * kept by id; it joins the server's reload through AddReloadListenerEvent.
 */
public class CodecJsonDataManager<T> extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogManager.getLogger(CodecJsonDataManager.class);
    private static final Gson GSON = new Gson();
    private final String folder;
    private final Codec<T> codec;
    /**
     * Replaced whole on each reload, never changed in place.
     */
    private Map<ResourceLocation, T> data = new HashMap<>();

    public CodecJsonDataManager(String folder, Codec<T> codec) {
        super(GSON, folder);
        this.folder = folder;
        this.codec = codec;
    }

    /**
     * Replaces the entries with the folder's files, each decoded with the codec; a file the codec
     * refuses is left out and logged.
     */
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager resources, ProfilerFiller profiler) {
        // Filled into a new map and swapped in at the end, so the old entries stay in place until
        // every file has been handled.
        Map<ResourceLocation, T> decoded = new HashMap<>();
        files.forEach((id, json) -> this.codec.parse(JsonOps.INSTANCE, json)
                .resultOrPartial(error -> LOGGER.error("Skipped {} data file {}: {}", this.folder, id, error))
                .ifPresent(value -> decoded.put(id, value)));
        this.data = decoded;
    }

    /**
     * The entries of the last reload, by id.
     */
    public Map<ResourceLocation, T> getData() {
        // The stored map itself, not a copy. A reload replaces it, so a reference kept from before
        // still holds the old entries.
        return this.data;
    }
}
