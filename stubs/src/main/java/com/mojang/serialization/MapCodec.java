// Stand-in for com.mojang.serialization.MapCodec: the host class this program names (not the real one).
package com.mojang.serialization;

public class MapCodec<T> {
}
