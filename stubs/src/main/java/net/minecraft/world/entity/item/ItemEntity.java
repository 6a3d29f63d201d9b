// Stand-in for net.minecraft.world.entity.item.ItemEntity: an item stack lying in the world, with its pick-up delay.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Unlike Minecraft, no random toss motion is given, and the pick-up delay is only stored,
     * never counted down.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(null, level);
        this.setPos(x, y, z);
        this.item = stack;
    }

    /** getItem */
    public ItemStack m_32055_() { return item; }

    public ItemStack getItem() { return m_32055_(); }

    public void setItem(ItemStack stack) { this.item = stack; }

    /** setPickUpDelay */
    public void m_32010_(int ticks) { this.pickupDelay = ticks; }
}
