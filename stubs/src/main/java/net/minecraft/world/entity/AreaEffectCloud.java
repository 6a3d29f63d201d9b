// Stand-in for net.minecraft.world.entity.AreaEffectCloud: a lingering cloud with a radius, an optional owner and effects.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's cloud, this stub holds no effects and never shrinks or expires.
 */
public class AreaEffectCloud extends Entity {
    private float radius = 3.0F;
    @Nullable private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); }

    public float getRadius() { return radius; }
    public float m_19743_() { return getRadius(); }
    public void setRadius(float radius) { this.radius = radius; }
    public void m_19712_(float radius) { setRadius(radius); }

    @Nullable public LivingEntity getOwner() { return owner; }
    @Nullable public LivingEntity m_19749_() { return getOwner(); }
    public void setOwner(@Nullable LivingEntity owner) { this.owner = owner; }
}
