/*
 * Lays an animated, scrolling energy texture over living entities while certain synced effects or
 * a fault field are active. Each of the three layer types first asks a texture lookup and draws
 * nothing when it returns null. Otherwise it renders its model again with a render type whose
 * texture offsets come from the entity's age plus partialTicks. Humanoid and Geo share the static
 * lookup at the bottom of the class, while HumanoidArm uses its own private lookup with a separate
 * list of effects. The two LayerDefinition constants supply inflated humanoid geometry on a 64 by
 * 64 texture.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.ability.skill.extra.SpatialDominationSkill;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Note: Model layer locations are in their specific renderers.
 */
public class ChargedLayer {
    /**
     * CubeDeformation grows each cube by 0.3 so the overlay sits just outside the body it covers;
     * the arm definition below grows by 0.5, further out.
     */
    public static final LayerDefinition CHARGED_LAYER = LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.3F), 0.0F), 64, 64);
    public static final LayerDefinition CHARGED_ARM_LAYER = LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 64);

    /**
     * This renders the effects for a humanoid model
     *
     * @param <T> The entity with this layer
     */
    public static class Humanoid<T extends LivingEntity> extends RenderLayer<T, HumanoidModel<T>> {
        public static ModelLayerLocation ENERGY_LAYER = new ModelLayerLocation(new ResourceLocation("tensura", "energy_layer"), "main");
        private final HumanoidModel<T> model;

        public Humanoid(RenderLayerParent renderer) {
            super(renderer);
            // The model is built once, in the constructor, from the layer ENERGY_LAYER names, and
            // is reused for every entity and frame.
            this.model = new HumanoidModel(Minecraft.m_91087_().m_167973_().m_171103_(ENERGY_LAYER));
        }

        @Override
        public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // This resolves to the static lookup at the bottom of ChargedLayer, so the effect
            // order there decides which overlay is shown.
            ResourceLocation chargingTexture = getChargingTexture(entity);
            if (chargingTexture == null) return;
            // time is the tick count plus partialTicks, so the offsets in getRenderType change
            // smoothly between ticks.
            float time = entity.f_19797_ + partialTicks;
            HumanoidModel<T> model = this.model();
            // The calls keep a fixed order: m_6839_ with the limb values, then the parent model's
            // m_102872_ with this model, then m_6973_ with the head angles, and only then m_7695_.
            // The 0.8 colour arguments scale red, green and blue to 80 percent at full alpha.
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
            this.m_117386_().m_102872_(model);
            VertexConsumer vertexConsumer = buffer.m_6299_(getRenderType(chargingTexture, time));
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.m_7695_(matrixStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 0.8F, 0.8F, 0.8F, 1.0F);
        }

        protected HumanoidModel<T> model() {
            return model;
        }
    }

    /**
     * This renders the effects for a geo model
     *
     * @param <P> The entity with this layer
     */
    public static class Geo<P extends LivingEntity & IAnimatable> extends GeoLayerRenderer<P> {
        public Geo(IGeoRenderer entityRendererIn) {
            super(entityRendererIn);
        }

        @Override
        public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, P entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            ResourceLocation chargingTexture = getChargingTexture(entitylivingbaseIn);
            if (chargingTexture == null) return;
            float time = entitylivingbaseIn.f_19797_ + partialTicks;
            RenderType renderType = getRenderType(chargingTexture, time);
            VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);
            // Everything between this push and the matching pop, including the slime scale, stays
            // local to this layer. The pop still runs when the model is not an AnimatedGeoModel
            // and nothing is drawn.
            matrixStackIn.m_85836_();
            //Making sure the layer is inflated a bit
            if (this.getEntityModel() instanceof AnimatedGeoModel) {
                AnimatedGeoModel<P> model = (AnimatedGeoModel<P>) this.getEntityModel();
                GeoModel geoModel = model.getModel(model.getModelResource(entitylivingbaseIn));
                // Only the children of the "body" bone change: each takes the body's hidden flag
                // and a scale of 1.1 on every axis. The body bone itself is left as it is, and a
                // model with no "body" bone goes through unchanged.
                geoModel.getBone("body").ifPresent((rootBone) -> rootBone.childBones.forEach((bone) -> {
                    bone.setHidden(rootBone.isHidden());
                    bone.setScale(1.1F, 1.1F, 1.1F);
                }));
                if (entitylivingbaseIn instanceof SlimeEntity slime) {
                    // The factor is 1 / (0.175 * getSize()): size 2 gives about 2.86 and size 4
                    // about 1.43, so larger slimes get a smaller factor.
                    float scale = 1.0f / (0.175f * slime.getSize());
                    matrixStackIn.m_85841_(scale, scale, scale);
                }
                // The geo model is drawn with the scrolling render type and a 0.5 tint, darker
                // than the 0.8 used by the humanoid layers.
                this.getRenderer().render(geoModel, entitylivingbaseIn, partialTicks, renderType, matrixStackIn, bufferIn, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 0.5f, 0.5f, 0.5f, 1.0F);
            }
            matrixStackIn.m_85849_();
        }
    }

    /**
     * This renders the effects for a humanoid model, but only for their arms and hand
     *
     * @param <T> The entity with this layer
     */
    public static class HumanoidArm<T extends LivingEntity> extends RenderLayer<T, HumanoidModel<T>> {
        public static ModelLayerLocation ENERGY_LAYER = new ModelLayerLocation(new ResourceLocation("tensura", "energy_arm_layer"), "main");
        private final HumanoidModel<T> model;

        public HumanoidArm(RenderLayerParent renderer) {
            super(renderer);
            // The anonymous subclass overrides m_5607_ to return no parts and m_5608_ to return
            // only f_102811_ and f_102812_, so those two are the only parts this model yields.
            this.model = new HumanoidModel<T>(Minecraft.m_91087_().m_167973_().m_171103_(ENERGY_LAYER)) {
                @Override
                protected Iterable<ModelPart> m_5607_() {
                    return ImmutableList.of();
                }

                @Override
                protected Iterable<ModelPart> m_5608_() {
                    return ImmutableList.of(f_102811_, f_102812_);
                }
            };
        }

        @Override
        public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // this.getChargingTexture resolves to the private lookup below, which shadows the
            // static one, so the arm overlay reacts to a different set of effects than the
            // full-body layers.
            ResourceLocation chargingTexture = this.getChargingTexture(entity);
            if (chargingTexture == null) return;
            float time = entity.f_19797_ + partialTicks;
            HumanoidModel<T> model = this.model();
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
            this.m_117386_().m_102872_(model);
            VertexConsumer vertexConsumer = buffer.m_6299_(getRenderType(chargingTexture, time));
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            model.m_7695_(matrixStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 0.8F, 0.8F, 0.8F, 1.0F);
        }

        protected HumanoidModel<T> model() {
            return model;
        }

        @Nullable
        private ResourceLocation getChargingTexture(T entity) {
            if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.SEVERANCE_BLADE.get())) {
                return new ResourceLocation("tensura", "textures/models/layer/severance.png");

            } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.HAKI_COAT.get())) {
                return new ResourceLocation("tensura", "textures/models/layer/haki_coat.png");

            } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_AURA.get())) {
                return new ResourceLocation("tensura", "textures/models/layer/magic_aura.png");

            } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.OGRE_GUILLOTINE.get())) {
                return new ResourceLocation("tensura", "textures/models/layer/guillotine.png");

            } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.AURA_SWORD.get())) {
                return new ResourceLocation("tensura", "textures/models/layer/aura.png");
            }
            return null;
        }
    }

    private static RenderType getRenderType(ResourceLocation texture, float time) {
        // Both offsets wrap with % 1.0, and the first grows twice as fast as the second. At time
        // 75 the first is 1.5 % 1 = 0.5 and the second 0.75, so they repeat every 50 and every 100
        // ticks.
        return RenderType.m_110436_(texture, time * 0.02F % 1.0F, time * 0.01F % 1.0F);
    }

    @Nullable
    private static ResourceLocation getChargingTexture(LivingEntity entity) {
        if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.LUST_EMBRACEMENT.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/lust_embracement.png");

        } else if (SpatialDominationSkill.hasFaultField(entity)) {
            return new ResourceLocation("tensura", "textures/models/layer/riptide.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAD_OGRE.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/mad_ogre.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.DRAGON_MODE.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/enchanted_yellow.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.BEAST_TRANSFORMATION.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/enchanted_blue.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.OGRE_BERSERKER.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/enchanted.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_LIGHT.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_light.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_DARKNESS.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_darkness.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_EARTH.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_earth.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_FLAME.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_flame.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_SPACE.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_space.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_WATER.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_water.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.MAGIC_WIND.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/magic_wind.png");

        } else if (TensuraEffectsCapability.hasSyncedEffect(entity, TensuraMobEffects.OPPRESSION.get())) {
            return new ResourceLocation("tensura", "textures/models/layer/oppression.png");
        }
        return null;
    }
}
