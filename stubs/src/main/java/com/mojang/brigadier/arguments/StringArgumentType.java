// Stand-in for com.mojang.brigadier.arguments.StringArgumentType: the host class this program names (not the real one).
package com.mojang.brigadier.arguments;

public class StringArgumentType {
}
