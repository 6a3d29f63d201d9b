// Stand-in for com.mojang.serialization.Codec: the host class this program names (not the real one).
package com.mojang.serialization;

public class Codec<T> {
}
