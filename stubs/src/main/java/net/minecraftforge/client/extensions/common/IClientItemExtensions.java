// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions: the host class this program names (not the real one).
package net.minecraftforge.client.extensions.common;

public class IClientItemExtensions {
}
