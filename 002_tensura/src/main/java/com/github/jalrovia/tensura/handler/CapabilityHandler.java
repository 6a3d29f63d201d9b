package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.effects.ITensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapability;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.capability.smithing.ISmithingCapability;
import com.github.jalrovia.tensura.capability.smithing.SmithingCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the mod's capability types and keeps them right across a player's life: synced on
 * login, respawn and dimension change, carried over to the new player object on clone, magicule
 * and aura regenerated each tick. Each capability class attaches itself on the attach event.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityHandler {
    /**
     * The share of its maximum a player's magicule and aura regain each tick: from empty to full
     * in 10000 ticks.
     */
    private static final double REGENERATION = 1.0E-4D;

    /**
     * Mod bus; added by the mod class.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Each capability type used by the attach events or by getCapability has to be registered
        // here on the mod bus first.
        event.register(ITensuraPlayerCapability.class);
        event.register(ITensuraSkillCapability.class);
        event.register(ITensuraEffectsCapability.class);
        event.register(ITensuraEPCapability.class);
        event.register(ISmithingCapability.class);
        event.register(MagiculeChunkCapability.class);
    }

    /**
     * The entity's data for the capability, or null when the entity has none attached.
     */
    @Nullable
    public static <T> T getCapability(Entity entity, Capability<T> capability) {
        // Callers must check for null, for example on an entity type the capability was never
        // attached to.
        return entity.getCapability(capability).orElse(null);
    }

    /**
     * A player without a race is sent to race selection after the sync.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // The sync runs before the first-login check, so the client holds the player's data when
        // race selection starts.
        syncAll(player);
        TensuraPlayerCapability.checkForFirstLogin(player);
    }

    /**
     * Dying costs part of the base aura and magicule (the EP death penalty rule); coming back
     * from the End costs nothing.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        // The reset runs before syncAll, so the client receives the reduced values.
        if (!event.isEndConquered()) TensuraPlayerCapability.resetMagiculeAura(player);
        syncAll(player);
    }

    /**
     * Each server tick of a player with a race runs the race's tick, then its magicule and aura
     * regenerate by REGENERATION of their maximum (through SkillHelper's regeneration, which its
     * effects and listeners change), up to the maximum.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The player tick event fires at START and END on both sides; this keeps one run per tick,
        // on the server only.
        if (event.phase != TickEvent.Phase.END || !event.side.isServer()) return;
        Player player = event.player;
        Race race = TensuraPlayerCapability.getRace(player);
        // A player without a race gets neither the race tick nor any regeneration.
        if (race == null) return;
        race.raceTick(player);
        // Both maxima are read each tick, so a change to either attribute takes effect on the next
        // tick. A maximum of 2000 gives a base of 0.2 per tick before mpRegen/apRegen adjust it.
        double maxMP = player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get());
        double maxAP = player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get());
        // A pool at or above its maximum does not regenerate (gainMP would add to one above it).
        if (TensuraPlayerCapability.getMagicule(player) < maxMP) {
            SkillHelper.gainMP(player, SkillHelper.mpRegen(player, maxMP, maxMP * REGENERATION), false);
        }
        if (TensuraPlayerCapability.getAura(player) < maxAP) {
            SkillHelper.gainAP(player, SkillHelper.apRegen(player, maxAP, maxAP * REGENERATION), false);
        }
    }

    /**
     * The client builds a new player object on a dimension change, so all capability data is sent
     * again.
     */
    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        syncAll(event.getEntity());
    }

    /**
     * The new player object gets a copy of the old one's data. Effect data is kept only when the
     * player did not die, as the effects themselves are.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player player = event.getEntity();
        // The old player's capabilities are invalidated once it is removed; revive them to read.
        original.reviveCaps();
        // Every read from the original must sit between reviveCaps and invalidateCaps below.
        copy(TensuraPlayerCapability.getFrom(original), TensuraPlayerCapability.getFrom(player));
        copy(TensuraSkillCapability.getFrom(original), TensuraSkillCapability.getFrom(player));
        copy(SmithingCapability.getFrom(original), SmithingCapability.getFrom(player));
        // EP data is carried over on death as well, unlike effect data.
        TensuraEPCapability.getFrom(original).ifPresent(old -> TensuraEPCapability.getFrom(player).ifPresent(cap -> cap.deserializeNBT(old.serializeNBT())));
        if (!event.isWasDeath()) copy(TensuraEffectsCapability.getFrom(original), TensuraEffectsCapability.getFrom(player));
        // This has to follow every copy; after it, getFrom(original) is empty and any later copy
        // would silently do nothing.
        original.invalidateCaps();
        // Attribute modifiers live on the entity, so the race's are set again on the new one.
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.applyBaseAttributeModifiers(player));
    }

    private static <T extends INBTSerializable<CompoundTag>> void copy(LazyOptional<T> from, LazyOptional<T> to) {
        // Does nothing when either side lacks the capability. Otherwise the old data, serialized,
        // replaces the new object's data outright.
        from.ifPresent(old -> to.ifPresent(cap -> cap.deserializeNBT(old.serializeNBT())));
    }

    /**
     * Every sync point calls this one list, so a new player capability added here is sent on
     * login, respawn and dimension change alike.
     */
    private static void syncAll(Player player) {
        TensuraPlayerCapability.sync(player);
        TensuraSkillCapability.sync(player);
        SmithingCapability.sync(player);
        TensuraEffectsCapability.sync(player);
        TensuraEPCapability.sync(player);
    }
}
