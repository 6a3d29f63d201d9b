// Stand-in for net.neoforged.fml.ModContainer: the host class this program names (not the real one).
package net.neoforged.fml;

public class ModContainer {
}
