// Stand-in for net.minecraft.world.phys.shapes.BooleanOp: how two shapes' insides combine.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    /** AND. */
    BooleanOp f_82689_ = (a, b) -> a && b;

    boolean apply(boolean a, boolean b);
}
