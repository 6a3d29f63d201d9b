// Stand-in for org.spongepowered.asm.mixin.injection.ModifyConstant: marks a method replacing a literal in target methods; annotation only.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyConstant {
    String[] method() default {};

    Constant[] constant() default {};
}
