// Stand-in for net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl: a look control with a max yaw change for swimmers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
        super(mob);
        // Never read; the game clamps head yaw with it.
        this.maxYRotFromCenter = maxYRotFromCenter;
    }
}
