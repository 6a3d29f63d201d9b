// Stand-in for org.spongepowered.asm.mixin.injection.Constant: selects a literal for @ModifyConstant; annotation only.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Constant {
    float floatValue() default 0.0F;
}
