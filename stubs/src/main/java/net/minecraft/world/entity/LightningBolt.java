// Stand-in for net.minecraft.world.entity.LightningBolt: a lightning strike entity that lasts a few ticks (its visual/fire effects are not simulated).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    /** life: ticks left; the bolt is removed once it drops below zero. */
    protected int f_20860_ = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        --this.f_20860_;
        if (this.f_20860_ < 0) this.discard();
    }
}
