/*
 * Gives every living entity an EP capability and wraps each read and write of it in static
 * helpers. attach adds a fresh provider under one fixed key when Forge gathers an entity's
 * capabilities, and every helper then goes through getFrom, so the capability lookup is the single
 * access path. Writers change the capability first and call sync afterwards, so the packet carries
 * the new values. updateEP recomputes a player's EP from two attributes before that sync.
 */
package com.github.jalrovia.tensura.capability.ep;

import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncEPCapabilityPacket;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * The EP capability every living entity carries (see {@link ITensuraEPCapability}), and static
 * access to it. Entities without it read as 0 EP, no name, no owner.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TensuraEPCapability {
    /**
     * Resolved through a CapabilityToken, whose anonymous subclass keeps the ITensuraEPCapability
     * type argument for the lookup.
     */
    public static final Capability<ITensuraEPCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<ITensuraEPCapability>() {
    });
    /**
     * Key of the attached provider; one fixed key means one EP capability per entity.
     */
    private static final ResourceLocation ID = new ResourceLocation("tensura", "ep");

    private TensuraEPCapability() {
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Non-living entities get nothing, which matches getFrom accepting only LivingEntity.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(ID, new TensuraEPCapabilityProvider());
        }
    }

    public static LazyOptional<ITensuraEPCapability> getFrom(LivingEntity entity) {
        return entity.getCapability(CAPABILITY);
    }

    /**
     * Sends the entity's EP data to itself and everyone tracking it; nothing on the client.
     */
    public static void sync(LivingEntity entity) {
        if (entity.m_9236_().m_5776_()) return;
        // If the capability is absent, ifPresent skips the send and nothing is synced.
        getFrom(entity).ifPresent(cap -> TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new SyncEPCapabilityPacket(cap, entity.m_19879_())));
    }

    public static double getEP(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::getEP).orElse(0.0D);
    }

    public static double getCurrentEP(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::getCurrentEP).orElse(0.0D);
    }

    /**
     * The sync runs even when the capability is absent, but sync itself sends nothing in that
     * case.
     */
    public static void setCurrentLivingEP(LivingEntity entity, double amount) {
        getFrom(entity).ifPresent(cap -> cap.setCurrentEP(entity, amount));
        sync(entity);
    }

    public static void decreaseCurrentEP(LivingEntity entity, double amount) {
        // The read and the write happen in one lambda on the same capability. For example, current
        // 100 with amount 30 stores 70, and a negative amount raises the value.
        getFrom(entity).ifPresent(cap -> cap.setCurrentEP(entity, cap.getCurrentEP() - amount));
        sync(entity);
    }

    public static void updateEP(LivingEntity entity) {
        // The one-argument form always syncs.
        updateEP(entity, true);
    }

    /**
     * A player's EP is its maximum aura plus its maximum magicule; other entities keep the EP they
     * were given. With update the new value is sent to the clients.
     */
    public static void updateEP(LivingEntity entity, boolean update) {
        // Non-players skip the recompute and are at most synced.
        if (entity instanceof Player player) {
            // For example, max aura 500 and max magicule 300 give an EP of 800.
            double ep = player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()) + player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get());
            getFrom(player).ifPresent(cap -> cap.setEP(player, ep));
        }
        // With false, the new value stays on the server until a later sync.
        if (update) sync(entity);
    }

    @Nullable
    public static String getName(Player player) {
        return getFrom(player).map(ITensuraEPCapability::getName).orElse(null);
    }

    @Nullable
    public static UUID getPermanentOwner(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::getPermanentOwner).orElse(null);
    }

    @Nullable
    public static UUID getTemporaryOwner(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::getTemporaryOwner).orElse(null);
    }

    public static double getSpiritualHealth(Player player) {
        return getFrom(player).map(ITensuraEPCapability::getSpiritualHealth).orElse(0.0D);
    }

    public static boolean isMajin(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::isMajin).orElse(false);
    }

    public static boolean isChaos(LivingEntity entity) {
        return getFrom(entity).map(ITensuraEPCapability::isChaos).orElse(false);
    }

    public static int getHumanKill(Player player) {
        return getFrom(player).map(ITensuraEPCapability::getHumanKill).orElse(0);
    }
}
