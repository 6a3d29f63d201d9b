package com.github.jalrovia.tensura.capability.magicule;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * The interface defining the Magicule capability. If you want to define custom behaviour for the magicule data or how modifiers get
 * removed, make sure to make a capability that extends {@link net.minecraftforge.common.capabilities.ICapabilityProvider} and this interface.<br>
 * Then register it using a event bus like the {@link net.minecraftforge.eventbus.api.SubscribeEvent} and {@link net.minecraftforge.event.AttachCapabilitiesEvent}.<br>
 * <br>
 * If you don't do this, you won't be able to attach data to Chunks.
 */
public interface MagiculeChunkCapability extends INBTSerializable<CompoundTag> {
    /**
     * Sends this chunk's serialized magicule state to the given player only.
     */
    void sync(ServerPlayer player);

    double getMaxMagicule();

    double getRegenerationRate();

    double getMagicule();

    /**
     * Value at a position, which can differ from the chunk-wide value once per-position modifiers
     * are applied.
     */
    double getMagicule(BlockPos pos);

    double getMaxMagicule(BlockPos pos);

    /**
     * Returns false when nothing was taken.
     */
    boolean consumeMagicule(BlockPos pos, double amount);
}
