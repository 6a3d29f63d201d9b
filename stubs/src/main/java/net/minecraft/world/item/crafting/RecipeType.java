// Stand-in for net.minecraft.world.item.crafting.RecipeType: the kind of a recipe; the vanilla kinds the sources use.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = simple("minecraft:crafting");
    RecipeType<CraftingRecipe> f_44107_ = CRAFTING;
    RecipeType<SmeltingRecipe> SMELTING = simple("minecraft:smelting");
    RecipeType<SmeltingRecipe> f_44108_ = SMELTING;

    /** A type that shows as its id. */
    static <T extends Recipe<?>> RecipeType<T> simple(String id) {
        return new RecipeType<T>() {
            @Override
            public String toString() { return id; }
        };
    }

    static <T extends Recipe<?>> RecipeType<T> simple(net.minecraft.resources.ResourceLocation id) { return simple(id.toString()); }

    /**
     * Unlike the real method, this adds nothing to the recipe type registry.
     */
    static <T extends Recipe<?>> RecipeType<T> register(String id) { return simple(id); }
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) { return register(id); }
}
