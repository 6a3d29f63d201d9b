// Stand-in for net.minecraftforge.eventbus.api.Cancelable: the host class this program names (not the real one).
package net.minecraftforge.eventbus.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
