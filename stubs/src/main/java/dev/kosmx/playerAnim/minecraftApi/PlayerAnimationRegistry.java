// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry: the host class this program names (not the real one).
package dev.kosmx.playerAnim.minecraftApi;

public class PlayerAnimationRegistry {
}
