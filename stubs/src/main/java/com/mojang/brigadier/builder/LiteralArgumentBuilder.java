// Stand-in for com.mojang.brigadier.builder.LiteralArgumentBuilder: the host class this program names (not the real one).
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<T> {
}
