// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation (playerAnimator): a loaded keyframe animation, known here only by its name.
package dev.kosmx.playerAnim.core.data;

import dev.kosmx.playerAnim.api.IPlayable;

public class KeyframeAnimation implements IPlayable {
    private final String name;

    public KeyframeAnimation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
