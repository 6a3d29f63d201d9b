// Stand-in for net.minecraft.MethodsReturnNonnullByDefault: a marker annotation on packages and classes (no effect here).
package net.minecraft;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface MethodsReturnNonnullByDefault {
}
