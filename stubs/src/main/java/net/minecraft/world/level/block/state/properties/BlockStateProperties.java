// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties: the shared property constants.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** waterlogged */
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    /** lit */
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    /** enabled */
    public static final BooleanProperty f_61431_ = BooleanProperty.m_61465_("enabled");
    /** persistent (leaves) */
    public static final BooleanProperty f_61447_ = BooleanProperty.m_61465_("persistent");
    /** facing, all six directions */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.values());
    /** facing, the four horizontal directions */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** rotation in sixteenths of a turn, 0..15 */
    public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15);
    /** a 0..15 level */
    public static final IntegerProperty f_61410_ = IntegerProperty.m_61631_("level", 0, 15);
    /** eggs in a clutch, 1..4 */
    public static final IntegerProperty f_61415_ = IntegerProperty.m_61631_("eggs", 1, 4);
    /** hatch progress, 0..2 */
    public static final IntegerProperty f_61416_ = IntegerProperty.m_61631_("hatch", 0, 2);
    /** leaf distance to a log, 1..7 */
    public static final IntegerProperty f_61414_ = IntegerProperty.m_61631_("distance", 1, 7);
    /** half (stairs) */
    public static final EnumProperty<Half> f_61402_ = EnumProperty.m_61587_("half", Half.class);
    /** stair shape */
    public static final EnumProperty<StairsShape> f_61398_ = EnumProperty.m_61587_("shape", StairsShape.class);
    /** slab type */
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.m_61587_("type", SlabType.class);
}
