// Stand-in for net.minecraft.world.entity.ai.control.LookControl: holds what a mob wants to look at; tick turns nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    private Entity lookAtEntity;
    private float yMaxRotSpeed;
    private float xMaxRotAngle;
    private int lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt(entity) */
    public void m_148051_(Entity entity) {
        // Fixed limits 10 and 40; the game asks the mob.
        m_24960_(entity, 10.0F, 40.0F);
    }

    /** setLookAt(entity, yMax, xMax) */
    public void m_24960_(Entity entity, float deltaYaw, float deltaPitch) {
        this.lookAtEntity = entity;
        this.yMaxRotSpeed = deltaYaw;
        this.xMaxRotAngle = deltaPitch;
        this.lookAtCooldown = 2;
    }

    /** tick: no turning here. */
    public void m_8128_() {
        if (lookAtCooldown > 0) {
            --lookAtCooldown;
        }
    }
}
