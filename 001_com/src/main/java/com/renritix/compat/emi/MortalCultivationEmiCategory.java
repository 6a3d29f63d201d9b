/*
 * Recipe category that stores a display name next to its id and icon and returns that exact
 * component from getName; both categories in the plugin use it.
 */
package com.renritix.compat.emi;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiRenderable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * EMI 自定义配方分类。
 */
public class MortalCultivationEmiCategory extends EmiRecipeCategory {
    private final Component name;

    public MortalCultivationEmiCategory(ResourceLocation id, EmiRenderable icon, Component name) {
        super(id, icon);
        this.name = name;
    }

    public Component getName() {
        return this.name;
    }
}
