// Stand-in for software.bernie.geckolib3.core.builder.ILoopType: how an animation repeats, with the default kinds.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
    enum EDefaultLoopTypes implements ILoopType {
        LOOP,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME
    }
}
