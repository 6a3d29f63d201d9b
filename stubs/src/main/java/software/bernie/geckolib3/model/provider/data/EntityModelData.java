// Stand-in for software.bernie.geckolib3.model.provider.data.EntityModelData: the head angles handed to a model as extra data.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public float netHeadYaw;
    public float headPitch;
}
