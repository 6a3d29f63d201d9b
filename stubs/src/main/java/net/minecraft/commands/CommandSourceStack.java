// Stand-in for net.minecraft.commands.CommandSourceStack: the host class this program names (not the real one).
package net.minecraft.commands;

public class CommandSourceStack {
}
