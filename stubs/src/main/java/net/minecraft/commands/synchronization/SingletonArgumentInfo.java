// Stand-in for net.minecraft.commands.synchronization.SingletonArgumentInfo: the host class this program names (not the real one).
package net.minecraft.commands.synchronization;

public class SingletonArgumentInfo<T> {
}
