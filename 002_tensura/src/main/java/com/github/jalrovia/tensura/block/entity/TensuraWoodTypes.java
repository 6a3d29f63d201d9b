/*
 * Declares two wood types, palm and sakura, created by name as static fields.
 */
package com.github.jalrovia.tensura.block.entity;

import net.minecraft.world.level.block.state.properties.WoodType;

public class TensuraWoodTypes {
    public static WoodType PALM = WoodType.create("palm");
    public static WoodType SAKURA = WoodType.create("sakura");
}
