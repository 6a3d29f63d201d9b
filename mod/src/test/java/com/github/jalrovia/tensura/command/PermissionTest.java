/*
 * Checks that the mod's level-2 permission node PLAYER_EDIT_RACE_OTHERS is granted to the player
 * from Game.start and refused to an ordinary joined player.
 */
package com.github.jalrovia.tensura.command;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.permission.PermissionAPI;
import net.minecraftforge.server.permission.nodes.PermissionNode;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mod's level-2 permission nodes, as the permission API answers them. */
class PermissionTest {
    @Test
    void levelTwoNodesAreTheOperatorsOnly() {
        ServerPlayer op = Game.start();
        ServerPlayer player = Game.join("not_an_operator");
        PermissionNode<Boolean> node = TensuraPermissions.PLAYER_EDIT_RACE_OTHERS;
        // The player from Game.start gets the node; the one joined by name doesn't.
        assertTrue(PermissionAPI.getPermission(op, node));
        assertFalse(PermissionAPI.getPermission(player, node));
    }
}
