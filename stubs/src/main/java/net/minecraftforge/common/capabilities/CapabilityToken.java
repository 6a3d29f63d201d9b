// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken: subclassed anonymously (new CapabilityToken<X>(){}) so the capability's type name can be read from the generic superclass.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected CapabilityToken() {
    }

    /** Name of T, e.g. "com.example.IMyCap". */
    protected final String getType() {
        Type t = getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType p) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
            return arg.getTypeName();
        }
        throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with a type argument");
    }

    @Override public String toString() { return "CapabilityToken[" + getType() + "]"; }
}
