/*
 * Two values, bottom and top, that a block state property can take; each holds one fixed lowercase
 * string, which all three accessors below return unchanged.
 */
package com.github.jalrovia.tensura.block.state.properties;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum CookingPotPart implements StringRepresentable {
    BOTTOM("bottom"), TOP("top");

    private final String name;

    CookingPotPart(String name) {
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
