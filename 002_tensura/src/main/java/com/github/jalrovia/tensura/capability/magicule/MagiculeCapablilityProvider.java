package com.github.jalrovia.tensura.capability.magicule;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One provider per chunk; it owns that chunk's magicule data and saves it with the chunk.
 */
public class MagiculeCapablilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * One data instance per chunk provider; lookups and saves all reach this same object.
     */
    private final MagiculeChunkCapability data = new MagiculeChunkCapabilityImpl();
    /**
     * Built once, so every holder sees the same chunk data.
     */
    private final LazyOptional<MagiculeChunkCapability> lazyOptional = LazyOptional.of(() -> this.data);

    @Override
    public CompoundTag serializeNBT() {
        return this.data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.data.deserializeNBT(nbt);
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return this.getCapability(cap);
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        // Only this capability gets the data; any other gets an empty optional.
        return MagiculeChunkCapabilityImpl.CAPABILITY.orEmpty(cap, this.lazyOptional);
    }
}
