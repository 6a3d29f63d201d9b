/*
 * Declares eleven boolean permission nodes for resetting, checking and editing player race,
 * awakening, skill, stat and owner data. All of them are registered with Forge when it gathers
 * permission nodes. Each node is built by PermissionHelper.createNode with its own name suffix and
 * the same two trailing arguments. Commands elsewhere can refer to these constants to check a
 * player's rights.
 */
package com.github.jalrovia.tensura.command;

import com.github.jalrovia.tensura.util.PermissionHelper;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;
import net.minecraftforge.server.permission.nodes.PermissionNode;

@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TensuraPermissions {
    /**
     * The nodes are static finals, so they exist before the gather event fires and the same
     * instances can be both registered and queried.
     */
    public static final PermissionNode<Boolean> PLAYER_EDIT_RESET = PermissionHelper.createNode("edit.reset", true, 2);
    /**
     * Editing one's own race and editing another player's race are separate nodes, so they can be
     * granted separately.
     */
    public static final PermissionNode<Boolean> PLAYER_EDIT_RACE_SELF = PermissionHelper.createNode("race.edit", true, 2);
    public static final PermissionNode<Boolean> PLAYER_EDIT_RACE_OTHERS = PermissionHelper.createNode("race.edit.others", true, 2);
    public static final PermissionNode<Boolean> PLAYER_CHECK_RACE = PermissionHelper.createNode("race.check", true, 2);
    public static final PermissionNode<Boolean> PLAYER_EDIT_AWAKENING = PermissionHelper.createNode("awakening.edit", true, 2);
    public static final PermissionNode<Boolean> PLAYER_CHECK_AWAKENING = PermissionHelper.createNode("awakening.check", true, 2);
    public static final PermissionNode<Boolean> PLAYER_EDIT_SKILL = PermissionHelper.createNode("skill.edit", true, 2);
    public static final PermissionNode<Boolean> PLAYER_CHECK_SKILL = PermissionHelper.createNode("skill.check", true, 2);
    public static final PermissionNode<Boolean> PLAYER_EDIT_STAT = PermissionHelper.createNode("stat.edit", true, 2);
    public static final PermissionNode<Boolean> PLAYER_CHECK_STAT = PermissionHelper.createNode("stat.check", true, 2);
    public static final PermissionNode<Boolean> PLAYER_EDIT_OWNER = PermissionHelper.createNode("owner.edit", true, 2);

    @SubscribeEvent
    public static void registerPermissions(final PermissionGatherEvent.Nodes e) {
        // A node is gathered only if it is listed here. All eleven constants above are passed, so
        // a new constant also has to be added to this call.
        e.addNodes(PLAYER_EDIT_RESET,
                PLAYER_CHECK_RACE, PLAYER_EDIT_RACE_SELF, PLAYER_EDIT_RACE_OTHERS,
                PLAYER_EDIT_AWAKENING, PLAYER_CHECK_AWAKENING,
                PLAYER_EDIT_SKILL, PLAYER_CHECK_SKILL,
                PLAYER_EDIT_STAT, PLAYER_CHECK_STAT,
                PLAYER_EDIT_OWNER
        );
    }
}
