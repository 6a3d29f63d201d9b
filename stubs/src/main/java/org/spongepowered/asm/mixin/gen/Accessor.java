// Stand-in for org.spongepowered.asm.mixin.gen.Accessor: marks a mixin interface method as a getter/setter of a target field; annotation only.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Accessor {
    String value() default "";

    boolean remap() default true;
}
