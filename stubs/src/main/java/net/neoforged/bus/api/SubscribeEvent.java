// Stand-in for net.neoforged.bus.api.SubscribeEvent: the host class this program names (not the real one).
package net.neoforged.bus.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
