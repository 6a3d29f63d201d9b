/*
 * Tracks which schematics, keyed by registry id, an owner has unlocked, and saves and loads them
 * as a CompoundTag. The Item and ItemStack overloads reduce their argument step by step to a
 * ResourceLocation and hand it to the abstract methods. Implementors therefore supply only the
 * id-based check, unlock and clear, plus NBT serialization.
 */
package com.github.jalrovia.tensura.capability.smithing;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.registries.ForgeRegistries;

public interface ISmithingCapability extends INBTSerializable<CompoundTag> {
    boolean hasSchematic(ResourceLocation schematicId);

    default boolean hasSchematic(Item schematic) {
        // requireNonNull throws NullPointerException if the registry returns no key for this item,
        // instead of passing null on as the id.
        return this.hasSchematic(Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(schematic)));
    }

    default boolean hasSchematic(ItemStack schematic) {
        return this.hasSchematic(schematic.m_41720_());
    }

    void unlockSchematic(ResourceLocation schematicId);

    default void unlockSchematic(Item schematic) {
        this.unlockSchematic(Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(schematic)));
    }

    default void unlockSchematic(ItemStack schematic) {
        this.unlockSchematic(schematic.m_41720_());
    }

    /**
     * Returns true only if every listed id is unlocked, stopping at the first missing one; an
     * empty list gives true.
     */
    default boolean hasSchematics(List<ResourceLocation> requiredSchematics) {
        Iterator iterator = requiredSchematics.iterator();

        ResourceLocation schematic;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            schematic = (ResourceLocation)iterator.next();
        } while(this.hasSchematic(schematic));

        return false;
    }

    void clearSchematics();
}
