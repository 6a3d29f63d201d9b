/*
 * Holds one TensuraSkillCapability for an attached player, answers capability queries only for
 * TensuraSkillCapability.CAPABILITY, and hands save and load straight to that instance.
 */
package com.github.jalrovia.tensura.capability.skill;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TensuraSkillCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final ITensuraSkillCapability data = new TensuraSkillCapability();

    /**
     * Built once over the same data, so every lookup gets the same instance.
     */
    private final LazyOptional<ITensuraSkillCapability> lazyOptional = LazyOptional.of(() -> data);

    @Override
    public CompoundTag serializeNBT() {
        return (CompoundTag) data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        data.deserializeNBT(nbt);
    }

    /**
     * The side is ignored, so every direction returns the same capability.
     */
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return getCapability(cap);
    }

    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        return TensuraSkillCapability.CAPABILITY.orEmpty(cap, lazyOptional);
    }
}
