/*
 * Lets the client ask the server to move a player between the mod's menu screens. A packet carries
 * either a numeric tab id, which switchTabs maps to a menu to open or to a reply packet for the
 * client, or a skill or magic type with id -1, which reopens the matching selection menu. toBytes
 * and the buffer constructor must agree on field order, and handle checks the player's current
 * menu inside queued work before anything opens.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.menu.BattlewillSelectionMenu;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.menu.MagicMenu;
import com.github.jalrovia.tensura.menu.MagicSelectionMenu;
import com.github.jalrovia.tensura.menu.MainMenu;
import com.github.jalrovia.tensura.menu.SkillMenu;
import com.github.jalrovia.tensura.menu.SkillSelectionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.ClientboundMainScreenOpenPacket;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

public class GUISwitchPacket {
    // If the player isn't on any of these menus, it won't switch
    private final List<Class<? extends AbstractContainerMenu>> allowedMenus = new ArrayList<>(List.of(MainMenu.class, SkillMenu.class, SkillSelectionMenu.class, MagicMenu.class, MagicSelectionMenu.class, BattlewillSelectionMenu.class, EvolutionMenu.class));
    /**
     * Either one of the tab constants at the bottom or -1, which marks a type-selection request
     * and never reaches switchTabs.
     */
    private final int switchID;
    private final Skill.SkillType skillType;
    private final Magic.MagicType magicType;
    private final boolean ignoreMenu;

    /**
     * Reads the fields in exactly the order toBytes writes them: id, ignoreMenu, skill type, magic
     * type; changing one side alone shifts every later field.
     */
    public GUISwitchPacket(FriendlyByteBuf buffer) {
        this.switchID = buffer.readInt();
        this.ignoreMenu = buffer.readBoolean();
        this.skillType = buffer.m_130066_(Skill.SkillType.class);
        this.magicType = buffer.m_130066_(Magic.MagicType.class);
    }

    /**
     * The unused type fields still get UNIQUE and SPIRITUAL so toBytes always has a non-null value
     * to write for each.
     */
    public GUISwitchPacket(int switchID) {
        this.switchID = switchID;
        this.skillType = Skill.SkillType.UNIQUE;
        this.magicType = Magic.MagicType.SPIRITUAL;
        this.ignoreMenu = false;
    }

    public GUISwitchPacket(Skill.SkillType skillType) {
        this.skillType = skillType;
        this.magicType = Magic.MagicType.SPIRITUAL;
        this.switchID = -1;
        this.ignoreMenu = false;
    }

    public GUISwitchPacket(Magic.MagicType magicType) {
        this.skillType = Skill.SkillType.UNIQUE;
        this.magicType = magicType;
        this.switchID = -1;
        this.ignoreMenu = false;
    }

    /**
     * With ignoreMenu true, handle switches tabs even when the player has no open menu or one
     * outside allowedMenus.
     */
    public GUISwitchPacket(int switchID, boolean ignoreMenu) {
        this.switchID = switchID;
        this.skillType = Skill.SkillType.UNIQUE;
        this.magicType = Magic.MagicType.SPIRITUAL;
        this.ignoreMenu = ignoreMenu;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.switchID);
        buffer.writeBoolean(this.ignoreMenu);
        buffer.m_130068_(this.skillType);
        buffer.m_130068_(this.magicType);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The lambda is queued, so setPacketHandled below runs before it; a null sender inside it
        // drops the request.
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player == null) return;
            // For example, a packet built from Skill.SkillType.UNIQUE while f_36096_ is a
            // SkillMenu opens SkillSelectionMenu titled with that type's name and puts the type in
            // the extra data; from any other menu nothing happens.
            if (this.switchID == -1) {
                if (player.f_36096_ instanceof SkillMenu)
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(SkillSelectionMenu::new, skillType.getName()), buf -> buf.m_130068_(skillType));
                if (player.f_36096_ instanceof MagicMenu)
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(MagicSelectionMenu::new, magicType.getName()), buf -> buf.m_130068_(magicType));
            } else {
                if (matchesAny(player.f_36096_))
                    switchTabs(player);
            }
        });
        context.get().setPacketHandled(true);
    }

    private void switchTabs(ServerPlayer player) {
        // Ids without a case, such as 1 to 3 or anything above 9, fall to default and only send
        // the coming-soon message.
        switch (switchID) {
            // The main menu's extra data is the DEMON_LORD_AWAKEN game rule value, the same rule
            // RequestAwakeningPacket multiplies by 1000 for its soul point cost.
            case MAIN ->
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(MainMenu::new, Component.m_237119_()), buf -> buf.writeInt(player.m_9236_().m_46469_().m_46215_(TensuraGameRules.DEMON_LORD_AWAKEN)));
            case SKILL ->
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(SkillMenu::new, Component.m_237119_()));
            case MAGIC ->
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(MagicMenu::new, Component.m_237119_()));
            case ART ->
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(BattlewillSelectionMenu::new, Component.m_237119_()));
            case EVOLUTIONS ->
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(EvolutionMenu::new, Component.m_237119_()));
            // These two open no server menu; the id and the player's m_19879_() go back to that
            // player alone in a ClientboundMainScreenOpenPacket.
            case SETTINGS, FALSIFIER ->
                    TensuraNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ClientboundMainScreenOpenPacket(switchID, player.m_19879_()));
            default -> SkillHelper.comingSoonMessage(player);
        }
    }

    private boolean matchesAny(@Nullable AbstractContainerMenu playerMenu) {
        if (this.ignoreMenu) return true;
        if (playerMenu == null) return false;
        Class<? extends AbstractContainerMenu> clazz = playerMenu.getClass();
        return allowedMenus.contains(clazz);
    }

    public static final int
            MAIN = 0,
            SKILL = 4,
            MAGIC = 5,
            ART = 6,
            EVOLUTIONS = 7,
            SETTINGS = 8,
            FALSIFIER = 9;
}
