// Stand-in for net.minecraftforge.common.util.ITeleporter: the host class this program names (not the real one).
package net.minecraftforge.common.util;

public interface ITeleporter {
}
