// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer: reads and writes a recipe kind; Forge era by JSON and byte buffer, NeoForge era by codecs. All methods default so either era's serializers compile.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    default T fromJson(ResourceLocation id, JsonObject json) { return m_6729_(id, json); }
    /**
     * Abstract in the real interface. Here a serializer with no reader gives null.
     */
    default T m_6729_(ResourceLocation id, JsonObject json) { return null; }

    @org.jetbrains.annotations.Nullable
    default T fromNetwork(ResourceLocation id, FriendlyByteBuf buf) { return m_8005_(id, buf); }
    @org.jetbrains.annotations.Nullable
    default T m_8005_(ResourceLocation id, FriendlyByteBuf buf) { return null; }

    default void toNetwork(FriendlyByteBuf buf, T recipe) { m_6178_(buf, recipe); }
    default void m_6178_(FriendlyByteBuf buf, T recipe) {
    }

    /** NeoForge era. */
    default com.mojang.serialization.MapCodec<T> codec() { return null; }

    /** NeoForge era. */
    default net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec() { return null; }
}
