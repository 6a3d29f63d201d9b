// Stand-in for org.spongepowered.asm.mixin.Mixin: the host class this program names (not the real one).
package org.spongepowered.asm.mixin;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mixin {
}
