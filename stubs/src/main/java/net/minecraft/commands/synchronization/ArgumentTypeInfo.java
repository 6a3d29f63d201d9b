// Stand-in for net.minecraft.commands.synchronization.ArgumentTypeInfo: describes an argument type for registration (the network template part is not needed here).
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;

public interface ArgumentTypeInfo<A extends ArgumentType<?>, T> {
    /** A fresh argument instance of this type. */
    A create();
}
