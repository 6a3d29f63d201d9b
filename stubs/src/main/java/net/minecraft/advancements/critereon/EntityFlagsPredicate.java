// Stand-in for net.minecraft.advancements.critereon.EntityFlagsPredicate: a test on an entity's flags (here: on fire or not; unset means any).
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityFlagsPredicate {
    @Nullable
    private final Boolean isOnFire;

    private EntityFlagsPredicate(@Nullable Boolean isOnFire) {
        this.isOnFire = isOnFire;
    }

    /** Whether the entity must be on fire (true), must not be (false), or either (null). */
    @Nullable
    public Boolean isOnFire() { return isOnFire; }

    /**
     * Only the on-fire flag is tested here; Minecraft's predicate also tests crouching, sprinting,
     * swimming and baby.
     */
    public boolean matches(Entity entity) {
        return isOnFire == null || entity.m_6060_() == isOnFire;
    }

    public static class Builder {
        @Nullable
        private Boolean isOnFire;

        /** flags */
        public static Builder m_33713_() { return new Builder(); }

        /** setOnFire */
        public Builder m_33714_(@Nullable Boolean onFire) {
            this.isOnFire = onFire;
            return this;
        }

        /** build */
        public EntityFlagsPredicate m_33716_() { return new EntityFlagsPredicate(isOnFire); }
    }
}
