// Stand-in for net.minecraftforge.common.ToolActions: the host class this program names (not the real one).
package net.minecraftforge.common;

public class ToolActions {
}
