// Stand-in for net.minecraft.advancements.critereon.EntityPredicate: a test on an entity (here: by entity type), as loot conditions use it.
package net.minecraft.advancements.critereon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityPredicate {
    public static final EntityPredicate ANY = new EntityPredicate(null);
    public static final EntityPredicate f_36550_ = ANY;

    @org.jetbrains.annotations.Nullable
    private final EntityType<?> type;

    private EntityPredicate(@org.jetbrains.annotations.Nullable EntityType<?> type) {
        this.type = type;
    }

    public boolean matches(Entity entity) {
        return type == null || (entity != null && entity.getType() == type);
    }

    @org.jetbrains.annotations.Nullable
    public EntityType<?> getType() { return type; }

    public static class Builder {
        private EntityType<?> type;

        public static Builder entity() { return new Builder(); }
        public static Builder m_36633_() { return entity(); }

        public Builder of(EntityType<?> type) {
            this.type = type;
            return this;
        }
        public Builder m_36636_(EntityType<?> type) { return of(type); }

        public EntityPredicate build() { return new EntityPredicate(type); }
        public EntityPredicate m_36662_() { return build(); }
    }
}
