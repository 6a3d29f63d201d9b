// Stand-in for net.minecraftforge.fml.DistExecutor: the host class this program names (not the real one).
package net.minecraftforge.fml;

public class DistExecutor {
}
