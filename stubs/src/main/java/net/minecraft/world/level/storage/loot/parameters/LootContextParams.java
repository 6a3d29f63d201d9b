// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParams: the parameter keys the sources name.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Only origin and tool are defined; Minecraft has many more keys.
 */
public class LootContextParams {
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>(new ResourceLocation("minecraft", "origin"));
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>(new ResourceLocation("minecraft", "tool"));
    public static final LootContextParam<Vec3> ORIGIN = f_81460_;
    public static final LootContextParam<ItemStack> TOOL = f_81463_;
}
