package com.github.jalrovia.tensura.data.pack;

import com.github.jalrovia.manascore.api.datapack.CodecJsonDataManager;
import com.github.jalrovia.tensura.data.pack.Slotting.SlottingElementCombination;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncElementCombinationPacket;
import com.github.jalrovia.tensura.network.play2client.SyncEntityEPPacket;
import com.github.jalrovia.tensura.network.play2client.SyncGearEPPacket;
import com.github.jalrovia.tensura.network.play2client.SyncKilnMoltenColoringPacket;
import com.github.jalrovia.tensura.network.play2client.SyncOtherworlderSpawningPacket;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registered on the Forge bus so the data managers below join every datapack reload.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TensuraData {
    /**
     * Each manager's folder must match the one its data provider writes to.
     */
    public static final CodecJsonDataManager<KilnMoltenMaterial> KILN_MOLTEN_MATERIALS = new CodecJsonDataManager<>("kiln/materials", KilnMoltenMaterial.CODEC);
    public static final CodecJsonDataManager<GearEPCount> GEAR_EP = new CodecJsonDataManager<>("gear/ep", GearEPCount.CODEC);
    public static final CodecJsonDataManager<EntityEPCount> ENTITY_EP = new CodecJsonDataManager<>("entity/ep", EntityEPCount.CODEC);
    public static final CodecJsonDataManager<SlottingElementCombination> ELEMENT_COMBINATION = new CodecJsonDataManager<>("slotting_element_combination", SlottingElementCombination.CODEC);
    public static final CodecJsonDataManager<OtherworlderSpawning> OTHERWORLDER_SPAWNING = new CodecJsonDataManager<>("otherworlder_spawning", OtherworlderSpawning.CODEC);

    /**
     * On the client this returns the copy received by sync packet, on the server the copy loaded
     * from datapacks; the client sees nothing until the packet arrives.
     */
    public static Collection<KilnMoltenMaterial> getKilnMoltenMaterials() {
        return DistExecutor.unsafeRunForDist(() -> () -> SyncKilnMoltenColoringPacket.SYNCED_DATA.values(), () -> () -> KILN_MOLTEN_MATERIALS.getData().values());
    }

    public static Collection<GearEPCount> getGearEP() {
        return DistExecutor.unsafeRunForDist(() -> () -> SyncGearEPPacket.SYNCED_DATA.values(), () -> () -> GEAR_EP.getData().values());
    }

    public static Collection<EntityEPCount> getEntityEP() {
        return DistExecutor.unsafeRunForDist(() -> () -> SyncEntityEPPacket.SYNCED_DATA.values(), () -> () -> ENTITY_EP.getData().values());
    }

    public static Collection<SlottingElementCombination> getElementCombination() {
        return DistExecutor.unsafeRunForDist(() -> () -> SyncElementCombinationPacket.SYNCED_DATA.values(), () -> () -> ELEMENT_COMBINATION.getData().values());
    }

    public static Collection<OtherworlderSpawning> getOtherworlderSpawning() {
        return DistExecutor.unsafeRunForDist(() -> () -> SyncOtherworlderSpawningPacket.SYNCED_DATA.values(), () -> () -> OTHERWORLDER_SPAWNING.getData().values());
    }


    /**
     * Without these registrations the managers never load and the server-side getters return empty
     * collections.
     */
    @SubscribeEvent
    public static void addReloadListener(AddReloadListenerEvent e) {
        e.addListener(KILN_MOLTEN_MATERIALS);
        e.addListener(GEAR_EP);
        e.addListener(ENTITY_EP);
        e.addListener(ELEMENT_COMBINATION);
        e.addListener(OTHERWORLDER_SPAWNING);
    }

    /**
     * A joining player's client is sent every table, which the getters above read there.
     */
    @SubscribeEvent
    public static void syncToJoiningPlayer(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer player)) return;
        PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> player);
        TensuraNetwork.INSTANCE.send(target, new SyncKilnMoltenColoringPacket(KILN_MOLTEN_MATERIALS.getData()));
        TensuraNetwork.INSTANCE.send(target, new SyncGearEPPacket(GEAR_EP.getData()));
        TensuraNetwork.INSTANCE.send(target, new SyncEntityEPPacket(ENTITY_EP.getData()));
        TensuraNetwork.INSTANCE.send(target, new SyncElementCombinationPacket(ELEMENT_COMBINATION.getData()));
        TensuraNetwork.INSTANCE.send(target, new SyncOtherworlderSpawningPacket(OTHERWORLDER_SPAWNING.getData()));
    }
}
