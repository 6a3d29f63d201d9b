// Stand-in for net.minecraft.world.item.BucketItem: a bucket holding a fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

/**
 * The fluid is never placed: emptyContents stays false, unlike Minecraft.
 */
public class BucketItem extends Item implements DispensibleContainerItem {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluidSupplier = fluid;
    }

    public Fluid getFluid() { return fluidSupplier.get(); }

    /** What is left in hand after emptying: the same stack for creative players, else an empty bucket. */
    public static ItemStack getEmptySuccessItem(ItemStack stack, Player player) { return m_40699_(stack, player); }
    public static ItemStack m_40699_(ItemStack stack, Player player) {
        return player != null && player.getAbilities().instabuild ? stack : new ItemStack(Items.f_42446_);
    }
}
