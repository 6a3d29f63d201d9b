// Stand-in for software.bernie.geckolib3.renderers.geo.GeoEntityRenderer: a GeckoLib entity renderer holding its model provider and layers; rendering draws nothing.
// It extends EntityRenderer<Entity> (not EntityRenderer<T>): the mod's subclasses declare both getTextureLocation(T) and the 1.19 m_5478_(Entity) / m_7392_(Entity, ...), which only override an EntityRenderer over Entity.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<Entity> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return this.modelProvider.getTextureResource(animatable);
    }

    /** getTextureLocation (1.19 entity-renderer name): the GeckoLib texture of the entity. */
    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((T) entity);
    }

    /** render (1.19 entity-renderer name): forwards to render(T, ...). */
    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.render((T) entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Remembers the entity being rendered; nothing is drawn. */
    public void render(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.animatable = animatable;
    }

    public final boolean addLayer(GeoLayerRenderer<T> layer) {
        return this.layerRenderers.add(layer);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0F;
    }

    public int getPackedOverlay(LivingEntity entity, float u) {
        return getOverlay(entity, u);
    }

    /**
     * The entity is ignored and false is always passed; GeckoLib instead passes whether the entity
     * is hurt or dying.
     */
    public static int getOverlay(LivingEntity entity, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(false));
    }

    @Override
    public RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.m_110473_(texture);
    }
}
