// Stand-in for net.minecraft.MethodsReturnNonnullByDefault: the host class this program names (not the real one).
package net.minecraft;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface MethodsReturnNonnullByDefault {
}
