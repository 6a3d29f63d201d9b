// Stand-in for net.neoforged.api.distmarker.Dist: the host class this program names (not the real one).
package net.neoforged.api.distmarker;

public class Dist {
}
