// Stand-in for dev.kosmx.playerAnim.api.IPlayable: the host class this program names (not the real one).
package dev.kosmx.playerAnim.api;

public class IPlayable {
}
