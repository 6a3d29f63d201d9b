// Stand-in for com.mojang.brigadier.arguments.ArgumentType: the host class this program names (not the real one).
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
}
