// Stand-in for net.neoforged.neoforge.common.extensions.IMenuTypeExtension: the host class this program names (not the real one).
package net.neoforged.neoforge.common.extensions;

public class IMenuTypeExtension {
}
