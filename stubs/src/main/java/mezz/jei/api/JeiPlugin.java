// Stand-in for mezz.jei.api.JeiPlugin: the host class this program names (not the real one).
package mezz.jei.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
