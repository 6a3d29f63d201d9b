/*
 * Drives the mod's network channel inside the running game. The first test puts skills in the
 * player's slots and sends mode-change packets: a number key moves only its own slot, scrolling
 * moves every slotted skill, and moving back from mode 1 wraps to the last mode. The second builds
 * one row per packet, each with its side and an optional check, sets up the state those checks
 * read on the server player and on a started client, then sends every row in order and asserts
 * each check. Rows run in list order, so later rows see what earlier ones left behind.
 */
package com.github.jalrovia.tensura.network;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.capability.skill.SkillStorageCapability;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapabilityImpl;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.capability.smithing.SmithingCapability;
import com.github.jalrovia.tensura.client.screen.HumanoidNPCScreen;
import com.github.jalrovia.tensura.client.screen.SettingsScreen;
import com.github.jalrovia.tensura.client.screen.SpatialStorageScreen;
import com.github.jalrovia.tensura.data.pack.KilnMoltenMaterial;
import com.github.jalrovia.tensura.data.pack.Slotting.MagicProjectile;
import com.github.jalrovia.tensura.data.pack.Slotting.SlottingElementCombination;
import com.github.jalrovia.tensura.data.pack.TensuraData;
import com.github.jalrovia.tensura.entity.UndineEntity;
import com.github.jalrovia.tensura.entity.multipart.EvilCentipedeBody;
import com.github.jalrovia.tensura.menu.SkillMenu;
import com.github.jalrovia.tensura.network.play2client.*;
import com.github.jalrovia.tensura.network.play2server.*;
import com.github.jalrovia.tensura.network.play2server.skill.*;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.renritix.spiritroot.SpiritRootClientState;
import com.renritix.spiritroot.SpiritRootSyncPayload;
import com.renritix.spiritroot.SpiritRootType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.LocalConnection;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mod's channel: the mode key's packet moving the modes of the skills in the player's slots; every packet handled on its side. */
class PacketTest {
    /**
     * Learns the skill through SkillUtils, looks up the instance the skill storage now holds, and
     * puts that same instance into the given slot of the skill capability. Because the stored
     * instance itself is returned, mode changes the server makes on the slotted skill can be read
     * from the returned reference.
     */
    private static ManasSkillInstance slotted(ServerPlayer p, int slot, com.github.jalrovia.manascore.api.skills.ManasSkill skill) {
        SkillUtils.learnSkill(p, skill);
        ManasSkillInstance instance = SkillAPI.getSkillsFrom(p).getSkill(skill).orElseThrow();
        TensuraSkillCapability.getFrom(p).ifPresent(cap -> cap.setInstanceInSlot(instance, slot));
        return instance;
    }

    @Test
    void modeKeyPacketChangesTheSlottedSkillsMode() {
        ServerPlayer p = Game.join("Switcher");
        ManasSkillInstance aura = slotted(p, 0, ExtraSkills.MAGIC_AURA.get());
        ManasSkillInstance heatWave = slotted(p, 1, ExtraSkills.HEAT_WAVE.get());
        // Number keys on the packet count from 1: key 1 moves slot 0, where magic aura sits, while
        // heat wave in slot 1 is only reached by scrolling.
        Game.toServer(p, new RequestChangeModeButtonPacket(1, false));
        assertEquals(1, aura.getMode(), "a player still without race is within the race limit");

        // Setting the race to human changes the race limit that governs the next key press.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        Game.toServer(p, new RequestChangeModeButtonPacket(1, false));
        assertEquals(2, aura.getMode());
        assertEquals(1, heatWave.getMode(), "a number key moves its own slot only");
        assertFalse(aura.isDirty(), "the change is synced");

        // Scrolling moves every slotted skill; back from mode 1 wraps to the last, and heat wave ignores the direction.
        Game.toServer(p, new RequestChangeModeButtonPacket(-1, true));
        // Two scrolls back from mode 2 give 1 and then the last mode, which is 7 for magic aura.
        // Heat wave stays at 1 through both.
        Game.toServer(p, new RequestChangeModeButtonPacket(-1, true));
        assertEquals(7, aura.getMode());
        assertEquals(1, heatWave.getMode());
        // One scroll forward from 7 wraps aura to 1, while heat wave, which ignores direction,
        // moves from 1 to 2.
        Game.toServer(p, new RequestChangeModeButtonPacket(1, true));
        assertEquals(1, aura.getMode());
        assertEquals(2, heatWave.getMode());

        // No scroll, and number keys outside 1 to 3, change nothing.
        for (RequestChangeModeButtonPacket none : new RequestChangeModeButtonPacket[] {
                new RequestChangeModeButtonPacket(0, true), new RequestChangeModeButtonPacket(0, false), new RequestChangeModeButtonPacket(4, false)}) {
            // Scroll 0 with either flag, and number key 4, are each sent; the asserts after show
            // aura and heat wave still at 1 and 2.
            Game.toServer(p, none);
        }
        assertEquals(1, aura.getMode());
        assertEquals(2, heatWave.getMode());
    }

