// Stand-in for software.bernie.geckolib3.geo.render.built.GeoBone: a named bone with child bones and plain rotation, position, scale and hidden fields.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;
    private boolean hidden;
    /**
     * Rotation, position and scale can be set but not read back; GeckoLib's bone also has getters
     * for them.
     */
    private float rotationX, rotationY, rotationZ;
    private float positionX, positionY, positionZ;
    private float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;

    public GeoBone(String name) {
        this.name = name;
    }

    @Override public String getName() { return this.name; }
    @Override public void setRotationX(float value) { this.rotationX = value; }
    @Override public void setRotationY(float value) { this.rotationY = value; }
    @Override public void setRotationZ(float value) { this.rotationZ = value; }
    @Override public void setPositionX(float value) { this.positionX = value; }
    @Override public void setPositionY(float value) { this.positionY = value; }
    @Override public void setPositionZ(float value) { this.positionZ = value; }
    @Override public boolean isHidden() { return this.hidden; }
    @Override public void setHidden(boolean hidden) { this.hidden = hidden; }

    public void setScale(float x, float y, float z) {
        this.scaleX = x;
        this.scaleY = y;
        this.scaleZ = z;
    }
}
