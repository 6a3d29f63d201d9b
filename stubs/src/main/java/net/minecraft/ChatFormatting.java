// Stand-in for net.minecraft.ChatFormatting: the host class this program names (not the real one).
package net.minecraft;

public class ChatFormatting {
}
