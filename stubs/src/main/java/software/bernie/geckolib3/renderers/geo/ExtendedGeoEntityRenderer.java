// Stand-in for software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer: a GeckoLib entity renderer with hooks for items, armour and blocks on bones (asked nothing here; defaults return nothing).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T> {
    protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager, modelProvider);
    }

    protected boolean isArmorBone(GeoBone bone) {
        return bone.getName().startsWith("armor");
    }

    /**
     * These hooks are concrete here and return null or do nothing, while GeckoLib declares the
     * texture, held item, camera transform, held block and pre and post render hooks abstract, so
     * subclasses there must supply them.
     */
    protected ResourceLocation getTextureForBone(String boneName, T animatable) {
        return null;
    }

    protected ItemStack getHeldItemForBone(String boneName, T animatable) {
        return null;
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack stack, String boneName) {
        return ItemTransforms.TransformType.NONE;
    }

    protected BlockState getHeldBlockForBone(String boneName, T animatable) {
        return null;
    }

    protected void preRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T animatable, IBone bone) {
    }

    protected void preRenderBlock(PoseStack poseStack, BlockState state, String boneName, T animatable) {
    }

    protected void postRenderItem(PoseStack poseStack, ItemStack stack, String boneName, T animatable, IBone bone) {
    }

    protected void postRenderBlock(PoseStack poseStack, BlockState state, String boneName, T animatable) {
    }

    protected ItemStack getArmorForBone(String boneName, T animatable) {
        return null;
    }

    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, T animatable) {
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }
}
