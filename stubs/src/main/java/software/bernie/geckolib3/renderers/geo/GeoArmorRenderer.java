// Stand-in for software.bernie.geckolib3.renderers.geo.GeoArmorRenderer: a humanoid armour model driven by a GeckoLib model provider; it holds the bone names, the wearer, stack and slot being rendered, and draws nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends HumanoidModel<LivingEntity> implements IGeoRenderer<T> {
    private static final java.util.Map<Class<? extends ArmorItem>, java.util.function.Supplier<? extends GeoArmorRenderer<?>>> RENDERERS = new java.util.concurrent.ConcurrentHashMap<>();

    private final AnimatedGeoModel<T> modelProvider;
    protected LivingEntity entityLiving;
    protected ItemStack itemStack;
    protected EquipmentSlot armorSlot;

    public String headBone = "armorHead";
    public String bodyBone = "armorBody";
    public String rightArmBone = "armorRightArm";
    public String leftArmBone = "armorLeftArm";
    public String rightLegBone = "armorRightLeg";
    public String leftLegBone = "armorLeftLeg";
    public String rightBootBone = "armorRightBoot";
    public String leftBootBone = "armorLeftBoot";

    /** Names the renderer that draws armour items of this class (kept; nothing is drawn here). */
    public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, java.util.function.Supplier<? extends GeoArmorRenderer<?>> renderer) {
        RENDERERS.put(itemClass, renderer);
    }

    @javax.annotation.Nullable
    public static java.util.function.Supplier<? extends GeoArmorRenderer<?>> getRenderer(Class<? extends ArmorItem> itemClass) {
        return RENDERERS.get(itemClass);
    }

    public GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
        super(new ModelPart());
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

    /** Moves each named bone to its biped part's position (bones the model lacks are skipped). */
    protected void fitToBiped() {
        fit(this.headBone, this.f_102808_);
        fit(this.bodyBone, this.f_102810_);
        fit(this.rightArmBone, this.f_102811_);
        fit(this.leftArmBone, this.f_102812_);
        fit(this.rightLegBone, this.f_102813_);
        fit(this.leftLegBone, this.f_102814_);
        fit(this.rightBootBone, this.f_102813_);
        fit(this.leftBootBone, this.f_102814_);
    }

    /**
     * Only the position is copied here; GeckoLib's version also copies the biped part's rotation
     * onto the bone.
     */
    private void fit(String boneName, ModelPart part) {
        if (boneName == null) return;
        IBone bone = this.modelProvider.getBone(boneName);
        if (bone == null) return;
        bone.setPositionX(part.f_104200_);
        bone.setPositionY(-part.f_104201_);
        bone.setPositionZ(part.f_104202_);
    }

    /** setCurrentItem: what is about to be rendered. */
    public GeoArmorRenderer<T> setCurrentItem(LivingEntity entity, ItemStack stack, EquipmentSlot slot) {
        this.entityLiving = entity;
        this.itemStack = stack;
        this.armorSlot = slot;
        return this;
    }
}
