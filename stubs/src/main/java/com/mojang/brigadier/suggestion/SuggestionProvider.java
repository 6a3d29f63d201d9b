// Stand-in for com.mojang.brigadier.suggestion.SuggestionProvider: the host class this program names (not the real one).
package com.mojang.brigadier.suggestion;

public class SuggestionProvider<T> {
}
