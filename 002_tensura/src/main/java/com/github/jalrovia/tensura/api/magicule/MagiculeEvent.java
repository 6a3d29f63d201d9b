package com.github.jalrovia.tensura.api.magicule;

import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired on the Forge bus by a chunk's magicule capability. Every kind carries the chunk, its level
 * and the capability.
 */
public class MagiculeEvent extends Event {
    public final LevelChunk chunk;
    public final Level level;
    public final MagiculeChunkCapability capability;

    /**
     * The chunk must not be null: the level is read from it at once.
     */
    public MagiculeEvent(LevelChunk chunk, MagiculeChunkCapability capability) {
        this.chunk = chunk;
        this.level = chunk.m_62953_();
        this.capability = capability;
    }

    /**
     * Fired when a chunk is set up. Both values start at the capability's base values; listeners
     * replace them, and the chunk keeps what they hold after the post.
     */
    public static class Initialization extends MagiculeEvent {
        private double newMaxMagicule;
        private double newRegenerationRate;

        public Initialization(LevelChunk chunk, MagiculeChunkCapability capability) {
            super(chunk, capability);
            // Seeded from the capability, so a post in which no listener sets anything leaves the
            // chunk's values as they were.
            this.newMaxMagicule = capability.getMaxMagicule();
            this.newRegenerationRate = capability.getRegenerationRate();
        }

        public double getNewMaxMagicule() {
            return this.newMaxMagicule;
        }

        public void setNewMaxMagicule(double newMaxMagicule) {
            this.newMaxMagicule = newMaxMagicule;
        }

        public double getNewRegenerationRate() {
            return this.newRegenerationRate;
        }

        public void setNewRegenerationRate(double newRegenerationRate) {
            this.newRegenerationRate = newRegenerationRate;
        }
    }

    /**
     * Fired each tick while a chunk is not full. The new amount is the current one plus the
     * regeneration rate, never above the maximum; for example 990 of 1000 at rate 25 gives 1000.
     * Cancelling keeps the current amount.
     */
    @Cancelable
    public static class Regeneration extends MagiculeEvent {
        /**
         * Final with no setter: a listener can only accept this amount or cancel.
         */
        private final double newMagicule;

        public Regeneration(LevelChunk chunk, MagiculeChunkCapability capability) {
            super(chunk, capability);
            this.newMagicule = Math.min(capability.getMaxMagicule(), capability.getMagicule() + capability.getRegenerationRate());
        }

        public double getNewMagicule() {
            return this.newMagicule;
        }
    }

    /**
     * Fired when a position's modifiers are looked up. Listeners add to the list; it starts empty,
     * so a position nobody modifies keeps the chunk's values.
     */
    public static class RegisterModifier extends MagiculeEvent {
        public final BlockPos position;
        /**
         * A fresh list for each event; listeners add to it directly.
         */
        private final List<MagiculeModifier> modifiers = new ArrayList<>();

        public RegisterModifier(LevelChunk chunk, MagiculeChunkCapability capability, BlockPos position) {
            super(chunk, capability);
            this.position = position;
        }

        /**
         * Returns the live list, not a copy; adding to it is how a listener registers a modifier.
         */
        public List<MagiculeModifier> getModifiers() {
            return this.modifiers;
        }
    }

    /**
     * Fired before magicule is taken at a position. Listeners may change the amount, or cancel to
     * take nothing.
     */
    @Cancelable
    public static class Consume extends MagiculeEvent {
        public final BlockPos position;
        /**
         * No bound is applied here; a listener may set any value, including zero.
         */
        private double amount;

        public Consume(LevelChunk chunk, MagiculeChunkCapability capability, BlockPos position, double amount) {
            super(chunk, capability);
            this.position = position;
            this.amount = amount;
        }

        public double getAmount() {
            return this.amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
