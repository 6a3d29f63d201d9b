/*
 * Keeps a player's unlocked schematic ids in a list and attaches one to each Player entity through
 * a Forge event. Forge calls attach as entities are created, and that wraps a fresh provider;
 * getFrom later finds it through CAPABILITY. Changes are made only in memory, so sync must be
 * called on the server afterwards to send the serialized list to that player's client and to
 * everyone tracking them.
 */
package com.github.jalrovia.tensura.capability.smithing;

import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncSmithingCapabilityPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(
    modid = "tensura",
    bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class SmithingCapability implements ISmithingCapability {
    /**
     * Package-private so the provider can match capability requests against it.
     */
    static final Capability<ISmithingCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<ISmithingCapability>() {
    });
    private static final ResourceLocation IDENTIFIER = new ResourceLocation("tensura", "schematics");
    /**
     * Keeps insertion order and allows duplicates, because unlockSchematic does not check before
     * adding.
     */
    private final List<ResourceLocation> knownSchematics = new ArrayList<>();

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> e) {
        ItemTags.create(new ResourceLocation("tensura", "test"));
        // Entities that are not players get no capability, so getFrom on them would be empty.
        if (e.getObject() instanceof Player) {
            e.addCapability(IDENTIFIER, new SmithingCapabilityProvider());
        }

    }

    public static LazyOptional<ISmithingCapability> getFrom(Player player) {
        return player.getCapability(CAPABILITY);
    }

    // Sends the player's schematics to the player and everyone tracking them
    public static void sync(Player player) {
        // On the client the player is not a ServerPlayer, so the call does nothing there.
        if (player instanceof ServerPlayer serverPlayer) {
            getFrom(serverPlayer).ifPresent((data) -> {
                TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                    return serverPlayer;
                }), new SyncSmithingCapabilityPacket((CompoundTag)data.serializeNBT(), serverPlayer.m_19879_()));
            });
        }

    }

    public boolean hasSchematic(ResourceLocation schematic) {
        return this.knownSchematics.contains(schematic);
    }

    public void unlockSchematic(ResourceLocation schematicId) {
        // Unlocking the same id twice stores it twice; hasSchematic still just reports true.
        this.knownSchematics.add(schematicId);
    }

    public void clearSchematics() {
        this.knownSchematics.clear();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        // List positions become keys, e.g. two schematics are written as "0" and "1", each holding
        // the id's string form.
        for(int i = 0; i < this.knownSchematics.size(); ++i) {
            tag.m_128359_(String.valueOf(i), ((ResourceLocation)this.knownSchematics.get(i)).toString());
        }

        return tag;
    }

    public void deserializeNBT(CompoundTag nbt) {
        // Clearing first makes loading replace the current list rather than merge into it.
        this.knownSchematics.clear();
        // Each key is used only to look up its stored string, which is parsed back into an id.
        nbt.m_128431_().forEach((s) -> {
            this.knownSchematics.add(ResourceLocation.m_135820_(nbt.m_128461_(s)));
        });
    }
}
