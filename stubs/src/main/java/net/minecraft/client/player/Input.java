// Stand-in for net.minecraft.client.player.Input: the movement keys held this tick and the impulses made from them.
// Both eras' names appear in the mod (f_108572_/jumping, f_108573_/shiftKeyDown); fields cannot alias, so each era's name is its own field.
package net.minecraft.client.player;

public class Input {
    public boolean f_108572_;
    public boolean f_108573_;
    public float leftImpulse;
    public float forwardImpulse;
    public boolean up;
    public boolean down;
    public boolean left;
    public boolean right;
    public boolean jumping;
    public boolean shiftKeyDown;
}
