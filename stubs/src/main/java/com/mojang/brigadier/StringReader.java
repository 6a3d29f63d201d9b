// Stand-in for com.mojang.brigadier.StringReader: the host class this program names (not the real one).
package com.mojang.brigadier;

public class StringReader {
}
