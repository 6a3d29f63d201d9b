// Stand-in for net.minecraftforge.common.loot.IGlobalLootModifier: a change to every matching loot roll, with its codec.
// LOOT_CONDITIONS_CODEC reads and writes the conditions as a list of {"condition": type, ...} objects; the one kind the
// sources build (forge:loot_table_id) is known, any other is an error.
package net.minecraftforge.common.loot;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) {
            DataResult<List<T>> list = ops.getList(input);
            if (list.isError()) return DataResult.error(() -> "Not a list of loot conditions: " + input);
            List<LootItemCondition> out = new ArrayList<>();
            for (T element : list.result().orElse(List.of())) {
                Map<String, T> map = ops.getMap(element).result().orElse(Map.of());
                String type = map.containsKey("condition") ? ops.getStringValue(map.get("condition")).result().orElse("") : "";
                if (!"forge:loot_table_id".equals(type) || !map.containsKey("loot_table_id")) {
                    return DataResult.error(() -> "Unknown loot condition " + type);
                }
                String id = ops.getStringValue(map.get("loot_table_id")).result().orElse("");
                out.add(new LootTableIdCondition.Builder(new ResourceLocation(id)).m_6409_());
            }
            return DataResult.success(Pair.of(out.toArray(new LootItemCondition[0]), ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(LootItemCondition[] input, DynamicOps<T> ops, T prefix) {
            List<T> out = new ArrayList<>();
            for (LootItemCondition condition : input) {
                if (!(condition instanceof LootTableIdCondition idCondition)) {
                    return DataResult.error(() -> "Cannot write loot condition " + condition);
                }
                Map<String, T> map = new LinkedHashMap<>();
                map.put("condition", ops.createString("forge:loot_table_id"));
                map.put("loot_table_id", ops.createString(idCondition.id().toString()));
                out.add(ops.createMap(map));
            }
            return DataResult.success(ops.createList(out));
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
