// Stand-in for com.mojang.datafixers.util.Pair: the host class this program names (not the real one).
package com.mojang.datafixers.util;

public class Pair<T, U> {
}
