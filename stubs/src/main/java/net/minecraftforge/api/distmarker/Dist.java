// Stand-in for net.minecraftforge.api.distmarker.Dist: the host class this program names (not the real one).
package net.minecraftforge.api.distmarker;

public class Dist {
}
