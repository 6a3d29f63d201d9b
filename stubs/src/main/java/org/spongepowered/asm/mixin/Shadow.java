// Stand-in for org.spongepowered.asm.mixin.Shadow: the host class this program names (not the real one).
package org.spongepowered.asm.mixin;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Shadow {
}
