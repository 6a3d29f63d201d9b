// Stand-in for net.neoforged.neoforge.common.NeoForge: the host class this program names (not the real one).
package net.neoforged.neoforge.common;

public class NeoForge {
}
