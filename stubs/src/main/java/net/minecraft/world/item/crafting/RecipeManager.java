// Stand-in for net.minecraft.world.item.crafting.RecipeManager: holds the recipes by type and finds the first that matches; as the server's reload listener it reads data/<ns>/recipes/ and data/<ns>/recipe/.
package net.minecraft.world.item.crafting;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecipeManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    private final Map<RecipeType<?>, Map<ResourceLocation, RecipeHolder<?>>> byType = new LinkedHashMap<>();
    private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();

    public RecipeManager() {
        super(GSON, "recipes");
    }

    // ---- loading ----

    /** Reads both eras' folders: data/<ns>/recipes/ (Forge) and data/<ns>/recipe/ (NeoForge). */
    @Override
    public void reload(ResourceManager resources, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>(scanDirectory(resources, "recipes", GSON));
        // Minecraft reads only one of these two folders. Here both are read, and a file under
        // recipe/ replaces a file with the same id under recipes/.
        files.putAll(scanDirectory(resources, "recipe", GSON));
        m_5787_(files, resources, profiler);
    }

    /** apply: each file read by the serializer its "type" names: its codec (NeoForge era), else its JSON reader (Forge era). A file neither reads is reported and left out. */
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager resources, ProfilerFiller profiler) {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        files.forEach((id, json) -> {
            try {
                // Forge and NeoForge leave out files whose load conditions fail, and Forge also
                // skips ids whose path starts with an underscore. Neither check is made here.
                JsonObject o = json.getAsJsonObject();
                String type = o.has("type") ? o.get("type").getAsString() : "";
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(type));
                if (serializer == null) throw new IllegalArgumentException("unknown recipe type '" + type + "'");
                Recipe<?> recipe = serializer.codec() != null ? serializer.codec().codec().parse(JsonOps.INSTANCE, o).getOrThrow() : serializer.fromJson(id, o);
                if (recipe == null) throw new IllegalArgumentException("the serializer of " + type + " reads no JSON");
                recipes.add(new RecipeHolder<>(id, recipe));
            } catch (RuntimeException e) {
                // Minecraft logs a skipped recipe as an error. Here the message goes to standard
                // output, and any runtime exception is caught.
                System.out.println("[loader] skipped recipe " + id + ": " + e.getMessage());
            }
        });
        replaceRecipes(recipes);
    }

    // ---- filling ----

    /** Adds (or replaces) a recipe under its id. */
    public void addRecipe(RecipeHolder<?> holder) {
        RecipeHolder<?> old = byName.put(holder.id(), holder);
        if (old != null) {
            Map<ResourceLocation, RecipeHolder<?>> m = byType.get(old.value().getType());
            if (m != null) m.remove(holder.id());
        }
        byType.computeIfAbsent(holder.value().getType(), t -> new LinkedHashMap<>()).put(holder.id(), holder);
    }

    /** Forge-era recipes carry their own id. */
    public void addRecipe(Recipe<?> recipe) { addRecipe(new RecipeHolder<>(recipe.getId(), recipe)); }

    public void replaceRecipes(Iterable<? extends RecipeHolder<?>> recipes) {
        byType.clear();
        byName.clear();
        for (RecipeHolder<?> h : recipes) addRecipe(h);
    }

    // ---- NeoForge era ----

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        Map<ResourceLocation, RecipeHolder<?>> m = byType.get(type);
        if (m != null) for (RecipeHolder<?> h : m.values()) out.add((RecipeHolder<T>) h);
        return out;
    }

    public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<T> h : getAllRecipesFor(type)) {
            if (h.value().matches(input, level)) return Optional.of(h);
        }
        return Optional.empty();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }

    public Collection<RecipeHolder<?>> getRecipes() { return List.copyOf(byName.values()); }

    // ---- Forge era ----

    public <C, T extends Recipe<C>> List<T> getAllRecipesFor_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (RecipeHolder<T> h : this.<C, T>getAllRecipesFor(type)) out.add(h.value());
        return out;
    }

    public <C, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return getAllRecipesFor_(type); }

    public <C, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return getRecipeFor(type, container, level).map(RecipeHolder::value);
    }

    /** The leftovers of the matching recipe, or the container's stacks when none matches. */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> getRemainingItemsFor(RecipeType<T> type, C container, Level level) {
        Optional<T> recipe = m_44015_(type, container, level);
        if (recipe.isPresent()) return recipe.get().getRemainingItems(container);
        NonNullList<ItemStack> out = NonNullList.withSize(container.m_6643_(), ItemStack.EMPTY);
        for (int i = 0; i < out.size(); i++) out.set(i, container.m_8020_(i));
        return out;
    }
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        return getRemainingItemsFor(type, container, level);
    }

    /** Every recipe value. */
    public Collection<Recipe<?>> m_44051_() {
        List<Recipe<?>> out = new ArrayList<>();
        for (RecipeHolder<?> h : byName.values()) out.add(h.value());
        return out;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return byKey(id).map(RecipeHolder::value); }
}
