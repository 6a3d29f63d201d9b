// Stand-in for net.minecraft.commands.SharedSuggestionProvider: the host class this program names (not the real one).
package net.minecraft.commands;

public class SharedSuggestionProvider {
}
