/*
 * Keeps each living entity's skills in an insertion-ordered map keyed by skill id, with a
 * storage-level dirty flag next to each instance's own dirty state. Learning, updating and
 * forgetting mark the storage dirty. When anything is dirty, syncChanges clears every flag and
 * sends the whole serialized map to the owner and to those tracking it. Forge's attach event
 * creates one storage per living entity. The static listeners fetch that storage through
 * SkillAPI.getSkillsFrom and pass combat events to each learnt instance, looping over a copy so
 * that a callback can change the map.
 */
package com.github.jalrovia.manascore.capability.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncSkillStoragePacket;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The skill storage every living entity carries, saved with the entity under manascore:skills and
 * sent to the clients on change and at login. It also hands the entity's damage and death events
 * to the skills it holds.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SkillStorageCapability implements SkillStorage, ICapabilitySerializable<CompoundTag> {
    /**
     * getCapability answers only for this handle, which Forge resolves from the token's
     * SkillStorage type argument.
     */
    public static final Capability<SkillStorage> CAPABILITY = CapabilityManager.get(new CapabilityToken<SkillStorage>() {
    });
    /**
     * The key under which attach adds the storage to each living entity.
     */
    private static final ResourceLocation ID = new ResourceLocation("manascore", "skills");

    @Nullable
    private final LivingEntity owner;
    /**
     * Keying by registry id allows at most one instance per skill. LinkedHashMap keeps learning
     * order, which is also the order skills are saved, synced and given events.
     */
    private final Map<ResourceLocation, ManasSkillInstance> skills = new LinkedHashMap<>();
    /**
     * The same LazyOptional is returned for every request for CAPABILITY during the storage's
     * life.
     */
    private final LazyOptional<SkillStorage> lazyOptional = LazyOptional.of(() -> this);
    /**
     * Set by changes to the map itself. Changes inside an instance are tracked on the instance,
     * and syncChanges checks both.
     */
    private boolean dirty;

    /**
     * Owner is null only for the empty storage handed out for entities that carry none.
     */
    public SkillStorageCapability(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Entities that are not living get no storage, and SkillAPI.getSkillsFrom hands them an
        // empty ownerless one instead.
        if (event.getObject() instanceof LivingEntity living) {
            event.addCapability(ID, new SkillStorageCapability(living));
        }
    }

    public Collection<ManasSkillInstance> getLearnedSkills() {
        // A read-only view, not a copy: it changes as skills are learnt or forgotten, which is why
        // the event listeners copy it before looping.
        return Collections.unmodifiableCollection(this.skills.values());
    }

    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) {
        ResourceLocation id = skill.getRegistryName();
        // A skill with no registry name can never be held, so it reads as absent.
        return id == null ? Optional.empty() : Optional.ofNullable(this.skills.get(id));
    }

    public boolean learnSkill(ManasSkillInstance instance) {
        ResourceLocation id = instance.getSkillId();
        // An id already present, a missing id or the ownerless storage is refused before any event
        // is posted, so nothing has changed when false is returned.
        if (id == null || this.skills.containsKey(id) || this.owner == null) return false;
        UnlockSkillEvent event = new UnlockSkillEvent(instance, this.owner);
        // post returns true when a listener cancelled the UnlockSkillEvent. The map is still
        // untouched at that point.
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        this.skills.put(id, instance);
        // The instance and the storage are both marked, so the next syncChanges sends the new
        // skill.
        instance.markDirty();
        this.markDirty();
        // onLearnSkill runs after the instance is in the map, so it already sees the skill as
        // held, and it receives the same event the listeners saw.
        instance.onLearnSkill(this.owner, event);
        return true;
    }

    public boolean learnSkill(ManasSkill skill) {
        // The fresh instance goes through the same checks, so a skill that is already held is left
        // as it is.
        return this.learnSkill(skill.createDefaultInstance());
    }

    public void updateSkill(ManasSkillInstance instance, boolean sync) {
        ResourceLocation id = instance.getSkillId();
        if (id == null) return;
        // put replaces any held instance with the same id or adds one if none is held. Unlike
        // learnSkill, no UnlockSkillEvent is posted, onLearnSkill is not called, and the ownerless
        // storage also accepts the change.
        this.skills.put(id, instance);
        this.markDirty();
        // Without sync, the change waits for the next syncChanges, such as the one the living tick
        // handler runs on the server.
        if (sync) this.syncChanges();
    }

    public void forgetSkill(ManasSkill skill) {
        ResourceLocation id = skill.getRegistryName();
        // Only an actual removal marks the storage dirty; forgetting a skill that is not held does
        // nothing.
        if (id != null && this.skills.remove(id) != null) this.markDirty();
    }

    public void forgetSkill(ManasSkillInstance instance) {
        // Removal goes by the instance's skill, so whichever instance of that skill is held is
        // removed, not only this object.
        this.forgetSkill(instance.getSkill());
    }

    public void markDirty() {
        this.dirty = true;
    }

    public void syncChanges() {
        // Nothing is sent when neither the storage nor any instance is dirty, so calling this
        // every tick costs only the check.
        if (!this.dirty && this.skills.values().stream().noneMatch(ManasSkillInstance::isDirty)) return;
        // Every instance is reset, not only the dirty ones, before the whole storage is sent.
        this.skills.values().forEach(ManasSkillInstance::resetDirty);
        this.dirty = false;
        this.sync();
    }

    /**
     * Sends the whole storage to the owner's client and to those tracking the owner; only the
     * server sends.
     */
    public void sync() {
        LivingEntity entity = this.owner;
        // The client-side check stops a client copy from sending. The ownerless storage has no
        // entity to send for.
        if (entity == null || entity.m_9236_().m_5776_()) return;
        // The packet carries the full serialized storage and the owner's entity id, so the
        // receiver can tell which entity it belongs to.
        TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new SyncSkillStoragePacket(this.serializeNBT(), entity.m_19879_()));
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // At login the whole storage is sent whatever its dirty flags are. The pattern check skips
        // the storage if it is not this class.
        if (SkillAPI.getSkillsFrom(event.getEntity()) instanceof SkillStorageCapability storage) storage.sync();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        // Each instance writes its own tag, and the list order follows learning order.
        for (ManasSkillInstance instance : this.skills.values()) list.add(instance.toNBT());
        tag.m_128365_("skills", list);
        return tag;
    }

    /**
     * Entries whose skill is no longer registered are dropped.
     */
    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The map is cleared first, so the loaded list fully replaces what was held.
        this.skills.clear();
        ListTag list = tag.m_128437_("skills", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); ++i) {
            ManasSkillInstance instance = ManasSkillInstance.fromNBT(list.m_128728_(i));
            // Loaded instances go straight into the map, with no unlock event and no dirty marks.
            // A later entry with the same id overwrites an earlier one.
            if (instance != null) this.skills.put(instance.getSkillId(), instance);
        }
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored. Any capability other than CAPABILITY gets an empty LazyOptional.
        return CAPABILITY.orEmpty(cap, this.lazyOptional);
    }

    /**
     * Skills are kept through death and returning from the End.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The old player's capabilities are invalidated when it is removed, so they are revived
        // long enough to read its storage and invalidated again afterwards.
        event.getOriginal().reviveCaps();
        // The copy goes through NBT, so the new player gets instances rebuilt from the saved tags,
        // not the old objects.
        CompoundTag saved = ((SkillStorageCapability) SkillAPI.getSkillsFrom(event.getOriginal())).serializeNBT();
        ((SkillStorageCapability) SkillAPI.getSkillsFrom(event.getEntity())).deserializeNBT(saved);
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onBeingAttacked(LivingAttackEvent event) {
        // Attack events go to the skills of the entity being attacked, looping over a copy so that
        // a callback can learn or forget skills.
        for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(event.getEntity()).getLearnedSkills())) {
            instance.onBeingDamaged(event);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        // Hurt events go to the attacker's skills, not the victim's. A source that gives no living
        // entity is skipped.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;
        for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(attacker).getLearnedSkills())) {
            instance.onDamageEntity(attacker, event);
        }
    }

    @SubscribeEvent
    public static void onDamaged(LivingDamageEvent event) {
        // Damage events go to the damaged entity's own skills.
        for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(event.getEntity()).getLearnedSkills())) {
            instance.onTakenDamage(event);
        }
    }

    @SubscribeEvent
    public static void onProjectileHit(ProjectileImpactEvent event) {
        // Only projectile impacts on a living entity are passed on, and they go to the skills of
        // the entity that was hit.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit) || !(hit.m_82443_() instanceof LivingEntity target)) return;
        for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(target).getLearnedSkills())) {
            instance.onProjectileHit(target, event);
        }
    }

    /**
     * A skill whose onDeath answers false keeps the entity alive.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(entity).getLearnedSkills())) {
            // Skills are asked in learning order. The first one that refuses death cancels the
            // event, and the rest are not asked.
            if (!instance.onDeath(entity, event.getSource())) {
                event.setCanceled(true);
                return;
            }
        }
    }
}
