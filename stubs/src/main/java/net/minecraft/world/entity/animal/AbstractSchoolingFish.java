// Stand-in for net.minecraft.world.entity.animal.AbstractSchoolingFish: a fish that swims in schools and can be bucketed (the from-bucket flag is its state).
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractSchoolingFish extends WaterAnimal implements Bucketable {
    private boolean fromBucket;

    protected AbstractSchoolingFish(EntityType<? extends AbstractSchoolingFish> type, Level level) {
        super(type, level);
    }

    /** getMaxSchoolSize */
    public int m_6031_() { return 4; }

    /** canRandomSwim */
    protected boolean m_8028_() { return true; }

    /** getFlopSound */
    @Nullable
    protected SoundEvent m_5699_() { return null; }

    @Override
    public void m_27497_(boolean fromBucket) { this.fromBucket = fromBucket; }

    /**
     * Reads nothing from the tag; Minecraft's restores the fish's name and health from it.
     */
    @Override
    public void m_142278_(CompoundTag tag) {}

    @Override
    public ItemStack m_28282_() { return ItemStack.EMPTY; }
}
