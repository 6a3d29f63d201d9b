/*
 * Two values, base and top, for a block state property; each constant keeps one lowercase string,
 * returned unchanged by all three accessors below.
 */
package com.github.jalrovia.tensura.block.state.properties;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum LoomPart implements StringRepresentable {
    BASE("base"), TOP("top");

    private final String name;

    LoomPart(String name) {
        this.name = name;
    }

    @NotNull
    public String m_7912_() {
        return this.name;
    }

    public String toString() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }
}
