// Stand-in for net.minecraft.util.StringRepresentable: something with a serialized name (enum values in block state properties, codecs). Both names have defaults so either era's implementations compile; the named one defaults to the obfuscated one.
package net.minecraft.util;

public interface StringRepresentable {
    default String getSerializedName() { return m_7912_(); }

    /**
     * Falls back to toString(), unlike Minecraft, where getSerializedName is abstract.
     */
    default String m_7912_() { return toString(); }
}
