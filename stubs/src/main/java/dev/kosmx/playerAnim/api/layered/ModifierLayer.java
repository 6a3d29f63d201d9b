// Stand-in for dev.kosmx.playerAnim.api.layered.ModifierLayer (playerAnimator): a layer wrapping a replaceable inner animation (null for none).
package dev.kosmx.playerAnim.api.layered;

import org.jetbrains.annotations.Nullable;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    @Nullable
    private T animation;

    public ModifierLayer() {
    }

    public ModifierLayer(@Nullable T animation) {
        this.animation = animation;
    }

    public void setAnimation(@Nullable T animation) {
        this.animation = animation;
    }

    @Nullable
    public T getAnimation() {
        return animation;
    }

    @Override
    public boolean isActive() {
        return animation != null && animation.isActive();
    }
}
