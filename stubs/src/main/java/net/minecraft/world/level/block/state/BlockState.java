// Stand-in for net.minecraft.world.level.block.state.BlockState: a block with a map of property values; states are
// canonical per block (see StateDefinition), so == compares them. Behaviour questions are passed to the block.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() { return owner; }

    public Block getBlock() { return m_60734_(); }

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    public boolean hasProperty(Property<?> property) { return m_61138_(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) { return m_61143_(property); }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        if (value.equals(values.get(property))) return this;
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return definition.state(next);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) { return m_61124_(property, value); }

    public Map<Property<?>, Comparable<?>> m_61148_() { return values; }

    public boolean m_60713_(Block block) { return owner == block; }

    public boolean is(Block block) { return m_60713_(block); }

    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }

    public boolean is(TagKey<Block> tag) { return m_204336_(tag); }

    public boolean m_60795_() { return owner.isAirBlock(); }

    public boolean isAir() { return m_60795_(); }

    public Material m_60767_() { return owner.material(); }

    public FluidState m_60819_() { return owner.m_5888_(this); }

    public FluidState getFluidState() { return m_60819_(); }

    public boolean m_155947_() { return owner instanceof EntityBlock; }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    public boolean m_60629_(BlockPlaceContext context) { return owner.m_6864_(this, context); }

    public boolean canBeReplaced(BlockPlaceContext context) { return owner.canBeReplaced(this, context); }

    public List<ItemStack> m_60724_(LootContext.Builder builder) { return owner.m_7381_(this, builder); }

    /**
     * Passes null as the collision context, where Minecraft's two-argument shape call passes an
     * empty context, so a block whose shape reads the context gets null here.
     */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, null); }

    /** A full, opaque block (no shapes here: air and non-occluding blocks are not). */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return !m_60795_() && owner.canOcclude(); }

    /** Whether the face is solid enough to hold things (no shapes here: any non-air block that blocks motion). */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return !m_60795_() && owner.hasCollision(); }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return owner.getSoundType(this, level, pos, entity); }

    public boolean canBeHydrated(BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        return owner.canBeHydrated(this, level, pos, fluid, fluidPos);
    }

    /** Neighbour shape updates do nothing here (no shape-dependent blocks react). */
    public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) {
    }

    @Override
    public String toString() {
        return "Block{" + owner + "}" + (values.isEmpty() ? "" : values.toString());
    }
}
