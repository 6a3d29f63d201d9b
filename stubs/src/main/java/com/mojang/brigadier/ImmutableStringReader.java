// Stand-in for com.mojang.brigadier.ImmutableStringReader: read-only view of a string and a cursor.
package com.mojang.brigadier;

/**
 * Brigadier's interface also declares canRead(int), peek(int), getRead and the length getters.
 */
public interface ImmutableStringReader {
    String getString();

    int getCursor();

    String getRemaining();

    boolean canRead();

    char peek();
}
