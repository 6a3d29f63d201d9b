// Stand-in for net.minecraft.world.level.block.state.properties.DirectionProperty: a facing property over some Directions.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    public static DirectionProperty m_61549_(String name, Direction... values) {
        return new DirectionProperty(name, Arrays.asList(values));
    }
}
