// Stand-in for net.minecraft.world.damagesource.IndirectEntityDamageSource: damage by a projectile (direct) on behalf of an owner.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, @Nullable Entity owner) {
        super(msgId, direct);
        this.owner = owner;
    }

    @Override @Nullable public Entity m_7640_() { return f_19391_; }
    /**
     * With no owner, death messages name no killer; Minecraft's names the projectile.
     */
    @Override @Nullable public Entity m_7639_() { return owner; }

    @Override public String toString() { return "IndirectEntityDamageSource (" + f_19391_ + ", " + owner + ")"; }
}
