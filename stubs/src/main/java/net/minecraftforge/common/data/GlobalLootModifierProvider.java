// Stand-in for net.minecraftforge.common.data.GlobalLootModifierProvider: collects named loot modifiers in start() and
// writes each through its codec to data/<modid>/loot_modifiers/<name>.json, plus the list in
// data/forge/loot_modifiers/global_loot_modifiers.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final DataGenerator gen;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    private boolean replace = false;

    public GlobalLootModifierProvider(DataGenerator gen, String modid) {
        this.gen = gen;
        this.modid = modid;
    }

    /** Adds the modifiers. */
    protected abstract void start();

    protected void replacing() { this.replace = true; }

    protected <T extends IGlobalLootModifier> void add(String name, T modifier) {
        toSerialize.put(name, modifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_213708_(CachedOutput output) throws IOException {
        toSerialize.clear();
        start();
        Path root = gen.m_123916_().resolve("data");
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> e : toSerialize.entrySet()) {
            // Each modifier is encoded with its own codec only, so its JSON gets no "type" entry;
            // Forge encodes through a dispatching codec, which writes the modifier's registered
            // type as "type".
            Codec<IGlobalLootModifier> codec = (Codec<IGlobalLootModifier>) e.getValue().codec();
            JsonElement json = codec.encodeStart(JsonOps.INSTANCE, e.getValue()).getOrThrow();
            DataProvider.m_236072_(output, json, root.resolve(modid).resolve("loot_modifiers").resolve(e.getKey() + ".json"));
            entries.add(modid + ":" + e.getKey());
        }
        JsonObject list = new JsonObject();
        list.addProperty("replace", replace);
        list.add("entries", entries);
        DataProvider.m_236072_(output, list, root.resolve("forge").resolve("loot_modifiers").resolve("global_loot_modifiers.json"));
    }

    @Override
    public String m_6055_() { return "Global Loot Modifiers : " + modid; }
}
