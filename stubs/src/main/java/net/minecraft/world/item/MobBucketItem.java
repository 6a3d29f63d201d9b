// Stand-in for net.minecraft.world.item.MobBucketItem: a bucket holding a mob and a fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

/**
 * No override here spawns the held mob on emptying, unlike the game's mob bucket.
 */
public class MobBucketItem extends BucketItem {
    private final Supplier<? extends EntityType<?>> entityTypeSupplier;
    private final Supplier<? extends SoundEvent> emptySoundSupplier;

    public MobBucketItem(Supplier<? extends EntityType<?>> entityType, Supplier<? extends Fluid> fluid, Supplier<? extends SoundEvent> emptySound, Properties properties) {
        super(fluid, properties);
        this.entityTypeSupplier = entityType;
        this.emptySoundSupplier = emptySound;
    }

    protected EntityType<?> getFishType() { return entityTypeSupplier.get(); }

    protected SoundEvent getEmptySound() { return emptySoundSupplier.get(); }
}
