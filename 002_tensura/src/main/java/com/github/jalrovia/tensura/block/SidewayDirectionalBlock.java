/*
 * Directional block that stores a single facing in f_52588_. On placement the facing is set to the
 * opposite of context.m_8125_(), and rotation and mirroring transform it. Both material
 * constructors default to NORTH, while the Properties constructor defaults to UP.
 */
package com.github.jalrovia.tensura.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;

public class SidewayDirectionalBlock extends DirectionalBlock {
    public SidewayDirectionalBlock(Material material) {
        // An identity customiser builds the properties from the material alone.
        this(material, (properties) -> {
            return properties;
        });
    }

    public SidewayDirectionalBlock(Material material, SimpleBlock.BlockProperties properties) {
        // properties.create receives the material-based Properties, and what it returns is passed
        // to the superclass.
        super(properties.create(BlockBehaviour.Properties.m_60939_(material)));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.NORTH));
    }

    public SidewayDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Unlike the material constructors, this one defaults to UP.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.UP));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{f_52588_});
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return (BlockState)state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation by mirror.m_54846_ and then applied to the whole
        // state through m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_52588_)));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return (BlockState)this.m_49966_().m_61124_(f_52588_, context.m_8125_().m_122424_());
    }
}
