/*
 * Draws a spinning high-quality magic crystal just outside the facing side of an enabled magic
 * engine. Each frame, the renderer reads ENABLED and FACING from the block state. It then pushes a
 * pose, moves to a point beyond that face, halves the scale, turns to the facing, spins, renders
 * the item and pops the pose. The spin counter lives on the block entity and is advanced by this
 * renderer.
 */
package com.github.jalrovia.tensura.block.client;

import com.github.jalrovia.tensura.block.MagicEngineBlock;
import com.github.jalrovia.tensura.block.entity.MagicEngineBlockEntity;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class MagicEngineBlockEntityRenderer implements BlockEntityRenderer<MagicEngineBlockEntity> {
    public MagicEngineBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(MagicEngineBlockEntity blockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        // A disabled engine draws nothing, and no pose is pushed, so the stack stays balanced.
        if (!blockEntity.m_58900_().m_61143_(MagicEngineBlock.ENABLED))
            return;

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        ItemStack itemStack = new ItemStack(TensuraMobDropItems.HIGH_QUALITY_MAGIC_CRYSTAL.get());
        pPoseStack.m_85836_();
        Direction direction = blockEntity.m_58900_().m_61143_(MagicEngineBlock.FACING);
        // The offset centres the crystal on two axes and places it 0.3 blocks past the facing
        // face. NORTH, for example, gives z = -0.3, just in front of the face at z = 0.
        Vec3 offset = getRotationOffset(direction);
        pPoseStack.m_85837_(offset.m_7096_(), offset.m_7098_(), offset.m_7094_());
        // The scale comes after the translation, so the offset stays in whole-block units.
        pPoseStack.m_85841_(0.5F, 0.5F, 0.5F);
        pPoseStack.m_85845_(direction.m_122406_());
        // The spin counter goes up once per render call. For example, with spin at 100 and
        // pPartialTick at 0.5, the angle is 100.5 / 20 - 45 = -39.975.
        pPoseStack.m_85845_(Vector3f.f_122225_.m_122270_((float) (blockEntity.spin++ + pPartialTick) / 20.0F - 45F));
        itemRenderer.m_174269_(itemStack, ItemTransforms.TransformType.HEAD, 15728880, OverlayTexture.f_118083_, pPoseStack, pBufferSource, 1);
        pPoseStack.m_85849_();
    }

    private Vec3 getRotationOffset(Direction direction) {
        return switch (direction) {
            case NORTH -> new Vec3(0.5, 0.5, -0.3);
            case SOUTH -> new Vec3(0.5, 0.5, 1.3);
            case WEST -> new Vec3(-0.3, 0.5, 0.5);
            case EAST -> new Vec3(1.3, 0.5, 0.5);
            case UP -> new Vec3(0.5, 1.3, 0.5);
            case DOWN -> new Vec3(0.5, -0.3, 0.5);
        };
    }
}
