// Stand-in for com.mojang.brigadier.context.SuggestionContext: the node whose children complete the input at a cursor, and where their text starts.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

/**
 * Brigadier exposes parent and startPos as public fields, not record accessors.
 */
public record SuggestionContext<S>(CommandNode<S> parent, int startPos) {
}
