// Stand-in for software.bernie.geckolib3.model.provider.data.EntityModelData: the host class this program names (not the real one).
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
}
