/*
 * Two values, base and top, for a block state property; each constant stores one lowercase string,
 * and every accessor below returns it unchanged.
 */
package com.github.jalrovia.tensura.block.state.properties;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum KilnPart implements StringRepresentable {
    BASE("base"), TOP("top");

    private final String name;

    KilnPart(String name) {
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
