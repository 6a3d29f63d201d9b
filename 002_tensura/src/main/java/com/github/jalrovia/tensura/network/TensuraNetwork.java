/*
 * Creates the mod's single network channel and registers every packet on it, each with its writer,
 * reading constructor and handler. Ids come from a counter in call order: 0-17 for the
 * server-to-client group and 18-38 for the client-to-server group. Both sides must therefore run
 * register() with the same list in the same order. toServer is the shorthand for sending a
 * registered message from the client.
 */
package com.github.jalrovia.tensura.network;

import com.github.jalrovia.tensura.network.play2client.ClientboundMainScreenOpenPacket;
import com.github.jalrovia.tensura.network.play2client.ClientboundNPCScreenOpenPacket;
import com.github.jalrovia.tensura.network.play2client.ClientboundSpatialStorageOpenPacket;
import com.github.jalrovia.tensura.network.play2client.RequestClientSkillRemovePacket;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.network.play2client.RequestPartHurtAnimation;
import com.github.jalrovia.tensura.network.play2client.SyncEPCapabilityPacket;
import com.github.jalrovia.tensura.network.play2client.SyncEffectsCapabilityPacket;
import com.github.jalrovia.tensura.network.play2client.SyncElementCombinationPacket;
import com.github.jalrovia.tensura.network.play2client.SyncEntityEPPacket;
import com.github.jalrovia.tensura.network.play2client.SyncGearEPPacket;
import com.github.jalrovia.tensura.network.play2client.SyncKilnMoltenColoringPacket;
import com.github.jalrovia.tensura.network.play2client.SyncMagiculePacket;
import com.github.jalrovia.tensura.network.play2client.SyncOtherworlderSpawningPacket;
import com.github.jalrovia.tensura.network.play2client.SyncPlayerCapabilityPacket;
import com.github.jalrovia.tensura.network.play2client.SyncSkillCapabilityPacket;
import com.github.jalrovia.tensura.network.play2client.SyncSmithingCapabilityPacket;
import com.github.jalrovia.tensura.network.play2client.SyncSkillStoragePacket;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.InsanityActionPacket;
import com.github.jalrovia.tensura.network.play2server.RequestAwakeningPacket;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.network.play2server.RequestDisenchantPacket;
import com.github.jalrovia.tensura.network.play2server.RequestKilnActionPacket;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.network.play2server.RequestNamingGUIPacket;
import com.github.jalrovia.tensura.network.play2server.RequestRaceAndMountPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestAbilityPresetPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestChangeModeButtonPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestPresetSlotChangePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestResearcherEnchantmentPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillCreationPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillNumberKeyPressPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillReleasePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillScrollPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillTogglePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSpatialActionPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestWarpSavePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. Every packet is registered here with its writer, its reading
 * constructor and its handler; the ids follow registration order, so both sides must register
 * the same packets in the same order.
 */
