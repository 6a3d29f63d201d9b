// Stand-in for net.minecraft.world.level.block.entity.BlockEntity: per-position block data with its type, position,
// state and level. Saving/loading runs through both eras: the named (001) methods call the obfuscated (002) ones.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected Level level;
    protected final BlockPos f_58858_;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected boolean f_58859_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.worldPosition = f_58858_;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }

    public BlockEntityType<?> getType() { return m_58903_(); }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockPos getBlockPos() { return m_58899_(); }

    public BlockState m_58900_() { return blockState; }

    public BlockState getBlockState() { return m_58900_(); }

    public void m_155250_(BlockState state) { this.blockState = state; }

    public Level m_58904_() { return f_58857_; }

    public Level getLevel() { return m_58904_(); }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
        this.level = level;
    }

    public boolean m_58898_() { return f_58857_ != null; }

    public boolean m_58901_() { return f_58859_; }

    public boolean isRemoved() { return m_58901_(); }

    public void m_7651_() { this.f_58859_ = true; }

    public void m_6339_() { this.f_58859_ = false; }

    /** Marks the data changed (nothing is saved to disk here). */
    public void m_6596_() {
    }

    /**
     * Does nothing here. In Minecraft, once a level is set, this marks the chunk unsaved and
     * updates comparator output.
     */
    public void setChanged() { m_6596_(); }

    protected void m_183515_(CompoundTag tag) {
    }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        m_183515_(tag);
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        m_142466_(tag);
    }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, null);
        return tag;
    }

    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { return m_187482_(); }

    public void load(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    public Packet<ClientGamePacketListener> m_58483_() { return null; }
}