    /**
     * One packet of the table: the packet object, whether it travels from server to client, and a
     * check run after handling. The check is null where the handler changes nothing the player
     * here holds.
     */
    private record Row(Object packet, boolean toClient, BooleanSupplier shown) {
    }

    /**
     * Builds a row sent to the player's client.
     */
    private static Row client(Object packet, BooleanSupplier shown) { return new Row(packet, true, shown); }

    /**
     * Builds a row sent to the server.
     */
    private static Row server(Object packet, BooleanSupplier shown) { return new Row(packet, false, shown); }

    /**
     * Every packet of the mod's channel and the addon's payload, sent to its side: encoded, decoded and handled there, in this
     * order. Where the handler changes what a player without the needed menu, skill or effect file has, that change is checked.
     */
    @Test
    void everyRegisteredPacketIsHandledOnItsSide() {
        ServerPlayer p = Game.join("Courier");
        // The player is made human so that the player capability sync row has a race to compare on
        // the client.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        ManasSkill aura = ExtraSkills.MAGIC_AURA.get();
        ResourceLocation auraId = aura.getRegistryName();
        SkillAPI.getSkillsFrom(p).learnSkill(new TensuraSkillInstance(aura));
        // Each value set here is what one client row reads back after its sync: EP 4321, insanity
        // FOV 30, preset 2 named Hunt, and the unlocked courier schematic.
        TensuraEPCapability.getFrom(p).ifPresent(cap -> cap.setEP(p, 4321));
        TensuraEffectsCapability.getFrom(p).ifPresent(cap -> cap.setInsanityFOV(30));
        TensuraSkillCapability.getFrom(p).ifPresent(cap -> cap.setPresetName(2, "Hunt"));
        ResourceLocation schematic = new ResourceLocation("tensura", "courier_schematic"), entry = new ResourceLocation("tensura", "courier");
        SmithingCapability.getFrom(p).ifPresent(cap -> cap.unlockSchematic(schematic));
        // This capability is not attached to any chunk. It only provides a serialized maximum of
        // 777 for the chunk (3, 4) magicule sync, so the client row can only pass through that
        // packet.
        MagiculeChunkCapabilityImpl chunkMagicule = new MagiculeChunkCapabilityImpl();
        chunkMagicule.setMaxMagicule(777);
        // Main.startClient gives the LocalPlayer that all client checks read. id is the server
        // player's entity id, passed as the target in most client packets.
        LocalPlayer local = Main.startClient(p);
        int id = p.getId();
        UndineEntity npc = TensuraEntityTypes.UNDINE.get().create(local.level()); // the client's copies of the player's undine
        // Tamed and owned by the player before it joins the client level. The NPC screen row opens
        // on this undine's id.
        npc.setTame(true);
        npc.setOwnerUUID(p.getUUID());
        local.level().addFreshEntity(npc);
        EvilCentipedeBody part = TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get().create(local.level()); // and of a centipede's body part
        // The centipede body part's id is the target of the part hurt animation row.
        local.level().addFreshEntity(part);
        // The data tables a fresh client holds before the server sends them.
        SyncEntityEPPacket.SYNCED_DATA = new HashMap<>();
        SyncGearEPPacket.SYNCED_DATA = new HashMap<>();
        SyncOtherworlderSpawningPacket.SYNCED_DATA = new HashMap<>();
        // Order matters: the skill storage sync puts magic aura on the client, and the removal row
        // after it expects it gone. Each screen row checks the screen that is open right after its
        // own packet. Server rows act on what earlier rows set, for example the preset slot
        // holding aura and the skill toggle.
        List<Row> rows = List.of(
                client(new SyncPlayerCapabilityPacket(TensuraPlayerCapability.getFrom(p).orElseThrow(), id), () -> TensuraPlayerCapability.getRace(local) == TensuraRaces.HUMAN.get()),
                client(new SyncEPCapabilityPacket(TensuraEPCapability.getFrom(p).orElseThrow(), id), () -> TensuraEPCapability.getFrom(local).orElseThrow().getEP() == 4321),
                client(new SyncEffectsCapabilityPacket(TensuraEffectsCapability.getFrom(p).orElseThrow(), id), () -> TensuraEffectsCapability.getFrom(local).orElseThrow().getInsanityFOV() == 30),
                client(new SyncSkillCapabilityPacket(TensuraSkillCapability.getFrom(p).orElseThrow(), id), () -> TensuraSkillCapability.getFrom(local).orElseThrow().getPresetName(2).equals("Hunt")),
                client(new SyncSmithingCapabilityPacket(SmithingCapability.getFrom(p).orElseThrow().serializeNBT(), id), () -> SmithingCapability.getFrom(local).orElseThrow().hasSchematic(schematic)),
                client(new SyncSkillStoragePacket(((SkillStorageCapability) SkillAPI.getSkillsFrom(p)).serializeNBT(), id), () -> SkillAPI.getSkillsFrom(local).getSkill(aura).isPresent()),
                client(new ClientboundSpatialStorageOpenPacket(id, 1, 9, 64, auraId), () -> Minecraft.getInstance().screen instanceof SpatialStorageScreen),
                client(new RequestClientSkillRemovePacket(auraId, id), () -> SkillAPI.getSkillsFrom(local).getSkill(aura).isEmpty()),
                client(new ClientboundMainScreenOpenPacket(ClientboundMainScreenOpenPacket.SETTINGS, id), () -> Minecraft.getInstance().screen instanceof SettingsScreen),
                client(new SyncMagiculePacket(new ChunkPos(3, 4), chunkMagicule.serializeNBT()), () -> MagiculeChunkCapabilityImpl.get(local.level().getChunk(3, 4)).getMaxMagicule() == 777),
                client(new SyncEntityEPPacket(TensuraData.ENTITY_EP.getData()), () -> SyncEntityEPPacket.SYNCED_DATA.keySet().equals(TensuraData.ENTITY_EP.getData().keySet())),
                client(new SyncGearEPPacket(TensuraData.GEAR_EP.getData()), () -> SyncGearEPPacket.SYNCED_DATA.keySet().equals(TensuraData.GEAR_EP.getData().keySet())),
                // No kiln material or element combination ships: one each.
                client(new SyncKilnMoltenColoringPacket(Map.of(entry, new KilnMoltenMaterial(0xC0C0C0))), () -> SyncKilnMoltenColoringPacket.SYNCED_DATA.get(entry).getColor() == 0xC0C0C0),
                client(new SyncElementCombinationPacket(Map.of(entry, new SlottingElementCombination(2, 0, 0, 0, 0, 1, 1, 1, 1, 1, false, MagicProjectile.none))),
                        () -> SyncElementCombinationPacket.SYNCED_DATA.get(entry).getEarthCores() == 2),
                client(new SyncOtherworlderSpawningPacket(TensuraData.OTHERWORLDER_SPAWNING.getData()), () -> SyncOtherworlderSpawningPacket.SYNCED_DATA.keySet().equals(TensuraData.OTHERWORLDER_SPAWNING.getData().keySet())),
                client(new ClientboundNPCScreenOpenPacket(2, npc.inventory.m_6643_(), npc.getId(), 100), () -> Minecraft.getInstance().screen instanceof HumanoidNPCScreen),
                client(new RequestFxSpawningPacket(new ResourceLocation("tensura", "heat_storm"), id, 0, 1, 0, true), null), // no Photon effect files are loaded
                client(new RequestPartHurtAnimation(part.getId(), id), () -> part.f_20916_ == 10),
                client(new SpiritRootSyncPayload("fire"), () -> SpiritRootClientState.getCurrentRoot().equals(Optional.of(SpiritRootType.FIRE))),
                server(new GUISwitchPacket(GUISwitchPacket.SKILL, true), () -> p.containerMenu instanceof SkillMenu),
                server(new RequestAbilityPresetPacket("Travel", 1), () -> TensuraSkillCapability.getFrom(p).orElseThrow().getPresetName(1).equals("Travel")),
                server(new RequestPresetSlotChangePacket(0, 1, auraId), () -> TensuraSkillCapability.getFrom(p).orElseThrow().getSkillInPresetSlot(1, 0) == aura),
                server(new InsanityActionPacket(InsanityActionPacket.Action.RESET_VALUE), () -> TensuraEffectsCapability.getFrom(p).orElseThrow().getInsanityFOV() == 0),
                server(new RequestSkillTogglePacket(auraId), () -> SkillAPI.getSkillsFrom(p).getSkill(aura).orElseThrow().isToggled()),
                server(new RequestSkillActivatePacket(List.of(auraId), 0), null),
                server(new RequestSkillNumberKeyPressPacket(List.of(auraId), 1), null),
                server(new RequestSkillScrollPacket(List.of(auraId), 1), null),
                server(new RequestSkillReleasePacket(List.of(auraId), 0), null),
                server(new RequestChangeModeButtonPacket(1, false), null),
                server(new RequestSkillCreationPacket(auraId), null), // needs Creator
                server(new RequestAwakeningPacket(false), null), // needs a demon lord seed
                server(new RequestRaceAndMountPacket(0), null),
                server(new RequestNamingGUIPacket(id, "Rimuru", RequestNamingGUIPacket.NamingType.LOW), null), // one does not name oneself
                server(new RequestContainerButtonClickPacket(p.containerMenu.containerId, 0), null),
                // These act on a menu the player does not have open here (kiln, smithing, degenerate, researcher, spatial).
                server(new RequestKilnActionPacket(RequestKilnActionPacket.Action.MIXING_LEFT), null),
                server(new RequestMenuSwitchPacket(RequestMenuSwitchPacket.SwitchType.SMITHING_TO_ANVIL), null),
                server(new RequestDisenchantPacket(TensuraEnchantments.SWIFT.get(), 1), null),
                server(new RequestResearcherEnchantmentPacket(), null),
                server(new RequestSpatialActionPacket(0, 64, 0, RequestSpatialActionPacket.Action.NONE, 0), null),
                server(new RequestWarpSavePacket(0, 64, 0, 1, 64, 1, 2, 64, 2, "a", "b", "c"), null));

        // LocalConnection.player is pointed at this player for the whole loop. The previous
        // supplier is put back in finally, so code running after this test does not see the
        // Courier there.
        Supplier<ServerPlayer> was = LocalConnection.player;
        LocalConnection.player = () -> p;
        try {
            for (Row row : rows) {
                // Payloads built on CustomPacketPayload go through NeoForge's PacketDistributor to
                // the player. Every other packet goes over TensuraNetwork: to the player for
                // client rows and to the server otherwise.
                if (row.packet() instanceof CustomPacketPayload payload) PacketDistributor.sendToPlayer(p, payload);
                else if (row.toClient()) TensuraNetwork.INSTANCE.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> p), row.packet());
                else TensuraNetwork.INSTANCE.sendToServer(row.packet());
                // A null check passes a row on handling without error alone. The packet's simple
                // class name is the failure message, so a failure names the row that broke.
                assertTrue(row.shown() == null || row.shown().getAsBoolean(), row.packet().getClass().getSimpleName());
            }
        } finally {
            LocalConnection.player = was;
        }
    }
}
