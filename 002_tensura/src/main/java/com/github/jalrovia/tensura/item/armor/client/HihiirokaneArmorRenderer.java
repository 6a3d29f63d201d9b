/*
 * Renders hihiirokane armor through the shared Tensura base but picks its texture per item stack
 * instead of always taking the model's.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HihiirokaneArmorItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class HihiirokaneArmorRenderer extends TensuraGeoArmorRenderer<HihiirokaneArmorItem> {

    public HihiirokaneArmorRenderer() {
        super(new HihiirokaneArmorModel());
    }

    @Override
    public ResourceLocation getTextureLocation(HihiirokaneArmorItem animatable) {
        if (this.itemStack != null) {
            CompoundTag tag = this.itemStack.m_41783_();
            // Layer_1 is used only when the stack and its tag exist, m_128403_ holds for
            // OwnerUUID, and m_128471_ is false for Activated; anything else falls back to
            // layer_0.
            if (tag != null && tag.m_128403_("OwnerUUID") && !tag.m_128471_("Activated")) return new ResourceLocation("tensura", "textures/models/armor/hihiirokane_layer_1.png");
        }

        return this.getGeoModelProvider().getTextureResource(animatable);
    }
}
