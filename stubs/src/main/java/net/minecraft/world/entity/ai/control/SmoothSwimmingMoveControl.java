// Stand-in for net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl: a move control holding the swimmer's turn and speed limits.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * The five limits are only stored; the inherited tick does nothing, whereas the game's control
 * steers and propels the swimmer with them.
 */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }
}
