/*
 * Registers a serializer and a recipe type for each of two recipe kinds, talisman making and the
 * alchemy furnace, on two deferred registers in the renritix namespace. Each kind reuses one path
 * for its serializer and its type. That is allowed because serializers and types live in separate
 * registries.
 */
package com.renritix.registry;

import com.renritix.data.recipe.TalismanRecipe;
import com.renritix.recipe.AlchemyFurnaceRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RecipeRegistry {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "renritix");

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "renritix");

    // 1. 注册画符配方
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<TalismanRecipe>> TALISMAN_SERIALIZER =
            RECIPE_SERIALIZERS.register("talisman_making", () -> TalismanRecipe.Serializer.INSTANCE);

    /**
     * Returns the existing TalismanRecipe.Type.INSTANCE, so the registered entry and any code
     * comparing against INSTANCE refer to the same object.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<TalismanRecipe>> TALISMAN_TYPE =
            RECIPE_TYPES.register("talisman_making", () -> TalismanRecipe.Type.INSTANCE);

    // 2. 注册炼丹炉配方
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<AlchemyFurnaceRecipe>> ALCHEMY_FURNACE_SERIALIZER =
            RECIPE_SERIALIZERS.register("alchemy_furnace", () -> new AlchemyFurnaceRecipe.Serializer());

    /**
     * The type comes from the INSTANCE singleton, but the serializer registered just above is
     * created with new inside its supplier.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<AlchemyFurnaceRecipe>> ALCHEMY_FURNACE_TYPE =
            RECIPE_TYPES.register("alchemy_furnace", () -> AlchemyFurnaceRecipe.Type.INSTANCE);

    // 3. 注册入 EventBus
    public static void register(IEventBus modEventBus) {
        // Both registers are attached here, so one call from mod setup covers serializers and
        // types together.
        RECIPE_SERIALIZERS.register(modEventBus);
        RECIPE_TYPES.register(modEventBus);
    }
}
