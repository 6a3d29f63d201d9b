// Stand-in for net.minecraft.world.item.crafting.RecipeHolder: a recipe with its id (NeoForge era).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
    @Override
    public boolean equals(Object o) { return o instanceof RecipeHolder<?> h && java.util.Objects.equals(id, h.id); }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(id); }

    @Override
    public String toString() { return String.valueOf(id); }
}