public class TensuraNetwork {
    /**
     * Both acceptance tests below compare against this exact string, so a peer reporting any other
     * value is refused. Only this string is compared, not the list of packets.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel is named tensura:main. The three functions give the version sent to the peer,
     * the test the client applies to the server's version, and the test the server applies to the
     * client's version.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("tensura", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Call once while the mod is constructed, before any packet is sent.
     */
    public static void register() {
        // The counter is read before it is incremented, so the first registration gets 0, the next
        // 1, and so on. Ids depend on nothing but call order.
        int id = 0;
        // Server to client.
        INSTANCE.registerMessage(id++, ClientboundMainScreenOpenPacket.class, ClientboundMainScreenOpenPacket::toBytes, ClientboundMainScreenOpenPacket::new, ClientboundMainScreenOpenPacket::handle);
        // Id 1. Inserting a packet anywhere before the end shifts the id of every later
        // registration, so an order change must reach both sides together.
        INSTANCE.registerMessage(id++, ClientboundNPCScreenOpenPacket.class, ClientboundNPCScreenOpenPacket::toBytes, ClientboundNPCScreenOpenPacket::new, ClientboundNPCScreenOpenPacket::handle);
        INSTANCE.registerMessage(id++, ClientboundSpatialStorageOpenPacket.class, ClientboundSpatialStorageOpenPacket::toBytes, ClientboundSpatialStorageOpenPacket::new, ClientboundSpatialStorageOpenPacket::handle);
        INSTANCE.registerMessage(id++, RequestClientSkillRemovePacket.class, RequestClientSkillRemovePacket::toBytes, RequestClientSkillRemovePacket::new, RequestClientSkillRemovePacket::handle);
        INSTANCE.registerMessage(id++, RequestFxSpawningPacket.class, RequestFxSpawningPacket::toBytes, RequestFxSpawningPacket::new, RequestFxSpawningPacket::handle);
        INSTANCE.registerMessage(id++, RequestPartHurtAnimation.class, RequestPartHurtAnimation::toBytes, RequestPartHurtAnimation::new, RequestPartHurtAnimation::handle);
        // Id 6. Its reading constructor reads the entity id and then the tag, the order its writer
        // uses. Its handler queues the client update as work and marks the packet handled.
        INSTANCE.registerMessage(id++, SyncEPCapabilityPacket.class, SyncEPCapabilityPacket::toBytes, SyncEPCapabilityPacket::new, SyncEPCapabilityPacket::handle);
        INSTANCE.registerMessage(id++, SyncEffectsCapabilityPacket.class, SyncEffectsCapabilityPacket::toBytes, SyncEffectsCapabilityPacket::new, SyncEffectsCapabilityPacket::handle);
        INSTANCE.registerMessage(id++, SyncElementCombinationPacket.class, SyncElementCombinationPacket::toBytes, SyncElementCombinationPacket::new, SyncElementCombinationPacket::handle);
        INSTANCE.registerMessage(id++, SyncEntityEPPacket.class, SyncEntityEPPacket::toBytes, SyncEntityEPPacket::new, SyncEntityEPPacket::handle);
        INSTANCE.registerMessage(id++, SyncGearEPPacket.class, SyncGearEPPacket::toBytes, SyncGearEPPacket::new, SyncGearEPPacket::handle);
        INSTANCE.registerMessage(id++, SyncKilnMoltenColoringPacket.class, SyncKilnMoltenColoringPacket::toBytes, SyncKilnMoltenColoringPacket::new, SyncKilnMoltenColoringPacket::handle);
        INSTANCE.registerMessage(id++, SyncMagiculePacket.class, SyncMagiculePacket::toBytes, SyncMagiculePacket::new, SyncMagiculePacket::handle);
        INSTANCE.registerMessage(id++, SyncOtherworlderSpawningPacket.class, SyncOtherworlderSpawningPacket::toBytes, SyncOtherworlderSpawningPacket::new, SyncOtherworlderSpawningPacket::handle);
        INSTANCE.registerMessage(id++, SyncPlayerCapabilityPacket.class, SyncPlayerCapabilityPacket::toBytes, SyncPlayerCapabilityPacket::new, SyncPlayerCapabilityPacket::handle);
        INSTANCE.registerMessage(id++, SyncSkillCapabilityPacket.class, SyncSkillCapabilityPacket::toBytes, SyncSkillCapabilityPacket::new, SyncSkillCapabilityPacket::handle);
        INSTANCE.registerMessage(id++, SyncSmithingCapabilityPacket.class, SyncSmithingCapabilityPacket::toBytes, SyncSmithingCapabilityPacket::new, SyncSmithingCapabilityPacket::handle);
        // Id 17, the last server-to-client packet. A packet added here moves every
        // client-to-server id up by one.
        INSTANCE.registerMessage(id++, SyncSkillStoragePacket.class, SyncSkillStoragePacket::toBytes, SyncSkillStoragePacket::new, SyncSkillStoragePacket::handle);
        // Client to server.
        INSTANCE.registerMessage(id++, GUISwitchPacket.class, GUISwitchPacket::toBytes, GUISwitchPacket::new, GUISwitchPacket::handle);
        // Id 19, directly after GUISwitchPacket at 18.
        INSTANCE.registerMessage(id++, InsanityActionPacket.class, InsanityActionPacket::toBytes, InsanityActionPacket::new, InsanityActionPacket::handle);
        INSTANCE.registerMessage(id++, RequestAwakeningPacket.class, RequestAwakeningPacket::toBytes, RequestAwakeningPacket::new, RequestAwakeningPacket::handle);
        // Id 21. This class names its writer write rather than toBytes. The channel only needs a
        // method that takes the message and a buffer, so the name does not matter.
        INSTANCE.registerMessage(id++, RequestContainerButtonClickPacket.class, RequestContainerButtonClickPacket::write, RequestContainerButtonClickPacket::new, RequestContainerButtonClickPacket::handle);
        INSTANCE.registerMessage(id++, RequestDisenchantPacket.class, RequestDisenchantPacket::toBytes, RequestDisenchantPacket::new, RequestDisenchantPacket::handle);
        INSTANCE.registerMessage(id++, RequestKilnActionPacket.class, RequestKilnActionPacket::toBytes, RequestKilnActionPacket::new, RequestKilnActionPacket::handle);
        INSTANCE.registerMessage(id++, RequestMenuSwitchPacket.class, RequestMenuSwitchPacket::toBytes, RequestMenuSwitchPacket::new, RequestMenuSwitchPacket::handle);
        INSTANCE.registerMessage(id++, RequestNamingGUIPacket.class, RequestNamingGUIPacket::toBytes, RequestNamingGUIPacket::new, RequestNamingGUIPacket::handle);
        INSTANCE.registerMessage(id++, RequestRaceAndMountPacket.class, RequestRaceAndMountPacket::toBytes, RequestRaceAndMountPacket::new, RequestRaceAndMountPacket::handle);
        INSTANCE.registerMessage(id++, RequestAbilityPresetPacket.class, RequestAbilityPresetPacket::toBytes, RequestAbilityPresetPacket::new, RequestAbilityPresetPacket::handle);
        INSTANCE.registerMessage(id++, RequestChangeModeButtonPacket.class, RequestChangeModeButtonPacket::toBytes, RequestChangeModeButtonPacket::new, RequestChangeModeButtonPacket::handle);
        INSTANCE.registerMessage(id++, RequestPresetSlotChangePacket.class, RequestPresetSlotChangePacket::toBytes, RequestPresetSlotChangePacket::new, RequestPresetSlotChangePacket::handle);
        INSTANCE.registerMessage(id++, RequestResearcherEnchantmentPacket.class, RequestResearcherEnchantmentPacket::toBytes, RequestResearcherEnchantmentPacket::new, RequestResearcherEnchantmentPacket::handle);
        INSTANCE.registerMessage(id++, RequestSkillActivatePacket.class, RequestSkillActivatePacket::toBytes, RequestSkillActivatePacket::new, RequestSkillActivatePacket::handle);
        // Id 32. SkillCreatorMenu keeps an empty list on the server, so this packet's handler
        // cannot rely on the menu and checks the requested skill on its own.
        INSTANCE.registerMessage(id++, RequestSkillCreationPacket.class, RequestSkillCreationPacket::toBytes, RequestSkillCreationPacket::new, RequestSkillCreationPacket::handle);
        INSTANCE.registerMessage(id++, RequestSkillNumberKeyPressPacket.class, RequestSkillNumberKeyPressPacket::toBytes, RequestSkillNumberKeyPressPacket::new, RequestSkillNumberKeyPressPacket::handle);
        INSTANCE.registerMessage(id++, RequestSkillReleasePacket.class, RequestSkillReleasePacket::toBytes, RequestSkillReleasePacket::new, RequestSkillReleasePacket::handle);
        INSTANCE.registerMessage(id++, RequestSkillScrollPacket.class, RequestSkillScrollPacket::toBytes, RequestSkillScrollPacket::new, RequestSkillScrollPacket::handle);
        INSTANCE.registerMessage(id++, RequestSkillTogglePacket.class, RequestSkillTogglePacket::toBytes, RequestSkillTogglePacket::new, RequestSkillTogglePacket::handle);
        INSTANCE.registerMessage(id++, RequestSpatialActionPacket.class, RequestSpatialActionPacket::toBytes, RequestSpatialActionPacket::new, RequestSpatialActionPacket::handle);
        // Id 38, the highest. Appending new packets after this line leaves every existing id
        // unchanged.
        INSTANCE.registerMessage(id++, RequestWarpSavePacket.class, RequestWarpSavePacket::toBytes, RequestWarpSavePacket::new, RequestWarpSavePacket::handle);
    }

    /**
     * The message's class must be one registered in register(), since that registration supplies
     * the id and writer used to send it.
     */
    public static <T> void toServer(T message) {
        // The channel looks up the id registered for the message's class and writes it ahead of
        // the payload, which the receiving side's reading constructor then decodes.
        INSTANCE.sendToServer(message);
    }
}
