// Stand-in for net.minecraft.world.damagesource.EntityDamageSource: damage dealt directly by an entity (1.19 era).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Inherits the .player death message; Minecraft's version uses the bare key, or .item for a named
 * held item.
 */
public class EntityDamageSource extends DamageSource {
    /** The attacker. */
    public final Entity f_19391_;
    /** Reflected (thorns) damage. */
    public boolean f_19392_;

    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    public EntityDamageSource setThorns() { f_19392_ = true; return this; }

    @Override @Nullable public Entity m_7639_() { return f_19391_; }
    @Override @Nullable public Entity m_7640_() { return f_19391_; }
    @Override public boolean m_7986_() { return f_19391_ instanceof LivingEntity && !(f_19391_ instanceof Player); }
    @Override @Nullable public Vec3 m_7270_() { return f_19391_.position(); }

    @Override public String toString() { return "EntityDamageSource (" + f_19391_ + ")"; }
}
