/*
 * Renders the orc-disaster head through GeckoLib, adding custom rotation for floor-placed heads.
 * m_6922_ stores the tile's rotation value, level and position in fields before handing off to the
 * superclass. The superclass then calls rotateBlock, which reads those fields, so the two must run
 * in that order.
 */
package com.github.jalrovia.tensura.block.client;

import com.github.jalrovia.tensura.block.entity.OrcDisasterHeadBlockEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class OrcDisasterHeadRenderer extends GeoBlockRenderer<OrcDisasterHeadBlockEntity> {
    private Integer rotation = 0;
    private Level level;
    private BlockPos blockPos;

    public OrcDisasterHeadRenderer(BlockEntityRendererProvider.Context rendererProvider) {
        super(rendererProvider, new OrcDisasterHeadModel());
    }

    @Override
    public void m_6922_(BlockEntity tile, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.rotation = tile.m_58900_().m_61143_(BlockStateProperties.f_61390_);
        this.level = tile.m_58904_();
        this.blockPos = tile.m_58899_();
        super.m_6922_(tile, partialTicks, poseStack, bufferSource, packedLight, packedOverlay);
    }

    @Override
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
        // Heads with no level, or a position that no longer holds ORC_DISASTER_HEAD, get no
        // rotation at all.
        if (this.level == null || this.level.m_8055_(this.blockPos).m_60734_() != TensuraBlocks.ORC_DISASTER_HEAD.get())
            return;

        if (facing == Direction.UP || facing == Direction.DOWN) {
            // Floor placement: turn by the 16-step rotation value
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float) (int)this.rotation * 22.5F * -1.0F));
            // Lowers the head slightly, by 0.01 block, onto the floor.
            poseStack.m_85837_(0.0D, -0.01D, 0.0D);
        } else {
            super.rotateBlock(facing, poseStack);
            // After the standard wall rotation, the head is shifted up and along z by 0.2 block
            // each.
            poseStack.m_85837_(0.0D, 0.2D, 0.2D);
        }
    }
}
