// Stand-in for dev.kosmx.playerAnim.api.layered.AnimationStack (playerAnimator): a player's animation layers ordered by priority.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimationStack implements IAnimation {
    private final List<Map.Entry<Integer, IAnimation>> layers = new ArrayList<>();

    /** Adds a layer; layers of higher priority come later (drawn over lower ones). */
    public void addAnimLayer(int priority, IAnimation layer) {
        int i = 0;
        while (i < layers.size() && layers.get(i).getKey() <= priority) {
            i++;
        }
        layers.add(i, Map.entry(priority, layer));
    }

    public boolean removeLayer(IAnimation layer) {
        return layers.removeIf(e -> e.getValue() == layer);
    }

    public List<Map.Entry<Integer, IAnimation>> getLayers() {
        return layers;
    }

    @Override
    public boolean isActive() {
        for (Map.Entry<Integer, IAnimation> e : layers) {
            if (e.getValue().isActive()) {
                return true;
            }
        }
        return false;
    }
}
