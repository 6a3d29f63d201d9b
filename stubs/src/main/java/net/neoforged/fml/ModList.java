// Stand-in for net.neoforged.fml.ModList: the host class this program names (not the real one).
package net.neoforged.fml;

public class ModList {
}
