// Stand-in for net.minecraft.data.loot.LootTableProvider: data generation of loot tables. Each sub-provider hands its
// tables (id -> builder) to a consumer; each table is written as data/<namespace>/loot_tables/<path>.json in the JSON
// form the server reads back (LootTables). An id given twice is an error.
package net.minecraft.data.loot;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;

public class LootTableProvider implements DataProvider {
    private final DataGenerator generator;
    private final List<Supplier<? extends Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>> subProviders;

    public LootTableProvider(DataGenerator generator, List<Supplier<? extends Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>> subProviders) {
        this.generator = generator;
        this.subProviders = subProviders;
    }

    @Override
    public void m_213708_(CachedOutput output) throws IOException {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (Supplier<? extends Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>> sub : subProviders) {
            sub.get().accept((id, builder) -> {
                if (tables.put(id, builder.m_79167_()) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        // The collected tables are not validated here, unlike the game, which checks them and
        // fails the run on problems.
        Path root = generator.m_123916_();
        for (Map.Entry<ResourceLocation, LootTable> e : tables.entrySet()) {
            Path path = root.resolve("data").resolve(e.getKey().m_135827_()).resolve("loot_tables").resolve(e.getKey().m_135815_() + ".json");
            DataProvider.m_236072_(output, LootTables.serialize(e.getValue()), path);
        }
    }

    @Override
    public String m_6055_() { return "Loot Tables"; }
}
