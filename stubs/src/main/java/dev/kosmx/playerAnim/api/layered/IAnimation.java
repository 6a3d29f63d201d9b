// Stand-in for dev.kosmx.playerAnim.api.layered.IAnimation (playerAnimator): one layer of a player's pose; nothing is posed here.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
    /** Whether this layer currently plays something. */
    boolean isActive();
}
