package com.github.jalrovia.tensura.core;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the level access of the anvil and smithing table menus, so a menu switch keeps the new
 * menu bound to the same block.
 */
@Mixin(ItemCombinerMenu.class)
public interface AccessorItemCombinerMenu {
    /**
     * With no name given, the accessor takes the field name from the getter, so the target field
     * must be called access.
     */
    @Accessor
    ContainerLevelAccess getAccess();
}
