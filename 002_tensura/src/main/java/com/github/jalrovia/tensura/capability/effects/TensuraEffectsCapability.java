/*
 * Keeps per-entity effect state as a Forge capability: a list of synced effect ids, a map from
 * effect id to the UUID of its source, and a set of numeric and flag values. The attach subscriber
 * gives every entity a provider, and the static helpers find the capability through getFrom or
 * CapabilityHandler.getCapability, returning a fixed default (false, 0, 0.0F or null) when it is
 * absent. Changes to synced effects and to sources set through the static helper call sync, which
 * sends a SyncEffectsCapabilityPacket carrying the whole capability. The plain setters never sync,
 * so callers must call sync after using them. serializeNBT and deserializeNBT must keep using the
 * same keys for saved data to load back.
 */
package com.github.jalrovia.tensura.capability.effects;

import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncEffectsCapabilityPacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

/**
 * The Forge-bus subscriber annotation is what registers the static attach method, so removing it
 * stops the capability from being attached at all.
 */
@Mod.EventBusSubscriber(
        modid = "tensura",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class TensuraEffectsCapability implements ITensuraEffectsCapability {
    private static final Logger log = LogManager.getLogger(TensuraEffectsCapability.class);
    /**
     * Shared capability handle, used by both getFrom and CapabilityHandler.getCapability to look
     * this data up on an entity.
     */
    public static final Capability<ITensuraEffectsCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });
    /**
     * Key under which the provider is attached; it must stay unique among capabilities attached to
     * the same entity.
     */
    private static final ResourceLocation IDENTIFIER = new ResourceLocation("tensura", "player_effects");
    /**
     * Ordered and without duplicates because addSyncedEffect checks before adding; each element's
     * position becomes part of its key when saved.
     */
    private final List<ResourceLocation> syncedEffects = new ArrayList<>();
    /**
     * Never holds a null value, because setEffectSource removes the entry instead of storing null.
     */
    private final HashMap<ResourceLocation, UUID> effectSources = new HashMap<>();
    private double infectionAge;
    private double severanceAmount;
    private float lockedXRot;
    private float lockedYRot;
    private float height;
    private float heightUpdate;
    private boolean noKnockBack;
    private boolean noDyingAnimation;
    private boolean colossusStarted;
    private boolean colossusPassed;
    private boolean colossusWon;
    private int insanityFOV;
    private int insanityNightmare;
    private int severanceRemoveSec;
    private int warpPortalTime;
    private int presenceConceal;
    private int presenceSense;
    /**
     * Starts at the origin and is left untouched by resetEverything.
     */
    private BlockPos warpPos;

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> e) {
        // Attached to every Entity, not only living ones, though the static helpers only accept
        // LivingEntity.
        e.addCapability(IDENTIFIER, new TensuraEffectsCapabilityProvider());
    }

    /**
     * Returns a LazyOptional, so callers use ifPresent and nothing runs when the entity lacks the
     * capability.
     */
    public static LazyOptional<ITensuraEffectsCapability> getFrom(LivingEntity entity) {
        return entity.getCapability(CAPABILITY);
    }

    public static void sync(LivingEntity entity) {
        // Returns without sending anything when the entity's f_19853_ reports m_5776_, so callers
        // may invoke sync unconditionally.
        if (entity.f_19853_.m_5776_()) {
            return;
        }
        // Sends the full capability and the entity's m_19879_ value to every player tracking the
        // entity and to the entity itself if it is a player.
        getFrom(entity).ifPresent(capability -> TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new SyncEffectsCapabilityPacket(capability, entity.m_19879_())));
    }

    /**
     * Height values start at 1.0F; lockedXRot, lockedYRot and severanceRemoveSec keep the Java
     * default of zero.
     */
    public TensuraEffectsCapability() {
        this.infectionAge = 0.0;
        this.severanceAmount = 0.0;
        this.noKnockBack = false;
        this.noDyingAnimation = false;
        this.colossusPassed = false;
        this.colossusWon = false;
        this.colossusStarted = false;
        this.insanityFOV = 0;
        this.insanityNightmare = 0;
        this.warpPos = new BlockPos(0, 0, 0);
        this.warpPortalTime = 0;
        this.presenceConceal = 0;
        this.presenceSense = 0;
        this.height = 1.0F;
        this.heightUpdate = 1.0F;
    }

    @Override
    public boolean hasSyncedEffect(ResourceLocation effect) {
        return this.syncedEffects.contains(effect);
    }

    @Override
    public void addSyncedEffect(ResourceLocation effect, LivingEntity entity) {
        // The contains check keeps the list free of duplicates, so adding an effect twice leaves a
        // single entry.
        if (!this.syncedEffects.contains(effect)) {
            this.syncedEffects.add(effect);
        }

        // Syncs even when the effect was already present, so every call sends a packet.
        sync(entity);
    }

    @Override
    public void removeSyncedEffect(ResourceLocation effect, LivingEntity entity) {
        // Removing an absent effect changes nothing, but a packet is still sent.
        this.syncedEffects.remove(effect);
        sync(entity);
    }

    @Override
    public void clearSyncedEffects(LivingEntity entity) {
        this.syncedEffects.clear();
        sync(entity);
    }

    @Override
    @Nullable
    public UUID getEffectSource(ResourceLocation effect) {
        // Since null values are never stored, this gives the same result as a plain get.
        return this.effectSources.containsKey(effect) ? this.effectSources.get(effect) : null;
    }

    @Override
    public void setEffectSource(@Nullable UUID player, ResourceLocation effect) {
        // A null player means the source is cleared rather than stored as null.
        if (player == null) {
            this.effectSources.remove(effect);
        } else {
            this.effectSources.put(effect, player);
        }

    }

    @Override
    public void removeEffectSource(ResourceLocation effect) {
        // Goes through setEffectSource so that clearing has a single code path.
        this.setEffectSource(null, effect);
    }

    @Override
    public void setWarpPos(double x, double y, double z) {
        // The doubles are floored into block coordinates, so (10.7, 64.0, -3.2) is stored as (10,
        // 64, -4).
        this.warpPos = new BlockPos(x, y, z);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Every field is written under a fixed key that deserializeNBT reads back; portalTick,
        // PresenceConceal and PresenceSense differ from their field names, so renames must update
        // both methods.
        tag.m_128347_("infectionAge", this.infectionAge);
        tag.m_128350_("lockedXRot", this.lockedXRot);
        tag.m_128350_("lockedYRot", this.lockedYRot);
        tag.m_128405_("insanityFOV", this.insanityFOV);
        tag.m_128405_("insanityNightmare", this.insanityNightmare);
        tag.m_128347_("severanceAmount", this.severanceAmount);
        tag.m_128405_("severanceRemoveSec", this.severanceRemoveSec);
        tag.m_128379_("noKnockBack", this.noKnockBack);
        tag.m_128379_("noDyingAnimation", this.noDyingAnimation);
        tag.m_128379_("colossusStarted", this.colossusStarted);
        tag.m_128379_("colossusPassed", this.colossusPassed);
        tag.m_128379_("colossusWon", this.colossusWon);
        // The three coordinates of warpPos are saved as separate entries and rebuilt into a
        // BlockPos on load.
        tag.m_128347_("warpX", this.warpPos.m_123341_());
        tag.m_128347_("warpY", this.warpPos.m_123342_());
        tag.m_128347_("warpZ", this.warpPos.m_123343_());
        tag.m_128405_("portalTick", this.warpPortalTime);
        tag.m_128405_("PresenceConceal", this.presenceConceal);
        tag.m_128405_("PresenceSense", this.presenceSense);
        tag.m_128350_("height", this.height);
        tag.m_128350_("heightUpdate", this.heightUpdate);
        ListTag syncedEffectList = new ListTag();

        // Each effect gets its own compound keyed by its position, so [a, b] is saved as
        // [{effect0:"a"}, {effect1:"b"}], and loading depends on that index matching.
        for(int i = 0; i < this.syncedEffects.size(); ++i) {
            CompoundTag effect = new CompoundTag();
            effect.m_128359_("effect" + i, this.syncedEffects.get(i).toString());
            syncedEffectList.add(effect);
        }

        tag.m_128365_("syncedEffects", syncedEffectList);
        ListTag effectList = new ListTag();
        // One single-entry compound per source, with the effect id string as key and the source
        // UUID as value.
        this.effectSources.keySet().forEach((effect) -> {
            CompoundTag hashMap = new CompoundTag();
            hashMap.m_128362_(effect.toString(), this.effectSources.get(effect));
            effectList.add(hashMap);
        });
        tag.m_128365_("effectSources", effectList);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Reads back exactly the keys written by serializeNBT, in the same order of fields.
        this.infectionAge = tag.m_128459_("infectionAge");
        this.lockedXRot = tag.m_128457_("lockedXRot");
        this.lockedYRot = tag.m_128457_("lockedYRot");
        this.insanityFOV = tag.m_128451_("insanityFOV");
        this.insanityNightmare = tag.m_128451_("insanityNightmare");
        this.severanceAmount = tag.m_128459_("severanceAmount");
        this.severanceRemoveSec = tag.m_128451_("severanceRemoveSec");
        this.noKnockBack = tag.m_128471_("noKnockBack");
        this.noDyingAnimation = tag.m_128471_("noDyingAnimation");
        this.colossusStarted = tag.m_128471_("colossusStarted");
        this.colossusPassed = tag.m_128471_("colossusPassed");
        this.colossusWon = tag.m_128471_("colossusWon");
        this.warpPos = new BlockPos(tag.m_128459_("warpX"), tag.m_128459_("warpY"), tag.m_128459_("warpZ"));
        this.warpPortalTime = tag.m_128451_("portalTick");
        this.presenceConceal = tag.m_128451_("PresenceConceal");
        this.presenceSense = tag.m_128451_("PresenceSense");
        this.height = tag.m_128457_("height");
        this.heightUpdate = tag.m_128457_("heightUpdate");
        // When the key is absent the lookup gives null, the block below is skipped, and the
        // current list is kept.
        ListTag syncedEffectList = (ListTag)tag.m_128423_("syncedEffects");
        if (syncedEffectList != null) {
            // Cleared first so that loading replaces the list instead of appending to it.
            this.syncedEffects.clear();

            for(int i = 0; i < syncedEffectList.size(); ++i) {
                CompoundTag effect = (CompoundTag)syncedEffectList.get(i);
                // Reads key "effect" plus the element's index, which matches how serializeNBT
                // named it.
                this.syncedEffects.add(ResourceLocation.m_135820_(effect.m_128461_("effect" + i)));
            }
        }

        // Sources are written as a list of single-entry compounds
        if (tag.m_128423_("effectSources") instanceof ListTag effectList) {
            for (int i = 0; i < effectList.size(); ++i) {
                if (effectList.get(i) instanceof CompoundTag compoundTag) {
                    // Every key in the compound is taken as an effect id, so a compound holding
                    // several entries loads all of them.
                    for (String name : compoundTag.m_128431_()) {
                        this.effectSources.put(ResourceLocation.m_135820_(name), compoundTag.m_128342_(name));
                    }
                }
            }
        }
    }

    /**
     * Returns false when the entity has no capability or the effect has no registry id; otherwise
     * it checks the synced list by that id.
     */
    public static boolean hasSyncedEffect(LivingEntity entity, MobEffect effect) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            ResourceLocation resourceLocation = Registry.f_122823_.m_7981_(effect);
            return resourceLocation == null ? false : capability.hasSyncedEffect(resourceLocation);
        }
    }

    @Nullable
    public static Player getEffectSource(LivingEntity entity, MobEffect effect) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return null;
        } else {
            ResourceLocation resourceLocation = Registry.f_122823_.m_7981_(effect);
            if (resourceLocation == null) {
                return null;
            } else {
                UUID uuid = capability.getEffectSource(resourceLocation);
                return uuid == null ? null : entity.m_9236_().m_46003_(uuid);
            }
        }
    }

    /**
     * Does nothing when the effect has no registry id or the capability is absent; a null source
     * clears the entry, and either way the entity is synced.
     */
    public static void setEffectSource(LivingEntity entity, @Nullable LivingEntity source, MobEffect effect) {
        ResourceLocation resourceLocation = Registry.f_122823_.m_7981_(effect);
        if (resourceLocation != null) {
            getFrom(entity).ifPresent((capability) -> {
                if (source == null) {
                    capability.removeEffectSource(resourceLocation);
                } else {
                    capability.setEffectSource(source.m_20148_(), resourceLocation);
                }

                sync(entity);
            });
        }
    }

    /**
     * This and the following static getters share one pattern: look the capability up and return a
     * fixed default when it is missing.
     */
    public static boolean noDyingAnimation(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isNoDyingAnimation();
        }
    }

    @Nullable
    public static BlockPos getWarpPos(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return null;
        } else {
            return capability.getWarpPos();
        }
    }

    public static int getWarpPortalTime(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return 0;
        } else {
            return capability.getWarpPortalTime();
        }
    }

    public static int getPresenceConcealment(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return 0;
        } else {
            return capability.getPresenceConceal();
        }
    }

    /**
     * Adds one to the stored value while ALL_SEEING is synced, so a stored sense of 2 reads as 3.
     */
    public static int getPresenceSense(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return 0;
        } else {
            int sense = capability.getPresenceSense();
            if (capability.hasSyncedEffect(TensuraMobEffects.ALL_SEEING.getId())) {
                ++sense;
            }

            return sense;
        }
    }

    /**
     * Returns 0.0F when the capability is absent, even though a new capability starts at 1.0F.
     */
    public static float getHeight(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return 0.0F;
        } else {
            return capability.getHeight();
        }
    }

    /**
     * Sets and syncs only when the value changes, so repeating the current height sends no packet.
     */
    public static void setHeight(Player player, float value) {
        getFrom(player).ifPresent((cap) -> {
            if (value != cap.getHeight()) {
                cap.setHeight(value);
                sync(player);
            }
        });
    }

    public static double getSeverance(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return 0.0;
        } else {
            return capability.getSeveranceAmount();
        }
    }

    public static boolean isColossusPassed(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isColossusPassed();
        }
    }

    public static boolean isColossusStarted(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isColossusStarted();
        }
    }

    public static boolean isColossusWon(LivingEntity entity) {
        ITensuraEffectsCapability capability = CapabilityHandler.getCapability(entity, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isColossusWon();
        }
    }

    /**
     * presenceSense and colossus choose whether those groups are reset; the other listed values
     * are always reset, while warpPos, locked rotations, insanityFOV, heightUpdate,
     * noDyingAnimation and effect sources are kept.
     */
    public static void resetEverything(LivingEntity entity, boolean presenceSense, boolean colossus) {
        getFrom(entity).ifPresent((capability) -> {
            if (presenceSense) {
                capability.setPresenceConceal(0);
                capability.setPresenceSense(0);
            }

            if (colossus) {
                capability.setColossusPassed(false);
                capability.setColossusStarted(false);
                capability.setColossusWon(false);
            }

            capability.setSeveranceRemoveSec(0);
            capability.setSeveranceAmount(0.0);
            capability.setWarpPortalTime(0);
            capability.setNoKnockBack(false);
            capability.setHeight(1.0F);
            capability.setInfectionAge(0.0);
            capability.setInsanityNightmare(0);
            // Runs last inside the block, so the packet it sends already carries every reset value
            // set above.
            capability.clearSyncedEffects(entity);
        });
        // Runs outside ifPresent, so a second packet follows the one from clearSyncedEffects; sync
        // itself does nothing when the capability is absent.
        sync(entity);
    }

    @Override
    public double getInfectionAge() {
        return this.infectionAge;
    }

    @Override
    public double getSeveranceAmount() {
        return this.severanceAmount;
    }

    /**
     * Like all the plain setters here, this only stores the value; the change reaches clients only
     * once something calls sync.
     */
    @Override
    public void setInfectionAge(double infectionAge) {
        this.infectionAge = infectionAge;
    }

    @Override
    public void setSeveranceAmount(double severanceAmount) {
        this.severanceAmount = severanceAmount;
    }

    @Override
    public float getLockedXRot() {
        return this.lockedXRot;
    }

    @Override
    public float getLockedYRot() {
        return this.lockedYRot;
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    @Override
    public float getHeightUpdate() {
        return this.heightUpdate;
    }

    @Override
    public void setLockedXRot(float lockedXRot) {
        this.lockedXRot = lockedXRot;
    }

    @Override
    public void setLockedYRot(float lockedYRot) {
        this.lockedYRot = lockedYRot;
    }

    @Override
    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public void setHeightUpdate(float heightUpdate) {
        this.heightUpdate = heightUpdate;
    }

    @Override
    public boolean isNoKnockBack() {
        return this.noKnockBack;
    }

    @Override
    public boolean isNoDyingAnimation() {
        return this.noDyingAnimation;
    }

    @Override
    public void setNoKnockBack(boolean noKnockBack) {
        this.noKnockBack = noKnockBack;
    }

    @Override
    public void setNoDyingAnimation(boolean noDyingAnimation) {
        this.noDyingAnimation = noDyingAnimation;
    }

    @Override
    public boolean isColossusStarted() {
        return this.colossusStarted;
    }

    @Override
    public boolean isColossusPassed() {
        return this.colossusPassed;
    }

    @Override
    public boolean isColossusWon() {
        return this.colossusWon;
    }

    @Override
    public void setColossusStarted(boolean colossusStarted) {
        this.colossusStarted = colossusStarted;
    }

    @Override
    public void setColossusPassed(boolean colossusPassed) {
        this.colossusPassed = colossusPassed;
    }

    @Override
    public void setColossusWon(boolean colossusWon) {
        this.colossusWon = colossusWon;
    }

    @Override
    public int getInsanityFOV() {
        return this.insanityFOV;
    }

    @Override
    public int getInsanityNightmare() {
        return this.insanityNightmare;
    }

    @Override
    public int getSeveranceRemoveSec() {
        return this.severanceRemoveSec;
    }

    @Override
    public void setInsanityFOV(int insanityFOV) {
        this.insanityFOV = insanityFOV;
    }

    @Override
    public void setInsanityNightmare(int insanityNightmare) {
        this.insanityNightmare = insanityNightmare;
    }

    @Override
    public void setSeveranceRemoveSec(int severanceRemoveSec) {
        this.severanceRemoveSec = severanceRemoveSec;
    }

    @Override
    public int getWarpPortalTime() {
        return this.warpPortalTime;
    }

    @Override
    public int getPresenceConceal() {
        return this.presenceConceal;
    }

    @Override
    public int getPresenceSense() {
        return this.presenceSense;
    }

    @Override
    public void setWarpPortalTime(int warpPortalTime) {
        this.warpPortalTime = warpPortalTime;
    }

    @Override
    public void setPresenceConceal(int presenceConceal) {
        this.presenceConceal = presenceConceal;
    }

    @Override
    public void setPresenceSense(int presenceSense) {
        this.presenceSense = presenceSense;
    }

    /**
     * Returns the stored BlockPos itself, which is immutable, so callers cannot change it through
     * this reference.
     */
    @Override
    public BlockPos getWarpPos() {
        return this.warpPos;
    }
}
