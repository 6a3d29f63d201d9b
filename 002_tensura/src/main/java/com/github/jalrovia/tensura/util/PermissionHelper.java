package com.github.jalrovia.tensura.util;

import net.minecraftforge.server.permission.nodes.PermissionNode;

/**
 * Builds the mod's permission nodes, named "tensura." + name.
 */
public class PermissionHelper {
    /**
     * A true/false node whose default is the given value; permissionLevel is the operator level the
     * node stands for, which a permission handler may ask of players instead of the default.
     */
    public static PermissionNode<Boolean> createNode(String name, boolean defaultValue, int permissionLevel) {
        return new PermissionNode<>("tensura", name, Boolean.class, (player, uuid) -> defaultValue);
    }
}
