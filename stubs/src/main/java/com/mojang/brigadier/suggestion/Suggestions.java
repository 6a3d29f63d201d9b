// Stand-in for com.mojang.brigadier.suggestion.Suggestions: the host class this program names (not the real one).
package com.mojang.brigadier.suggestion;

public class Suggestions {
}
