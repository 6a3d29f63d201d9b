/*
 * Declares the mod's four custom recipe types and their serializers through Forge deferred
 * registers under the "tensura" namespace. Each recipe kind gets one type entry and one serializer
 * entry with the same path, held in separate registries so the shared names do not clash. Nothing
 * is registered until init attaches both registers to the mod event bus.
 */
package com.github.jalrovia.tensura.registry.recipe;

import com.github.jalrovia.tensura.data.recipe.GreatSageRefiningRecipe;
import com.github.jalrovia.tensura.data.recipe.KilnMeltingRecipe;
import com.github.jalrovia.tensura.data.recipe.KilnMixingRecipe;
import com.github.jalrovia.tensura.data.recipe.SmithingBenchRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraRecipeTypes {
    /**
     * This field must stay above the fields below, because static fields initialise in textual
     * order and the register calls would otherwise run against a null registry.
     */
    public static final DeferredRegister<RecipeType<?>> registry = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "tensura");

    /**
     * Each handle stays empty until the registry event fires, so reading it earlier fails.
     */
    public static final RegistryObject<RecipeType<KilnMeltingRecipe>> KILN_MELTING = registry.register("kiln_melting", KilnMeltingRecipe.Type::new);
    public static final RegistryObject<RecipeType<KilnMixingRecipe>> KILN_MIXING = registry.register("kiln_mixing", KilnMixingRecipe.Type::new);
    public static final RegistryObject<RecipeType<SmithingBenchRecipe>> SMITHING = registry.register("smithing", SmithingBenchRecipe.Type::new);
    public static final RegistryObject<RecipeType<GreatSageRefiningRecipe>> REFINING = registry.register("refining", GreatSageRefiningRecipe.Type::new);

    /**
     * Call this once during mod setup with the mod event bus. Touching Serializer.registry also
     * initialises the nested class, which queues its four entries before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
        Serializer.registry.register(modEventBus);
    }

    public static class Serializer {
        private static final DeferredRegister<RecipeSerializer<?>> registry = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "tensura");

        public static final RegistryObject<RecipeSerializer<KilnMeltingRecipe>> KILN_MELTING = registry.register("kiln_melting", KilnMeltingRecipe.Serializer::new);
        public static final RegistryObject<RecipeSerializer<KilnMixingRecipe>> KILN_MIXING = registry.register("kiln_mixing", KilnMixingRecipe.Serializer::new);
        public static final RegistryObject<RecipeSerializer<SmithingBenchRecipe>> SMITHING = registry.register("smithing", SmithingBenchRecipe.Serializer::new);
        public static final RegistryObject<RecipeSerializer<GreatSageRefiningRecipe>> REFINING = registry.register("refining", GreatSageRefiningRecipe.Serializer::new);
    }
}
