// Stand-in for software.bernie.geckolib3.core.builder.RawAnimation: one queued animation name with its loop type.
package software.bernie.geckolib3.core.builder;

import java.util.Objects;

public class RawAnimation {
    public final String animationName;
    public final ILoopType loopType;

    public RawAnimation(String animationName, ILoopType loopType) {
        this.animationName = animationName;
        this.loopType = loopType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation other && Objects.equals(this.animationName, other.animationName) && Objects.equals(this.loopType, other.loopType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.animationName, this.loopType);
    }

    @Override
    public String toString() {
        return this.animationName + "(" + this.loopType + ")";
    }
}
