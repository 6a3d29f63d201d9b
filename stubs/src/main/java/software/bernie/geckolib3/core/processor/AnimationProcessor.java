// Stand-in for software.bernie.geckolib3.core.processor.AnimationProcessor: the bones a model registered, looked up by name (null when absent).
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

public class AnimationProcessor {
    private final List<IBone> modelRendererList = new ArrayList<>();

    public IBone getBone(String boneName) {
        for (IBone bone : this.modelRendererList) {
            if (bone.getName().equals(boneName)) return bone;
        }
        return null;
    }

    public void registerModelRenderer(IBone bone) {
        this.modelRendererList.add(bone);
    }

    public List<IBone> getModelRendererList() {
        return this.modelRendererList;
    }
}
