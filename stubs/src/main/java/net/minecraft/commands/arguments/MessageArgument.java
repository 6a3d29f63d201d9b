// Stand-in for net.minecraft.commands.arguments.MessageArgument: the host class this program names (not the real one).
package net.minecraft.commands.arguments;

public class MessageArgument {
}
