// Stand-in for com.mojang.logging.LogUtils: the host class this program names (not the real one).
package com.mojang.logging;

public class LogUtils {
}
