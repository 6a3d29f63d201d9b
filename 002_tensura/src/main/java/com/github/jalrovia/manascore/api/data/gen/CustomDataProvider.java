package com.github.jalrovia.manascore.api.data.gen;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Writes one JSON file per entry the subclass hands to run, at
 * data/namespace/folder/path.json under the generator's output folder, where a
 * CodecJsonDataManager reading the same folder finds it.
 */
public abstract class CustomDataProvider implements DataProvider {
    private final String folder;
    private final DataGenerator generator;

    protected CustomDataProvider(String folder, DataGenerator generator) {
        this.folder = folder;
        this.generator = generator;
    }

    /**
     * Hands every entry to output; an id given twice is an error.
     */
    protected abstract void run(BiConsumer<ResourceLocation, Supplier<JsonElement>> output);

    @Override
    public void m_213708_(CachedOutput cache) throws IOException {
        // A LinkedHashMap keeps the order run hands entries over, so files are written in that
        // order.
        Map<ResourceLocation, Supplier<JsonElement>> entries = new LinkedHashMap<>();
        this.run((id, json) -> {
            // put returns the earlier value, so a repeated id fails the whole run rather than
            // overwriting an entry silently.
            if (entries.put(id, json) != null) throw new IllegalStateException("Duplicate data entry " + id + " in " + this.folder);
        });
        Path root = this.generator.m_123916_();
        for (Map.Entry<ResourceLocation, Supplier<JsonElement>> entry : entries.entrySet()) {
            ResourceLocation id = entry.getKey();
            // Example: id mymod:fire with folder skills gives root/data/mymod/skills/fire.json.
            Path path = root.resolve("data").resolve(id.m_135827_()).resolve(this.folder).resolve(id.m_135815_() + ".json");
            // Each supplier is called only here, once, after every id is known to be unique.
            DataProvider.m_236072_(cache, entry.getValue().get(), path);
        }
    }
}
