// Stand-in for dev.emi.emi.api.EmiEntrypoint: the host class this program names (not the real one).
package dev.emi.emi.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EmiEntrypoint {
}
