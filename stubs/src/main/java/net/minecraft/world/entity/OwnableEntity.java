// Stand-in for net.minecraft.world.entity.OwnableEntity: something with an owner, by UUID; 002 implements m_21805_, 001 calls
// getOwnerUUID (the same); getOwner looks the UUID up among the level's entities.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

public interface OwnableEntity {
    @Nullable UUID m_21805_();

    @Nullable default UUID getOwnerUUID() { return m_21805_(); }

    Level level();

    @Nullable
    default LivingEntity getOwner() {
        UUID id = getOwnerUUID();
        if (id == null || level() == null) return null;
        return level().getEntity(id) instanceof LivingEntity living ? living : null;
    }
}
