// Stand-in for net.minecraft.world.phys.EntityHitResult: a ray trace that hit an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) { this(entity, entity.position()); }

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    @Override public Type getType() { return Type.ENTITY; }

    public Entity getEntity() { return entity; }
    public Entity m_82443_() { return getEntity(); }
}
