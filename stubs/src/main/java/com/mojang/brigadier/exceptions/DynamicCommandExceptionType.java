// Stand-in for com.mojang.brigadier.exceptions.DynamicCommandExceptionType: the host class this program names (not the real one).
package com.mojang.brigadier.exceptions;

public class DynamicCommandExceptionType {
}
