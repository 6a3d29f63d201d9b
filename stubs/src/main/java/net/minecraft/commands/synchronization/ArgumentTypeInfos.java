// Stand-in for net.minecraft.commands.synchronization.ArgumentTypeInfos: which info describes each argument class.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ArgumentTypeInfos {
    private static final Map<Class<?>, ArgumentTypeInfo<?, ?>> BY_CLASS = new ConcurrentHashMap<>();

    public static <A extends ArgumentType<?>, T, I extends ArgumentTypeInfo<A, T>> I registerByClass(Class<A> type, I info) {
        BY_CLASS.put(type, info);
        return info;
    }

    /**
     * An unregistered class gives null here, unlike Minecraft's byClass, which throws an
     * IllegalArgumentException.
     */
    public static ArgumentTypeInfo<?, ?> byClass(Class<?> type) { return BY_CLASS.get(type); }
}
