// Stand-in for org.spongepowered.asm.mixin.Mixin: marks a mixin class and its targets; annotation only, nothing is transformed.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
    Class<?>[] value() default {};

    int priority() default 1000;
}
