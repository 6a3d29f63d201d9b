// Stand-in for net.minecraft.data.recipes.FinishedRecipe: a recipe ready to be written as JSON by data generation.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface FinishedRecipe {
    /** Writes the recipe's own fields. */
    void m_7917_(JsonObject json);

    /** The whole recipe JSON: its type and its fields. */
    default JsonObject m_125966_() {
        JsonObject json = new JsonObject();
        ResourceLocation type = BuiltInRegistries.RECIPE_SERIALIZER.getKey(m_6637_());
        // An unregistered serializer leaves out type here, while the game throws.
        if (type != null) json.addProperty("type", type.toString());
        m_7917_(json);
        return json;
    }

    ResourceLocation m_6445_();

    RecipeSerializer<?> m_6637_();

    JsonObject m_5860_();

    ResourceLocation m_6448_();
}
