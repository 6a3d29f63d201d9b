// Stand-in for dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer (playerAnimator): a layer playing one keyframe animation; holds it, plays nothing.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this.data = animation;
    }

    public KeyframeAnimation getData() {
        return data;
    }

    @Override
    public boolean isActive() {
        // Never finishes here, unlike playerAnimator's player, whose animation ends.
        return data != null;
    }
}
