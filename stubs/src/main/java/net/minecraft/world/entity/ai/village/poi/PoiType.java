// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType: a point-of-interest kind: its block states, ticket count and search distance.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

public class PoiType {
    private final Set<BlockState> matchingStates;
    private final int maxTickets;
    private final int validRange;

    public PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this.matchingStates = Set.copyOf(matchingStates);
        this.maxTickets = maxTickets;
        this.validRange = validRange;
    }
}
