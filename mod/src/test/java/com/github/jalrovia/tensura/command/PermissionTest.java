package com.github.jalrovia.tensura.command;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.permission.nodes.PermissionNode;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mod's level-2 permission nodes, as the default permission handler resolves them. */
class PermissionTest {
    @Test
    void levelTwoNodesAreTheOperatorsOnly() {
        ServerPlayer op = Game.start();
        ServerPlayer player = Game.join("not_an_operator");
        PermissionNode<Boolean> node = TensuraPermissions.PLAYER_EDIT_RACE_OTHERS;
        assertTrue(node.getDefaultResolver().resolve(op, op.m_20148_()));
        assertFalse(node.getDefaultResolver().resolve(player, player.m_20148_()));
        assertFalse(node.getDefaultResolver().resolve(null, player.m_20148_()), "not online");
    }
}
