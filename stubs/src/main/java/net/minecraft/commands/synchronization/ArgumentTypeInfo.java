// Stand-in for net.minecraft.commands.synchronization.ArgumentTypeInfo: the host class this program names (not the real one).
package net.minecraft.commands.synchronization;

public class ArgumentTypeInfo<T, U> {
}
