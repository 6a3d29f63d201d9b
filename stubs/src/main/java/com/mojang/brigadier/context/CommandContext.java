// Stand-in for com.mojang.brigadier.context.CommandContext: the host class this program names (not the real one).
package com.mojang.brigadier.context;

public class CommandContext<T> {
}
