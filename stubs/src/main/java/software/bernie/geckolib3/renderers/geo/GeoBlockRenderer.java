// Stand-in for software.bernie.geckolib3.renderers.geo.GeoBlockRenderer: a GeckoLib block-entity renderer holding its model provider; renders nothing.
// Implements BlockEntityRenderer<BlockEntity> (not <T>): the mod's subclass overrides m_6922_(BlockEntity, ...).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockRenderer<T extends BlockEntity & IAnimatable> implements BlockEntityRenderer<BlockEntity>, IGeoRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context rendererProvider, AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /** render: a block entity of this renderer's type is rotated to its facing; nothing is drawn. */
    @Override
    public void m_6922_(BlockEntity tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return this.modelProvider.getTextureResource(animatable);
    }

    /**
     * Does nothing here; GeckoLib turns the pose stack to face the given direction.
     */
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
    }
}
