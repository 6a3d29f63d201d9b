// Stand-in for org.spongepowered.asm.mixin.injection.Constant: the host class this program names (not the real one).
package org.spongepowered.asm.mixin.injection;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Constant {
}
