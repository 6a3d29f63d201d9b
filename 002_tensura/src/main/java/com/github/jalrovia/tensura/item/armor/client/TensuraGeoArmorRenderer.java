/*
 * A GeckoLib armor renderer base that maps each armor slot to a fixed bone name and moves those
 * bones onto the wearer every time fitToBiped runs. The constructor assigns the names, and
 * fitToBiped uses them to look bones up in the model that the subclass passes in. The mask
 * renderers only supply a model, so their geo files are searched for these exact bone names.
 */
package com.github.jalrovia.tensura.item.armor.client;

import net.minecraft.world.item.ArmorItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class TensuraGeoArmorRenderer<T extends ArmorItem & IAnimatable> extends GeoArmorRenderer<T> {

    public TensuraGeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
        // These are the bone names that fitToBiped looks up; it skips any slot whose name is null.
        this.headBone = "armorHead";
        this.bodyBone = "armorBody";
        // The right-arm slot gets the bone named armorLeftArm and the left-arm slot gets
        // armorRightArm. The fitToBiped offsets for each slot therefore land on the bone with the
        // opposite side's name.
        this.rightArmBone = "armorLeftArm";
        this.leftArmBone = "armorRightArm";
        this.rightLegBone = "armorRightLeg";
        this.leftLegBone = "armorLeftLeg";
        this.rightBootBone = "armorRightBoot";
        this.leftBootBone = "armorLeftBoot";
    }

    @Override
    protected void fitToBiped(){
        // The custom placement runs only when entityLiving implements IAnimatable. Any other
        // wearer falls through to GeckoLib's own fitToBiped at the end.
        if(this.entityLiving instanceof IAnimatable){
            if(this.headBone != null){
                IBone headBone = this.getGeoModelProvider().getBone(this.headBone);
                // Each bone copies the three coordinates of its matching part field, and the
                // second coordinate is negated. For example, a value of 3 gives a bone Y of -3.
                headBone.setPositionX(this.f_102808_.f_104200_);
                headBone.setPositionY(-this.f_102808_.f_104201_);
                headBone.setPositionZ(this.f_102808_.f_104202_);
            }
            if(this.bodyBone != null){
                IBone bodyBone = this.getGeoModelProvider().getBone(this.bodyBone);
                bodyBone.setPositionX(this.f_102810_.f_104200_);
                bodyBone.setPositionY(-this.f_102810_.f_104201_);
                bodyBone.setPositionZ(this.f_102810_.f_104202_);
            }
            if(this.rightArmBone != null){
                IBone rightArmBone = this.getGeoModelProvider().getBone(this.rightArmBone);
                // Arm bones move 5 sideways (+5 for the right slot, -5 for the left) and get 2
                // added on Y. For example, f_104200_ = -5 and f_104201_ = 2 put the right-slot
                // bone at X 0, Y 0.
                rightArmBone.setPositionX(this.f_102811_.f_104200_ + 5);
                rightArmBone.setPositionY(2 - this.f_102811_.f_104201_);
                rightArmBone.setPositionZ(this.f_102811_.f_104202_);
            }
            if(this.leftArmBone != null){
                IBone leftArmBone = this.getGeoModelProvider().getBone(this.leftArmBone);
                leftArmBone.setPositionX(this.f_102812_.f_104200_ - 5);
                leftArmBone.setPositionY(2 - this.f_102812_.f_104201_);
                leftArmBone.setPositionZ(this.f_102812_.f_104202_);
            }
            if(this.rightLegBone != null){
                IBone rightLegBone = this.getGeoModelProvider().getBone(this.rightLegBone);
                rightLegBone.setPositionX(this.f_102813_.f_104200_ + 2);
                rightLegBone.setPositionY(12 - this.f_102813_.f_104201_);
                rightLegBone.setPositionZ(this.f_102813_.f_104202_);
                // A boot bone reuses its leg's field and offsets, so it is placed only when the
                // leg slot is set. With f_104201_ = 12, both bones end at Y 0.
                if(this.rightBootBone != null){
                    IBone rightBootBone = this.getGeoModelProvider().getBone(this.rightBootBone);
                    rightBootBone.setPositionX(this.f_102813_.f_104200_ + 2);
                    rightBootBone.setPositionY(12 - this.f_102813_.f_104201_);
                    rightBootBone.setPositionZ(this.f_102813_.f_104202_);
                }
            }
            if(this.leftLegBone != null){
                IBone leftLegBone = this.getGeoModelProvider().getBone(this.leftLegBone);
                leftLegBone.setPositionX(this.f_102814_.f_104200_ - 2);
                leftLegBone.setPositionY(12 - this.f_102814_.f_104201_);
                leftLegBone.setPositionZ(this.f_102814_.f_104202_);
                if(this.leftBootBone != null){
                    IBone leftBootBone = this.getGeoModelProvider().getBone(this.leftBootBone);
                    leftBootBone.setPositionX(this.f_102814_.f_104200_ - 2);
                    leftBootBone.setPositionY(12 - this.f_102814_.f_104201_);
                    leftBootBone.setPositionZ(this.f_102814_.f_104202_);
                }
            }
        } else super.fitToBiped();
    }
}
