// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation: the host class this program names (not the real one).
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
}
