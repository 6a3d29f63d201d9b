// Stand-in for org.spongepowered.asm.mixin.injection.At: names an injection point ("RETURN", "TAIL"...); annotation only.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();
}
