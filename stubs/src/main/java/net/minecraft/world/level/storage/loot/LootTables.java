// Stand-in for net.minecraft.world.level.storage.loot.LootTables: the loot tables of the server's data, read at server
// start from data/<ns>/loot_tables/ (and NeoForge's data/<ns>/loot_table/) and handed to the server's store by id; and
// the JSON form data generation writes them in (serialize). The JSON kinds are the ones the loot stand-ins build:
// item entries; set_count, looting_enchant and furnace_smelt functions; entity_properties conditions (entity type and
// on-fire flag); constant and uniform numbers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.advancements.critereon.EntityFlagsPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Unlike Minecraft's loader, tables are not validated after parsing, and any JSON kind beyond
 * those listed above makes the whole file fail and be skipped.
 */
public class LootTables extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    private final BiConsumer<ResourceLocation, LootTable> store;
    private int loaded;

    public LootTables(BiConsumer<ResourceLocation, LootTable> store) {
        super(GSON, "loot_tables");
        this.store = store;
    }

    /** How many tables the last load read. */
    public int loaded() { return loaded; }

    @Override
    public void reload(ResourceManager resources, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>(scanDirectory(resources, "loot_tables", GSON));
        // A file under loot_table replaces one with the same id under loot_tables, because putAll
        // runs second.
        files.putAll(scanDirectory(resources, "loot_table", GSON));
        m_5787_(files, resources, profiler);
    }

    /** apply: each file becomes the table under its id (data/ns/loot_tables/entities/x.json is ns:entities/x); a file not read is reported and left out. */
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager resources, ProfilerFiller profiler) {
        loaded = 0;
        files.forEach((id, json) -> {
            try {
                store.accept(id, deserialize(json.getAsJsonObject()));
                loaded++;
            } catch (RuntimeException e) {
                System.out.println("[loader] skipped loot table " + id + ": " + e.getMessage());
            }
        });
    }

    // ---- writing ----

    public static JsonObject serialize(LootTable table) {
        JsonObject o = new JsonObject();
        JsonArray pools = new JsonArray();
        for (LootPool pool : table.pools()) {
            JsonObject p = new JsonObject();
            p.add("rolls", number(pool.rolls()));
            p.add("entries", list(pool.entries(), LootTables::entry));
            putList(p, "conditions", pool.conditions(), LootTables::condition);
            putList(p, "functions", pool.functions(), LootTables::function);
            pools.add(p);
        }
        o.add("pools", pools);
        putList(o, "functions", table.functions(), LootTables::function);
        return o;
    }

    private static JsonObject entry(LootPoolEntryContainer entry) {
        if (!(entry instanceof LootItem item)) throw new IllegalArgumentException("No JSON form for loot entry " + entry);
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:item");
        o.addProperty("name", BuiltInRegistries.ITEM.getKey(item.item()).toString());
        putList(o, "conditions", item.conditions(), LootTables::condition);
        putList(o, "functions", ((LootPoolSingletonContainer) item).functions(), LootTables::function);
        return o;
    }

    private static JsonObject function(LootItemFunction function) {
        LootItemConditionalFunction f = (LootItemConditionalFunction) function;
        JsonObject o = new JsonObject();
        o.addProperty("function", "minecraft:" + f.name());
        // The functions here take at most one argument: their count.
        if (!f.arguments().isEmpty()) o.add("count", number((NumberProvider) f.arguments().get(0)));
        putList(o, "conditions", f.conditions(), LootTables::condition);
        return o;
    }

    private static JsonObject condition(LootItemCondition condition) {
        if (!(condition instanceof LootItemEntityPropertyCondition c)) throw new IllegalArgumentException("No JSON form for loot condition " + condition);
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:entity_properties");
        o.addProperty("entity", c.target().name().toLowerCase(Locale.ROOT));
        JsonObject predicate = new JsonObject();
        if (c.predicate().getType() != null) predicate.addProperty("type", BuiltInRegistries.ENTITY_TYPE.getKey(c.predicate().getType()).toString());
        EntityFlagsPredicate flags = c.predicate().flags();
        if (flags != null && flags.isOnFire() != null) {
            JsonObject f = new JsonObject();
            f.addProperty("is_on_fire", flags.isOnFire());
            predicate.add("flags", f);
        }
        o.add("predicate", predicate);
        return o;
    }

    private static JsonElement number(NumberProvider number) {
        if (number instanceof ConstantValue c) return new JsonPrimitive(c.value());
        UniformGenerator u = (UniformGenerator) number;
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:uniform");
        o.addProperty("min", u.min());
        o.addProperty("max", u.max());
        return o;
    }

    private static <T> JsonArray list(List<T> values, Function<T, JsonObject> write) {
        JsonArray a = new JsonArray();
        for (T v : values) a.add(write.apply(v));
        return a;
    }

    private static <T> void putList(JsonObject o, String key, List<T> values, Function<T, JsonObject> write) {
        if (!values.isEmpty()) o.add(key, list(values, write));
    }

    // ---- reading ----

    public static LootTable deserialize(JsonObject o) {
        LootTable.Builder table = LootTable.m_79147_();
        for (JsonElement p : array(o, "pools")) {
            JsonObject pool = p.getAsJsonObject();
            // A pool's bonus_rolls key is not read here; Minecraft adds it, scaled by luck, to the
            // rolls.
            LootPool.Builder builder = LootPool.m_79043_().m_165133_(readNumber(pool.get("rolls")));
            for (JsonElement e : array(pool, "entries")) builder.m_79076_(readEntry(e.getAsJsonObject()));
            for (JsonElement c : array(pool, "conditions")) builder.m_79080_(readCondition(c.getAsJsonObject()));
            for (JsonElement f : array(pool, "functions")) builder.m_79078_(readFunction(f.getAsJsonObject()));
            table.m_79161_(builder);
        }
        for (JsonElement f : array(o, "functions")) table.m_79078_(readFunction(f.getAsJsonObject()));
        return table.m_79167_();
    }

    private static LootPoolSingletonContainer.Builder<?> readEntry(JsonObject o) {
        // Only item entries are read, without their weight and quality keys; Minecraft also reads
        // tag, loot_table, empty and composite entries.
        if (!o.get("type").getAsString().equals("minecraft:item")) throw new JsonParseException("Unknown loot entry type " + o.get("type"));
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(o.get("name").getAsString()));
        if (item == null) throw new JsonParseException("Unknown item " + o.get("name"));
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(item);
        for (JsonElement c : array(o, "conditions")) entry.m_79080_(readCondition(c.getAsJsonObject()));
        for (JsonElement f : array(o, "functions")) entry.m_79078_(readFunction(f.getAsJsonObject()));
        return entry;
    }

    private static LootItemFunction.Builder readFunction(JsonObject o) {
        String name = new ResourceLocation(o.get("function").getAsString()).m_135815_();
        LootItemConditionalFunction.Builder<?> function = switch (name) {
            case "set_count" -> SetItemCountFunction.m_165412_(readNumber(o.get("count")));
            // Any limit key on looting_enchant is ignored here, unlike Minecraft.
            case "looting_enchant" -> LootingEnchantFunction.m_165229_(readNumber(o.get("count")));
            case "furnace_smelt" -> SmeltItemFunction.m_81271_();
            default -> throw new JsonParseException("Unknown loot function " + o.get("function"));
        };
        for (JsonElement c : array(o, "conditions")) function.m_79080_(readCondition(c.getAsJsonObject()));
        return function;
    }

    private static LootItemCondition.Builder readCondition(JsonObject o) {
        if (!o.get("condition").getAsString().equals("minecraft:entity_properties")) throw new JsonParseException("Unknown loot condition " + o.get("condition"));
        JsonObject p = o.getAsJsonObject("predicate");
        EntityPredicate.Builder predicate = EntityPredicate.Builder.m_36633_();
        // A #-prefixed entity type tag, which Minecraft's predicate accepts, is not handled here.
        if (p.has("type")) predicate.m_36636_(BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(p.get("type").getAsString())));
        // Only is_on_fire is read from flags, and flags without it fail the file; Minecraft reads
        // each flag, such as is_baby or is_sneaking, as optional.
        if (p.has("flags")) predicate.m_36642_(EntityFlagsPredicate.Builder.m_33713_().m_33714_(p.getAsJsonObject("flags").get("is_on_fire").getAsBoolean()).m_33716_());
        return LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.valueOf(o.get("entity").getAsString().toUpperCase(Locale.ROOT)), predicate);
    }

    private static NumberProvider readNumber(JsonElement e) {
        // Only a bare number and a uniform object are read; Minecraft also takes the object form
        // of a constant and binomial and score providers.
        if (e.isJsonPrimitive()) return ConstantValue.m_165692_(e.getAsFloat());
        JsonObject o = e.getAsJsonObject();
        return UniformGenerator.m_165780_(o.get("min").getAsFloat(), o.get("max").getAsFloat());
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
