// Stand-in for software.bernie.geckolib3.core.processor.IBone: a model bone's name, rotation, position and hidden flag.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    String getName();

    void setRotationX(float value);

    void setRotationY(float value);

    void setRotationZ(float value);

    void setPositionX(float value);

    void setPositionY(float value);

    void setPositionZ(float value);

    boolean isHidden();

    void setHidden(boolean hidden);
}
