// Stand-in for com.mojang.brigadier.suggestion.SuggestionsBuilder: the host class this program names (not the real one).
package com.mojang.brigadier.suggestion;

public class SuggestionsBuilder {
}
