// Stand-in for net.minecraftforge.fml.common.Mod: the host class this program names (not the real one).
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
}
