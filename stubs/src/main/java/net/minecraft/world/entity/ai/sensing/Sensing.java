// Stand-in for net.minecraft.world.entity.ai.sensing.Sensing: a mob's line-of-sight check on other entities (asked of the mob each time; nothing is cached).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight */
    public boolean m_148306_(Entity entity) {
        return mob.m_142582_(entity);
    }
}
