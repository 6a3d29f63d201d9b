/*
 * Holds the registry keys that name the renritix:mindscape dimension and its dimension type, so
 * other code can look up that level and its type.
 */
package com.renritix.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class MindscapeDimension {
    // 心境准备空间维度标识符
    public static final ResourceKey<Level> MINDSCAPE_LEVEL = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("renritix", "mindscape")
    );

    /**
     * Uses the same path as MINDSCAPE_LEVEL but sits in the dimension-type registry, so the two
     * keys stay distinct.
     */
    public static final ResourceKey<DimensionType> MINDSCAPE_TYPE = ResourceKey.create(
            Registries.DIMENSION_TYPE,
            ResourceLocation.fromNamespaceAndPath("renritix", "mindscape")
    );
}
