// Stand-in for net.minecraft.commands.Commands: the host class this program names (not the real one).
package net.minecraft.commands;

public class Commands {
}
