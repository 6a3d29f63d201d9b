// Stand-in for net.minecraft.world.entity.animal.Bucketable: a mob that can be caught in a bucket and restored from its bucket's data.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    /** setFromBucket */
    void m_27497_(boolean fromBucket);

    /** loadFromBucketTag */
    void m_142278_(CompoundTag tag);

    /** getBucketItemStack */
    ItemStack m_28282_();
}
