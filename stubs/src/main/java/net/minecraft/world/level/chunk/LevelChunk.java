// Stand-in for net.minecraft.world.level.chunk.LevelChunk: a 16x16 column view of its level (blocks read through the
// level), with its sections and Forge capabilities (attached through AttachCapabilitiesEvent<LevelChunk> on first use).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class LevelChunk extends CapabilityProvider<LevelChunk> implements ChunkAccess {
    private final Level level;
    private final ChunkPos pos;
    private final LevelChunkSection[] sections;
    private boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos) {
        super(LevelChunk.class);
        this.level = level;
        this.pos = pos;
        // Unlike Minecraft's count, at least one section is made even when the level has no
        // height; e.g. min -64 and max 320 give 384 >> 4 = 24.
        int count = Math.max(1, (level.m_151558_() - level.m_141937_()) >> 4);
        this.sections = new LevelChunkSection[count];
        for (int i = 0; i < count; i++) sections[i] = new LevelChunkSection(level.m_204166_(new BlockPos(pos.m_45604_(), level.m_141937_() + i * 16, pos.m_45605_())));
    }

    public Level m_62953_() { return level; }

    public Level getLevel() { return m_62953_(); }

    @Override
    public ChunkPos m_7697_() { return pos; }

    public LevelChunkSection[] m_7103_() { return sections; }

    public LevelChunkSection[] getSections() { return m_7103_(); }

    public void m_8092_(boolean unsaved) { this.unsaved = unsaved; }

    public void setUnsaved(boolean unsaved) { m_8092_(unsaved); }

    public boolean m_6344_() { return unsaved; }

    @Override
    public BlockState m_8055_(BlockPos p) { return level.m_8055_(p); }

    @Override
    public BlockEntity m_7702_(BlockPos p) { return level.m_7702_(p); }

    @Override
    public FluidState m_6425_(BlockPos p) { return level.m_6425_(p); }
}
