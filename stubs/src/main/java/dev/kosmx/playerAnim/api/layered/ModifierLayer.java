// Stand-in for dev.kosmx.playerAnim.api.layered.ModifierLayer: the host class this program names (not the real one).
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T> {
}
