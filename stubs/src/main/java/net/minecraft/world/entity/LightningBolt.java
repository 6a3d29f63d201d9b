// Stand-in for net.minecraft.world.entity.LightningBolt: a lightning strike entity (its visual/fire effects are not simulated).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
}
