/*
 * Gives each attached player its own SmithingCapability instance and exposes it to Forge's
 * capability lookup and save system. Saving and loading pass straight through to that instance. A
 * lookup gets the shared LazyOptional only when it asks for SmithingCapability.CAPABILITY, and an
 * empty one otherwise.
 */
package com.github.jalrovia.tensura.capability.smithing;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SmithingCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final ISmithingCapability data = new SmithingCapability();
    /**
     * Built once in the constructor, so every lookup returns the same wrapper around the same
     * data.
     */
    private final LazyOptional<ISmithingCapability> lazyOptional;

    public SmithingCapabilityProvider() {
        this.lazyOptional = LazyOptional.of(() -> {
            return this.data;
        });
    }

    public CompoundTag serializeNBT() {
        return (CompoundTag)this.data.serializeNBT();
    }

    public void deserializeNBT(CompoundTag nbt) {
        this.data.deserializeNBT(nbt);
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored, so every direction sees the same data.
        return this.getCapability(cap);
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        return SmithingCapability.CAPABILITY.orEmpty(cap, this.lazyOptional);
    }
}
