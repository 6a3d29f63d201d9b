/*
 * Keeps the brush and ink stacks of the talisman making screen in a level's saved data, so they
 * outlast the screen closing and reloads until they are taken out. get fetches or creates the one
 * instance in the level's storage, the two-argument constructor rebuilds it from a tag, and save
 * writes it back. Setters copy the stack and mark the data dirty, and getters hand out copies, so
 * changes reach storage only through the setters.
 */
package com.renritix.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Talisman Making UI persistent storage.
 *
 * Purpose:
 * - Store brush/ink items in Talisman Making UI
 * - These items persist until taken out (not closed with GUI)
 */
public class TalismanMakingData extends SavedData {
    /**
     * Key under which the level's data storage keeps this instance.
     */
    private static final String DATA_NAME = "renritix_talisman_making";

    private ItemStack brush = ItemStack.EMPTY;
    private ItemStack ink = ItemStack.EMPTY;

    public TalismanMakingData() {
    }

    public TalismanMakingData(CompoundTag tag, HolderLookup.Provider registries) {
        // A missing key leaves the field at ItemStack.EMPTY, matching save, which omits empty
        // stacks.
        if (tag.contains("brush")) {
            CompoundTag brushTag = tag.getCompound("brush");
            this.brush = ItemStack.parseOptional(registries, brushTag);
        }

        if (tag.contains("ink")) {
            CompoundTag inkTag = tag.getCompound("ink");
            this.ink = ItemStack.parseOptional(registries, inkTag);
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Empty stacks are not written, because the loading constructor already treats a missing
        // key as empty.
        if (!this.brush.isEmpty()) {
            tag.put("brush", this.brush.save(registries, new CompoundTag()));
        }

        if (!this.ink.isEmpty()) {
            tag.put("ink", this.ink.save(registries, new CompoundTag()));
        }

        return tag;
    }

    public ItemStack getBrush() {
        // Returns a copy, so changing the result neither alters stored data nor bypasses setDirty.
        return this.brush.copy();
    }

    public void setBrush(ItemStack stack) {
        // An empty input is stored as the shared EMPTY constant; otherwise a copy is kept, so the
        // caller's later edits to its own stack are not saved.
        this.brush = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
        setDirty();
    }

    public ItemStack getInk() {
        return this.ink.copy();
    }

    public void setInk(ItemStack stack) {
        this.ink = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
        setDirty();
    }

    /**
     * Get TalismanMakingData from the given level's data storage.
     */
    public static TalismanMakingData get(ServerLevel level) {
        DimensionDataStorage storage = level.getDataStorage();
        // The first constructor reference builds a fresh instance when nothing is stored; the
        // second loads from the stored tag.
        return storage.computeIfAbsent(
            new SavedData.Factory<>(
                TalismanMakingData::new,
                TalismanMakingData::new,
                DataFixTypes.LEVEL
            ),
            DATA_NAME
        );
    }
}
