// Stand-in for net.minecraft.world.entity.ai.control.MoveControl: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.control;

public class MoveControl {
}
