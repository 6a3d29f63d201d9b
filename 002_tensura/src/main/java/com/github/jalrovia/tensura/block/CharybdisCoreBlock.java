package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.block.entity.CharybdisCoreBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;

import org.jetbrains.annotations.Nullable;

/**
 * The Charybdis core. Its block entity collects EP from deaths nearby while MODE is INACTIVE and
 * switches MODE to ACTIVE once the configured amount is reached.
 */
public class CharybdisCoreBlock extends BaseEntityBlock {
    /**
     * Reuses the vanilla sculk sensor phase enum, so INACTIVE, ACTIVE and COOLDOWN are the modes a
     * state can hold.
     */
    public static final EnumProperty<SculkSensorPhase> MODE = EnumProperty.m_61587_("mode", SculkSensorPhase.class);

    public CharybdisCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A placed core starts out collecting.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MODE, SculkSensorPhase.INACTIVE));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // MODE must be declared here, or setting it in the constructor's default state fails.
        builder.m_61104_(new Property[]{MODE});
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every state gets a block entity, whatever its mode.
        return new CharybdisCoreBlockEntity(pos, state);
    }

    /**
     * BaseEntityBlock is invisible by default, so MODEL is needed for the block model to render.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
