// Stand-in for dev.emi.emi.api.EmiEntrypoint: marks an EMI plugin class for the loader to find.
package dev.emi.emi.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EmiEntrypoint {
}
