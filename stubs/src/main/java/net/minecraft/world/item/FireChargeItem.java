// Stand-in for net.minecraft.world.item.FireChargeItem: the fire charge item.
package net.minecraft.world.item;

/**
 * This stub has no useOn, so nothing is lit, unlike Minecraft.
 */
public class FireChargeItem extends Item {
    public FireChargeItem(Properties properties) {
        super(properties);
    }
}
