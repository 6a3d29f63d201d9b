// Stand-in for net.minecraft.world.entity.LightningBolt: a lightning strike entity that strikes the entities around it on its first tick (their thunder hit) and lasts a few ticks (its visual/fire effects are not simulated).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    /** life: ticks left; the bolt is removed once it drops below zero. */
    protected int f_20860_ = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Hits once; Minecraft's bolt hits every tick while life stays non-negative.
        if (this.f_20860_ == 2 && this.level() instanceof ServerLevel level) {
            AABB box = new AABB(getX() - 3.0, getY() - 3.0, getZ() - 3.0, getX() + 3.0, getY() + 9.0, getZ() + 3.0);
            for (Entity entity : level.m_6249_(this, box, Entity::isAlive)) entity.m_8038_(level, this);
        }
        --this.f_20860_;
        if (this.f_20860_ < 0) this.discard();
    }
}
