// Stand-in for net.minecraft.world.entity.ai.control.MoveControl: holds a mob's wanted position, speed and operation; tick moves nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected MoveControl.Operation f_24981_ = MoveControl.Operation.WAIT;

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** getSpeedModifier */
    public double m_24999_() { return f_24978_; }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        if (f_24981_ != MoveControl.Operation.JUMPING) {
            f_24981_ = MoveControl.Operation.MOVE_TO;
        }
    }

    /** rotlerp: turns from current towards target by at most maxChange degrees; the result is kept within 0..360. */
    protected float m_24991_(float current, float target, float maxChange) {
        float diff = (target - current) % 360.0F;
        if (diff >= 180.0F) diff -= 360.0F;
        if (diff < -180.0F) diff += 360.0F;
        diff = Math.max(-maxChange, Math.min(maxChange, diff));
        float result = current + diff;
        if (result < 0.0F) result += 360.0F;
        else if (result > 360.0F) result -= 360.0F;
        return result;
    }

    /** tick: no movement here. */
    public void m_8126_() {}
}
