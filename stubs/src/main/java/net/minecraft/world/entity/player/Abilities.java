// Stand-in for net.minecraft.world.entity.player.Abilities: a player's ability flags. Both eras read these as plain fields (f_35935_ and flying are the same flag), so each flag has a field per era; reconcile() (run by Player's accessors and onUpdateAbilities) copies whichever side changed since the last call onto the other.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** flying */
    public boolean f_35935_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild */
    public boolean f_35937_;

    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;

    private boolean seenInvulnerable;
    private boolean seenFlying;
    private boolean seenMayfly;
    private boolean seenInstabuild;
    private float flyingSpeed = 0.05F;

    public void setFlyingSpeed(float flyingSpeed) { this.flyingSpeed = flyingSpeed; }
    public float getFlyingSpeed() { return flyingSpeed; }

    /** Makes the two eras' fields agree: per flag, the side that changed since the last call wins. */
    void reconcile() {
        if (f_35934_ != seenInvulnerable) { seenInvulnerable = f_35934_; invulnerable = f_35934_; }
        else if (invulnerable != seenInvulnerable) { seenInvulnerable = invulnerable; f_35934_ = invulnerable; }
        if (f_35935_ != seenFlying) { seenFlying = f_35935_; flying = f_35935_; }
        else if (flying != seenFlying) { seenFlying = flying; f_35935_ = flying; }
        if (f_35936_ != seenMayfly) { seenMayfly = f_35936_; mayfly = f_35936_; }
        else if (mayfly != seenMayfly) { seenMayfly = mayfly; f_35936_ = mayfly; }
        if (f_35937_ != seenInstabuild) { seenInstabuild = f_35937_; instabuild = f_35937_; }
        else if (instabuild != seenInstabuild) { seenInstabuild = instabuild; f_35937_ = instabuild; }
    }

    /** Sets every flag in both eras at once (game mode changes). */
    void set(boolean invulnerable, boolean flying, boolean mayfly, boolean instabuild) {
        this.f_35934_ = this.invulnerable = this.seenInvulnerable = invulnerable;
        this.f_35935_ = this.flying = this.seenFlying = flying;
        this.f_35936_ = this.mayfly = this.seenMayfly = mayfly;
        this.f_35937_ = this.instabuild = this.seenInstabuild = instabuild;
    }
}
