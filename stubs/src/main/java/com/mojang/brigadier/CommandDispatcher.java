// Stand-in for com.mojang.brigadier.CommandDispatcher: the host class this program names (not the real one).
package com.mojang.brigadier;

public class CommandDispatcher<T> {
}
