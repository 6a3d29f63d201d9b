// Stand-in for net.minecraft.util.TimeUtil: tick/second helpers.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A range given in seconds, as ticks (20 per second). */
    public static UniformInt rangeOfSeconds(int minSeconds, int maxSeconds) { return m_145020_(minSeconds, maxSeconds); }
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { return UniformInt.of(minSeconds * 20, maxSeconds * 20); }
}
