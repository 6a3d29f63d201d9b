// Stand-in for net.minecraft.advancements.critereon.EntityPredicate: a test on an entity (here: by entity type and flags), as loot conditions use it.
package net.minecraft.advancements.critereon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityPredicate {
    public static final EntityPredicate ANY = new EntityPredicate(null, null);
    public static final EntityPredicate f_36550_ = ANY;

    @org.jetbrains.annotations.Nullable
    private final EntityType<?> type;
    @org.jetbrains.annotations.Nullable
    private final EntityFlagsPredicate flags;

    private EntityPredicate(@org.jetbrains.annotations.Nullable EntityType<?> type, @org.jetbrains.annotations.Nullable EntityFlagsPredicate flags) {
        this.type = type;
        this.flags = flags;
    }

    /**
     * Only type and flags are checked, unlike Minecraft's many fields; a null entity passes any
     * predicate with both unset, where Minecraft passes it only for ANY.
     */
    public boolean matches(Entity entity) {
        if (type != null && (entity == null || entity.getType() != type)) return false;
        return flags == null || (entity != null && flags.matches(entity));
    }

    @org.jetbrains.annotations.Nullable
    public EntityType<?> getType() { return type; }

    @org.jetbrains.annotations.Nullable
    public EntityFlagsPredicate flags() { return flags; }

    public static class Builder {
        private EntityType<?> type;
        private EntityFlagsPredicate flags;

        public static Builder entity() { return new Builder(); }
        public static Builder m_36633_() { return entity(); }

        public Builder of(EntityType<?> type) {
            this.type = type;
            return this;
        }
        public Builder m_36636_(EntityType<?> type) { return of(type); }

        /** flags */
        public Builder m_36642_(EntityFlagsPredicate flags) {
            this.flags = flags;
            return this;
        }

        public EntityPredicate build() { return new EntityPredicate(type, flags); }
        public EntityPredicate m_36662_() { return build(); }
    }
}
