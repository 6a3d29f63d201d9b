// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder: the host class this program names (not the real one).
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
