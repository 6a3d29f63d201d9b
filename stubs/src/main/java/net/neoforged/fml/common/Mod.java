// Stand-in for net.neoforged.fml.common.Mod: the host class this program names (not the real one).
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
}
