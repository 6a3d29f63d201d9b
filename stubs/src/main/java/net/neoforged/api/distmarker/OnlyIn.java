// Stand-in for net.neoforged.api.distmarker.OnlyIn: the host class this program names (not the real one).
package net.neoforged.api.distmarker;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface OnlyIn {
}
