// Stand-in for no real class (a helper of the stand-in host): the codecs of ItemStack and Ingredient, and conversions between NBT/JSON trees and any DynamicOps format.
package net.minecraft.world.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class StandInCodecs {
    private StandInCodecs() {
    }

    // ---- NBT <-> any format ----

    public static <T> T tagToDynamic(DynamicOps<T> ops, Tag tag) {
        if (tag instanceof CompoundTag c) {
            Map<String, T> map = new LinkedHashMap<>();
            for (String key : c.getAllKeys()) map.put(key, tagToDynamic(ops, c.get(key)));
            return ops.createMap(map);
        }
        if (tag instanceof ListTag l) {
            List<T> list = new ArrayList<>();
            for (Tag t : l) list.add(tagToDynamic(ops, t));
            return ops.createList(list);
        }
        if (tag instanceof IntArrayTag a) {
            List<T> list = new ArrayList<>();
            for (int i : a.getAsIntArray()) list.add(ops.createNumeric(i));
            return ops.createList(list);
        }
        if (tag instanceof NumericTag n) return ops.createNumeric(n.getAsNumber());
        if (tag instanceof StringTag s) return ops.createString(s.getAsString());
        // Byte-array and long-array tags also end here and come out empty, unlike the game's NBT
        // conversion, which turns them into byte and long lists.
        return ops.empty();
    }

    public static <T> DataResult<Tag> dynamicToTag(DynamicOps<T> ops, T input) {
        DataResult<Map<String, T>> map = ops.getMap(input);
        if (map.isSuccess()) {
            CompoundTag out = new CompoundTag();
            for (Map.Entry<String, T> e : map.result().get().entrySet()) {
                DataResult<Tag> v = dynamicToTag(ops, e.getValue());
                if (v.isError()) return v;
                out.put(e.getKey(), v.result().get());
            }
            return DataResult.success(out);
        }
        DataResult<List<T>> list = ops.getList(input);
        if (list.isSuccess()) {
            ListTag out = new ListTag();
            for (T t : list.result().get()) {
                DataResult<Tag> v = dynamicToTag(ops, t);
                if (v.isError()) return v;
                out.add(v.result().get());
            }
            return DataResult.success(out);
        }
        DataResult<String> str = ops.getStringValue(input);
        if (str.isSuccess()) return DataResult.success(StringTag.valueOf(str.result().get()));
        DataResult<Number> num = ops.getNumberValue(input);
        if (num.isSuccess()) {
            Number n = num.result().get();
            // No byte, short or float tag is ever made here: 5 becomes an int tag, 3000000000 a
            // long tag, 2.5 a double tag. The game's JSON-to-NBT conversion instead gives the
            // smallest fitting type, so 5 becomes a byte tag.
            if (n instanceof Double || n instanceof Float || n.doubleValue() != Math.rint(n.doubleValue())) return DataResult.success(DoubleTag.valueOf(n.doubleValue()));
            if (n.longValue() != n.intValue()) return DataResult.success(LongTag.valueOf(n.longValue()));
            return DataResult.success(IntTag.valueOf(n.intValue()));
        }
        DataResult<Boolean> bool = ops.getBooleanValue(input);
        if (bool.isSuccess()) return DataResult.success(ByteTag.valueOf((byte) (bool.result().get() ? 1 : 0)));
        return DataResult.error(() -> "Not an NBT value: " + input);
    }

    /** Compound tags in any format. */
    public static final Codec<CompoundTag> COMPOUND_TAG = new Codec<>() {
        @Override
        public <T> DataResult<Pair<CompoundTag, T>> decode(DynamicOps<T> ops, T input) {
            return dynamicToTag(ops, input).flatMap(t -> t instanceof CompoundTag c
                    ? DataResult.success(Pair.of(c, ops.empty()))
                    : DataResult.error(() -> "Not a compound: " + input));
        }

        @Override
        public <T> DataResult<T> encode(CompoundTag input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(tagToDynamic(ops, input));
        }
    };

    // ---- JSON <-> any format ----

    public static <T> T jsonToDynamic(DynamicOps<T> ops, JsonElement json) {
        if (json == null || json.isJsonNull()) return ops.empty();
        if (json.isJsonObject()) {
            Map<String, T> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), jsonToDynamic(ops, e.getValue()));
            return ops.createMap(map);
        }
        if (json.isJsonArray()) {
            List<T> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(jsonToDynamic(ops, e));
            return ops.createList(list);
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return ops.createBoolean(p.getAsBoolean());
        if (p.isNumber()) return ops.createNumeric(p.getAsNumber());
        return ops.createString(p.getAsString());
    }

    public static <T> DataResult<JsonElement> dynamicToJson(DynamicOps<T> ops, T input) {
        DataResult<Map<String, T>> map = ops.getMap(input);
        if (map.isSuccess()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, T> e : map.result().get().entrySet()) {
                DataResult<JsonElement> v = dynamicToJson(ops, e.getValue());
                if (v.isError()) return v;
                out.add(e.getKey(), v.result().get());
            }
            return DataResult.success(out);
        }
        DataResult<List<T>> list = ops.getList(input);
        if (list.isSuccess()) {
            JsonArray out = new JsonArray();
            for (T t : list.result().get()) {
                DataResult<JsonElement> v = dynamicToJson(ops, t);
                if (v.isError()) return v;
                out.add(v.result().get());
            }
            return DataResult.success(out);
        }
        DataResult<String> str = ops.getStringValue(input);
        if (str.isSuccess()) return DataResult.success(new JsonPrimitive(str.result().get()));
        DataResult<Number> num = ops.getNumberValue(input);
        if (num.isSuccess()) return DataResult.success(new JsonPrimitive(num.result().get()));
        DataResult<Boolean> bool = ops.getBooleanValue(input);
        if (bool.isSuccess()) return DataResult.success(new JsonPrimitive(bool.result().get()));
        return DataResult.success(JsonNull.INSTANCE);
    }

    // ---- ItemStack ----

    /** {"id": item id, "count": n (default 1), "tag": {...} (optional)}; an unknown id fails. */
    static Codec<ItemStack> itemStackCodec() {
        return RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("id").forGetter((ItemStack s) -> Item.idOf(s.getItem())),
                Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
                COMPOUND_TAG.optionalFieldOf("tag").forGetter((ItemStack s) -> Optional.ofNullable(s.hasTag() ? s.getTag() : null))
        ).apply(instance, (id, count, tag) -> {
            Item item = Item.byId(id);
            if (item == null) throw new IllegalArgumentException("Unknown item " + id);
            return new ItemStack(item, count, tag.map(CompoundTag::copy).orElse(null));
        }));
    }

    /** The stack through the buffer's item form (presence flag, then NBT). */
    static StreamCodec<RegistryFriendlyByteBuf, ItemStack> itemStackStreamCodec() {
        return new StreamCodec<>() {
            @Override
            public ItemStack decode(RegistryFriendlyByteBuf buffer) { return buffer.readItem(); }

            @Override
            public void encode(RegistryFriendlyByteBuf buffer, ItemStack value) { buffer.writeItem(value); }
        };
    }
}
