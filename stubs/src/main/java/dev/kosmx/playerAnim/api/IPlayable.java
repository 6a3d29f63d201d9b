// Stand-in for dev.kosmx.playerAnim.api.IPlayable (playerAnimator): an animation that can be played on a player.
package dev.kosmx.playerAnim.api;

public interface IPlayable {
}
