package com.github.jalrovia.manascore.api.datapack;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Data pack entries of one kind, read from data/namespace/folder/path.json with the codec and
 * kept by id; it joins the server's reload through AddReloadListenerEvent.
 */
public class CodecJsonDataManager<T> {
    private final String folder;
    private final Codec<T> codec;
    private Map<ResourceLocation, T> data = new HashMap<>();

    public CodecJsonDataManager(String folder, Codec<T> codec) {
        this.folder = folder;
        this.codec = codec;
    }

    /**
     * The entries of the last reload, by id.
     */
    public Map<ResourceLocation, T> getData() {
        return this.data;
    }
}
