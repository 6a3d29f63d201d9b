// Stand-in for net.minecraft.nbt.NbtUtils: block states written to a tag as an id into a process-local table (there is no block registry to name them by), and read back from it.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    private static final List<BlockState> STATES = new ArrayList<>();

    public static synchronized CompoundTag writeBlockState(BlockState state) {
        int id = STATES.indexOf(state);
        if (id < 0) { STATES.add(state); id = STATES.size() - 1; }
        CompoundTag tag = new CompoundTag();
        tag.putInt("StateId", id);
        return tag;
    }

    /** The state written under this tag in this run, or null when the tag names none. */
    public static synchronized BlockState readBlockState(CompoundTag tag) {
        // The game returns air's default state here rather than null.
        if (!tag.contains("StateId", Tag.TAG_INT)) return null;
        int id = tag.getInt("StateId");
        return id >= 0 && id < STATES.size() ? STATES.get(id) : null;
    }

    public static CompoundTag m_129202_(BlockState state) { return writeBlockState(state); }

    public static BlockState m_129241_(CompoundTag tag) { return readBlockState(tag); }
}
