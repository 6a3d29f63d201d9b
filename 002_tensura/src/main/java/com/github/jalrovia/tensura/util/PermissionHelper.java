package com.github.jalrovia.tensura.util;

import net.minecraftforge.server.permission.nodes.PermissionNode;

/**
 * Builds the mod's permission nodes, named "tensura." + name.
 */
public class PermissionHelper {
    /**
     * A true/false node whose default is the given value for players holding the operator level
     * permissionLevel; other players, and players not online, get false.
     */
    public static PermissionNode<Boolean> createNode(String name, boolean defaultValue, int permissionLevel) {
        // The player is null when the node is resolved for someone not online. With defaultValue
        // false the node is false for everyone, whatever their level.
        return new PermissionNode<>("tensura", name, Boolean.class, (player, uuid) -> defaultValue && player != null && player.m_20310_(permissionLevel));
    }
}
