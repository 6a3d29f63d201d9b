// Stand-in for net.minecraft.world.entity.AgeableMob: a mob with an age (negative = baby, counting up to 0; positive = breeding
// cooldown, counting down), ticked by aiStep.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    /** The baby two parents make, or null. */
    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob other) { return m_142606_(level, other); }
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }

    public int getAge() { return m_146764_(); }
    public int m_146764_() { return age; }
    public void setAge(int age) { m_146762_(age); }
    public void m_146762_(int age) {
        boolean wasBaby = isBaby();
        this.age = age;
        // Crossing age 0 only refreshes size here; Minecraft also syncs the baby flag and calls
        // ageBoundaryReached.
        if (wasBaby != isBaby()) refreshDimensions();
    }


    @Override public boolean m_6162_() { return age < 0; }

    /** Seconds of growth feeding gives a baby with the given remaining ticks. */
    public static int m_216967_(int ticksUntilAdult) { return (int) (ticksUntilAdult / 20 * 0.1F); }

    /** Grows by the given seconds (forced: also for an adult's cooldown). */
    public void ageUp(int seconds, boolean forced) { m_146740_(seconds, forced); }
    public void m_146740_(int seconds, boolean forced) {
        int old = getAge();
        int next = old + seconds * 20;
        if (next > 0) next = 0;
        if (forced || old < 0) setAge(next);
    }
    public void ageUp(int seconds) { m_146758_(seconds); }
    public void m_146758_(int seconds) { ageUp(seconds, false); }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (isAlive()) {
            if (age < 0) setAge(age + 1);
            else if (age > 0) setAge(age - 1);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putInt("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAge(tag.getInt("Age"));
    }
}
