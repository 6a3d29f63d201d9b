// Stand-in for dev.kosmx.playerAnim.api.layered.AnimationStack: the host class this program names (not the real one).
package dev.kosmx.playerAnim.api.layered;

public class AnimationStack {
}
