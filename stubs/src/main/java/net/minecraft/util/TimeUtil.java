// Stand-in for net.minecraft.util.TimeUtil: the host class this program names (not the real one).
package net.minecraft.util;

public class TimeUtil {
}
