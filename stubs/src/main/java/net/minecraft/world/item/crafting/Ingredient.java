// Stand-in for net.minecraft.world.item.crafting.Ingredient: a test for item stacks, by a list of stacks or by an item tag (membership from the tags helper's store).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    public static final Ingredient f_43901_ = EMPTY;

    /** The JSON form (see toJson) in any format; the empty ingredient is an empty list. */
    public static final com.mojang.serialization.Codec<Ingredient> CODEC = codec(true);
    /** As CODEC, but the empty ingredient is refused. */
    public static final com.mojang.serialization.Codec<Ingredient> CODEC_NONEMPTY = codec(false);
    /** The JSON form as a string on the buffer. */
    public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new net.minecraft.network.codec.StreamCodec<>() {
        @Override
        public Ingredient decode(net.minecraft.network.RegistryFriendlyByteBuf buffer) { return m_43940_(buffer); }

        @Override
        public void encode(net.minecraft.network.RegistryFriendlyByteBuf buffer, Ingredient value) { value.m_43923_(buffer); }
    };

    private static com.mojang.serialization.Codec<Ingredient> codec(boolean allowEmpty) {
        return new com.mojang.serialization.Codec<>() {
            @Override
            public <T> com.mojang.serialization.DataResult<com.mojang.datafixers.util.Pair<Ingredient, T>> decode(com.mojang.serialization.DynamicOps<T> ops, T input) {
                return net.minecraft.world.item.StandInCodecs.dynamicToJson(ops, input).flatMap(json -> {
                    try {
                        if (json.isJsonArray() && json.getAsJsonArray().isEmpty()) {
                            return allowEmpty ? com.mojang.serialization.DataResult.success(com.mojang.datafixers.util.Pair.of(EMPTY, ops.empty()))
                                    : com.mojang.serialization.DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
                        }
                        Ingredient ingredient = m_43917_(json);
                        if (!allowEmpty && ingredient.isEmpty()) return com.mojang.serialization.DataResult.error(() -> "Empty ingredient not allowed here");
                        return com.mojang.serialization.DataResult.success(com.mojang.datafixers.util.Pair.of(ingredient, ops.empty()));
                    } catch (RuntimeException e) {
                        return com.mojang.serialization.DataResult.error(e::getMessage);
                    }
                });
            }

            @Override
            public <T> com.mojang.serialization.DataResult<T> encode(Ingredient input, com.mojang.serialization.DynamicOps<T> ops, T prefix) {
                if (!allowEmpty && input.isEmpty()) return com.mojang.serialization.DataResult.error(() -> "Empty ingredient not allowed here");
                return com.mojang.serialization.DataResult.success(net.minecraft.world.item.StandInCodecs.jsonToDynamic(ops, input.isEmpty() ? new JsonArray() : input.m_43942_()));
            }
        };
    }

    private final List<ItemStack> stacks;
    @org.jetbrains.annotations.Nullable
    private final TagKey<Item> tag;

    protected Ingredient(List<ItemStack> stacks, @org.jetbrains.annotations.Nullable TagKey<Item> tag) {
        this.stacks = List.copyOf(stacks);
        this.tag = tag;
    }

    // ---- factories ----

    public static Ingredient of() { return EMPTY; }

    public static Ingredient of(ItemLike... items) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemLike item : items) list.add(new ItemStack(item));
        return fromStacks(list);
    }
    public static Ingredient m_43929_(ItemLike... items) { return of(items); }

    public static Ingredient of(ItemStack... stacks) { return fromStacks(Arrays.asList(stacks)); }
    public static Ingredient m_43927_(ItemStack... stacks) { return of(stacks); }

    public static Ingredient of(Stream<ItemStack> stacks) { return fromStacks(stacks.toList()); }
    public static Ingredient m_43921_(Stream<ItemStack> stacks) { return of(stacks); }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }
    public static Ingredient m_204132_(TagKey<Item> tag) { return of(tag); }

    private static Ingredient fromStacks(List<ItemStack> stacks) {
        List<ItemStack> kept = stacks.stream().filter(s -> !s.isEmpty()).toList();
        return kept.isEmpty() ? EMPTY : new Ingredient(kept, null);
    }

    // ---- reading ----

    /** The stacks this accepts; for a tag, every known item in it. */
    public ItemStack[] getItems() { return m_43908_(); }
    public ItemStack[] m_43908_() {
        if (tag != null) {
            return Item.allItems().stream().filter(tag::contains).map(ItemStack::new).toArray(ItemStack[]::new);
        }
        return stacks.stream().map(ItemStack::copy).toArray(ItemStack[]::new);
    }

    /** An empty stack passes only the empty ingredient. */
    @Override
    public boolean test(@org.jetbrains.annotations.Nullable ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        if (tag != null) return !stack.isEmpty() && tag.contains(stack.getItem());
        for (ItemStack s : stacks) {
            if (s.getItem() == stack.getItem()) return true;
        }
        return false;
    }

    public boolean isEmpty() { return m_43947_(); }
    public boolean m_43947_() { return tag == null && stacks.isEmpty(); }

    // ---- JSON ----

    /** {"item": id} for one item, {"tag": id} for a tag, an array of those for several items. */
    public JsonElement toJson() { return m_43942_(); }
    public JsonElement m_43942_() {
        if (tag != null) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", tag.location().toString());
            return o;
        }
        if (stacks.size() == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("item", Item.idOf(stacks.get(0).getItem()));
            return o;
        }
        JsonArray array = new JsonArray();
        for (ItemStack s : stacks) {
            JsonObject o = new JsonObject();
            o.addProperty("item", Item.idOf(s.getItem()));
            array.add(o);
        }
        return array;
    }

    public static Ingredient fromJson(@org.jetbrains.annotations.Nullable JsonElement json) { return m_43917_(json); }
    public static Ingredient m_43917_(@org.jetbrains.annotations.Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonParseException("Item cannot be null");
        if (json.isJsonArray()) {
            List<ItemStack> list = new ArrayList<>();
            Ingredient tagged = null;
            // An array that mixes tags and items keeps only its items here. Of several tags, only
            // the last survives, and only when the array names no item. Minecraft's ingredient
            // keeps every entry as a value of its own and accepts any of them.
            for (JsonElement e : json.getAsJsonArray()) {
                Ingredient one = m_43917_(e);
                if (one.tag != null) tagged = one;
                list.addAll(one.stacks);
            }
            if (tagged != null && list.isEmpty()) return tagged;
            return fromStacks(list);
        }
        // A JSON primitive fails here inside Gson's getAsJsonObject with Gson's own exception.
        // Minecraft raises a parse error saying it expected an object or an array.
        JsonObject o = json.getAsJsonObject();
        // An entry that has both "tag" and "item" is read here as the tag alone, where Minecraft
        // rejects it with a parse error.
        if (o.has("tag")) {
            return of(TagKey.create(net.minecraft.core.registries.Registries.ITEM, new ResourceLocation(o.get("tag").getAsString())));
        }
        if (o.has("id") && !o.has("item")) {
            Item item = Item.byId(o.get("id").getAsString());
            if (item == null) throw new JsonParseException("Unknown item '" + o.get("id").getAsString() + "'");
            return of(item);
        }
        if (o.has("item")) {
            Item item = Item.byId(o.get("item").getAsString());
            if (item == null) throw new JsonParseException("Unknown item '" + o.get("item").getAsString() + "'");
            return of(item);
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    // ---- network ----

    /** Writes the accepted stacks as a JSON string (the stand-in host's wire form). */
    public void toNetwork(net.minecraft.network.FriendlyByteBuf buf) { m_43923_(buf); }
    /**
     * Only item ids and tag names go over the wire here, so the stacks' counts and tags are lost.
     * Minecraft writes each accepted stack in full and resolves a tag to its items.
     */
    public void m_43923_(net.minecraft.network.FriendlyByteBuf buf) {
        buf.writeUtf(isEmpty() ? "" : m_43942_().toString());
    }

    public static Ingredient fromNetwork(net.minecraft.network.FriendlyByteBuf buf) { return m_43940_(buf); }
    public static Ingredient m_43940_(net.minecraft.network.FriendlyByteBuf buf) {
        String s = buf.readUtf();
        return s.isEmpty() ? EMPTY : m_43917_(com.google.gson.JsonParser.parseString(s));
    }

    @Override
    public String toString() { return tag != null ? "Ingredient[#" + tag.location() + "]" : "Ingredient" + stacks; }
}
