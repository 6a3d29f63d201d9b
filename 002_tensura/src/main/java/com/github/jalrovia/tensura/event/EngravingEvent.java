package com.github.jalrovia.tensura.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted on the Forge bus before a random engraving is put on a stack. Cancelling it keeps the
 * stack as it is; listeners may replace the engraving and its level.
 */
@Cancelable
public class EngravingEvent extends LivingEvent {
    /**
     * Final, so listeners can change the engraving and its level but never the stack it goes on.
     */
    private final ItemStack stack;
    /**
     * Not final, so listeners may replace it. The poster must read getEnchantment and getLevel
     * back after posting.
     */
    private Enchantment enchantment;
    private int level;

    public EngravingEvent(ItemStack stack, LivingEntity entity, Enchantment enchantment, int level) {
        super(entity);
        this.stack = stack;
        this.enchantment = enchantment;
        this.level = level;
    }

    public ItemStack getStack() {
        return stack;
    }

    public Enchantment getEnchantment() {
        return enchantment;
    }

    public int getLevel() {
        return level;
    }

    public void setEnchantment(Enchantment enchantment) {
        this.enchantment = enchantment;
    }

    /**
     * No range check is made here, so a listener may set any level.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
