// Stand-in for net.minecraft.world.item.DyeableHorseArmorItem: horse armour whose colour is kept in the tag.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class DyeableHorseArmorItem extends HorseArmorItem implements DyeableLeatherItem {
    public DyeableHorseArmorItem(int protection, ResourceLocation texture, Properties properties) {
        super(protection, texture, properties);
    }
}
