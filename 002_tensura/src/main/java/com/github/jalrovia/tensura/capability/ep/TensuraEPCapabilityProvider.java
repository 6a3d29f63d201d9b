/*
 * Attaches one TensuraEPCapabilityStorage to its owner and keeps it for the provider's whole life.
 * Forge's save and load calls pass straight to that storage through serializeNBT and
 * deserializeNBT. Lookups of the EP capability get the same storage wrapped in a lazy optional, so
 * every caller reads and changes one shared object.
 */
package com.github.jalrovia.tensura.capability.ep;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One provider per living entity; it owns that entity's EP data and saves it with the entity.
 */
public class TensuraEPCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final ITensuraEPCapability data = new TensuraEPCapabilityStorage();
    /**
     * Built once around the field, so every successful lookup hands out the same storage object.
     */
    private final LazyOptional<ITensuraEPCapability> lazyOptional = LazyOptional.of(() -> this.data);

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
        // The side is ignored: the data is the same from every direction.
        return this.getCapability(cap);
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        // Only a request for TensuraEPCapability.CAPABILITY gets the data; any other capability
        // gets an empty optional.
        return TensuraEPCapability.CAPABILITY.orEmpty(cap, this.lazyOptional);
    }
}
