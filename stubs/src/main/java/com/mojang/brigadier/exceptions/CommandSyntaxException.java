// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException: the host class this program names (not the real one).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException {
}
