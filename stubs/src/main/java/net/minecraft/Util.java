// Stand-in for net.minecraft.Util: small general helpers.
package net.minecraft;

import java.util.List;
import net.minecraft.util.RandomSource;

public class Util {
    /** One element chosen at random. */
    public static <T> T getRandom(T[] values, RandomSource random) { return m_214670_(values, random); }
    public static <T> T m_214670_(T[] values, RandomSource random) { return values[random.nextInt(values.length)]; }

    public static <T> T getRandom(List<T> values, RandomSource random) { return m_214621_(values, random); }
    public static <T> T m_214621_(List<T> values, RandomSource random) { return values.get(random.nextInt(values.size())); }

    /** Milliseconds from a monotonic clock. */
    public static long getMillis() { return m_137550_(); }
    public static long m_137550_() { return System.nanoTime() / 1000000L; }

    public static long getNanos() { return m_137569_(); }
    public static long m_137569_() { return System.nanoTime(); }

    public static long getEpochMillis() { return m_137574_(); }
    public static long m_137574_() { return System.currentTimeMillis(); }

    /** Builds a value in place. */
    public static <T> T make(T object, java.util.function.Consumer<? super T> init) { return m_137469_(object, init); }
    public static <T> T m_137469_(T object, java.util.function.Consumer<? super T> init) {
        init.accept(object);
        return object;
    }

    public static <T> T make(java.util.function.Supplier<T> supplier) { return m_137537_(supplier); }
    public static <T> T m_137537_(java.util.function.Supplier<T> supplier) { return supplier.get(); }

    public static String makeDescriptionId(String type, net.minecraft.resources.ResourceLocation id) { return m_137492_(type, id); }
    public static String m_137492_(String type, net.minecraft.resources.ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
