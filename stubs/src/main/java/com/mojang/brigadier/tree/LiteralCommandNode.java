// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode: the host class this program names (not the real one).
package com.mojang.brigadier.tree;

public class LiteralCommandNode<T> {
}
