/*
 * Client-side handlers that apply server-sent data to the local game state. They replace an
 * entity's capability snapshots, remove skills, load magicule chunk data, open skill-backed menus
 * and screens, and start visual effects. The packet classes shown here call in through work queued
 * on the network context and passed through DistExecutor, so those calls run only on the client
 * dist. Most methods share the static minecraft field. They return early when its f_91073_ is null
 * or when the target entity is missing or of the wrong type, so such packets are dropped instead
 * of failing.
 */
package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.capability.skill.SkillStorageCapability;
import com.github.jalrovia.tensura.api.entity.subclass.ILivingPartEntity;
import com.github.jalrovia.tensura.capability.effects.ITensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapabilityImpl;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.capability.smithing.SmithingCapability;
import com.github.jalrovia.tensura.client.screen.FalsifierScreen;
import com.github.jalrovia.tensura.client.screen.GreatSageCraftingScreen;
import com.github.jalrovia.tensura.client.screen.GreatSageRefiningScreen;
import com.github.jalrovia.tensura.client.screen.HumanoidNPCScreen;
import com.github.jalrovia.tensura.client.screen.ResearcherSpatialStorageScreen;
import com.github.jalrovia.tensura.client.screen.SettingsScreen;
import com.github.jalrovia.tensura.client.screen.SpatialStorageScreen;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.menu.GreatSageCraftingMenu;
import com.github.jalrovia.tensura.menu.GreatSageRefiningMenu;
import com.github.jalrovia.tensura.menu.HumanoidNPCMenu;
import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.menu.SpatialStorageMenu;
import com.github.jalrovia.tensura.menu.container.SpatialStorageContainer;
import com.lowdragmc.photon.client.fx.BlockEffect;
import com.lowdragmc.photon.client.fx.EntityEffect;
import com.lowdragmc.photon.client.fx.FX;
import com.lowdragmc.photon.client.fx.FXHelper;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

class ClientAccess {
    /**
     * Captured once when the class is first loaded and shared by the update, FX and removal
     * methods; the screen-opening handlers call Minecraft.m_91087_() again instead.
     */
    static final Minecraft minecraft = Minecraft.m_91087_();

    /**
     * Resolves entityId through f_91073_, replaces the player's TensuraPlayerCapability state with
     * data, then calls m_6210_ on that player; ids of non-player entities, or of no entity, are
     * ignored.
     */
    static void updatePlayerCapability(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if(!(entity instanceof Player)) return;
        Player playerEntity = (Player) entity;
        TensuraPlayerCapability.getFrom(playerEntity)
                .ifPresent(race -> ((ITensuraPlayerCapability)race).deserializeNBT(data));
        // Called only after the capability has been overwritten, and only for entities that passed
        // the Player check.
        playerEntity.m_6210_();
    }

    /**
     * Same lookup as updatePlayerCapability, but it only overwrites the smithing capability and
     * calls nothing afterwards.
     */
    static void updateSmithingCapability(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if(!(entity instanceof Player)) return;
        Player playerEntity = (Player) entity;
        SmithingCapability.getFrom(playerEntity).ifPresent(cap -> cap.deserializeNBT(data));
    }

    /**
     * Accepts any LivingEntity rather than only players; if the entity lacks the capability,
     * ifPresent skips it and data is discarded.
     */
    static void updateEffectsCapability(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if(!(entity instanceof LivingEntity)) return;
        LivingEntity livingEntity = (LivingEntity) entity;
        TensuraEffectsCapability.getFrom(livingEntity).ifPresent(cap -> ((ITensuraEffectsCapability) cap).deserializeNBT(data));
    }

    /**
     * Like updateEffectsCapability, but overwrites the EP capability of any living entity.
     */
    static void updateEPCapability(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if(!(entity instanceof LivingEntity)) return;
        LivingEntity livingEntity = (LivingEntity) entity;
        TensuraEPCapability.getFrom(livingEntity).ifPresent(cap -> ((ITensuraEPCapability) cap).deserializeNBT(data));
    }

    /**
     * Restricted to players; a LivingEntity that is not a Player is ignored even though the local
     * variable is named livingEntity.
     */
    static void updateSkillCapability(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(entityId);
        if(!(entity instanceof Player)) return;
        Player livingEntity = (Player) entity;
        TensuraSkillCapability.getFrom(livingEntity).ifPresent(cap -> ((ITensuraSkillCapability) cap).deserializeNBT(data));
    }

    /**
     * The learnt skills of any living entity, replacing those its client copy held.
     */
    static void updateSkillStorage(int entityId, CompoundTag data){
        if(minecraft.f_91073_ == null) return;
        if(!(minecraft.f_91073_.m_6815_(entityId) instanceof LivingEntity entity)) return;
        // Only storages that are SkillStorageCapability instances are deserialized; any other
        // storage returned by SkillAPI leaves data unapplied.
        if(SkillAPI.getSkillsFrom(entity) instanceof SkillStorageCapability storage) storage.deserializeNBT(data);
    }

    /**
     * Passes the packet position's f_45578_ and f_45579_ to m_6325_ and overwrites the magicule
     * capability of the result with packet.getTag().
     */
    public static void updateMagicule(SyncMagiculePacket packet){
        if(minecraft.f_91073_ == null) return;
        MagiculeChunkCapabilityImpl.get(minecraft.f_91073_.m_6325_(packet.getPos().f_45578_, packet.getPos().f_45579_)).deserializeNBT(packet.getTag());
    }

    /**
     * Opens a main-menu screen only when message.entityId resolves to the very LocalPlayer
     * instance held in f_91074_, compared by reference.
     */
    public static void handleClientboundMainScreenOpenPacket(ClientboundMainScreenOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        ClientLevel level = player.f_108545_;
        if (level.m_6815_(message.entityId) != player) return;
        // Only SETTINGS and FALSIFIER open a screen here; MAIN, SKILL, MAGIC, ART, EVOLUTIONS and
        // any other id match no case and do nothing.
        switch (message.screenID){
            case ClientboundMainScreenOpenPacket.SETTINGS -> Minecraft.m_91087_().m_91152_(new SettingsScreen());
            case ClientboundMainScreenOpenPacket.FALSIFIER -> Minecraft.m_91087_().m_91152_(new FalsifierScreen());
        }
    }

    /**
     * Used for containerType 0 and unknown types. It opens nothing unless the packet names the
     * local player by m_19879_, the skill id is registered, and the player already holds that
     * skill.
     */
    public static void handleClientboundSpatialStorageOpenPacket(ClientboundSpatialStorageOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_19879_() != message.userId) return;
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(message.skill);
        if (skill == null) return;
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(skill);
        if (optional.isEmpty()) return;
        // The container is created fresh from message.size and message.stackSize; no item contents
        // arrive with this packet.
        SpatialStorageContainer container = new SpatialStorageContainer(message.size, message.stackSize);
        SpatialStorageMenu menu = new SpatialStorageMenu(message.containerId, player.m_150109_(), player, container, skill);
        // The same menu object is stored in f_36096_ and handed to the screen, and its id comes
        // from message.containerId.
        player.f_36096_ = menu;
        // Objects.requireNonNull throws if skill.getName() is null, after f_36096_ has already
        // been assigned.
        Minecraft.m_91087_().m_91152_(new SpatialStorageScreen(menu, player.m_150109_(), Objects.requireNonNull(skill.getName())));
    }

    /**
     * Same checks and container as the spatial storage handler, used for containerType 3, but it
     * builds a ResearcherSpatialStorageMenu and its screen.
     */
    public static void handleClientboundResearcherStorageOpenPacket(ClientboundSpatialStorageOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_19879_() != message.userId) return;
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(message.skill);
        if (skill == null) return;
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(skill);
        if (optional.isEmpty()) return;
        SpatialStorageContainer container = new SpatialStorageContainer(message.size, message.stackSize);
        ResearcherSpatialStorageMenu menu = new ResearcherSpatialStorageMenu(message.containerId, player.m_150109_(), player, container, skill);
        player.f_36096_ = menu;
        Minecraft.m_91087_().m_91152_(new ResearcherSpatialStorageScreen(menu, player.m_150109_(), Objects.requireNonNull(skill.getName())));
    }

    /**
     * containerType 1: after the same checks, the menu also gets a ContainerLevelAccess built from
     * player.f_19853_ and player.m_20183_(), and the screen takes no skill name, so no
     * requireNonNull is involved.
     */
    public static void handleClientboundSpatialCraftingOpenPacket(ClientboundSpatialStorageOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_19879_() != message.userId) return;
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(message.skill);
        if (skill == null) return;
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(skill);
        if (optional.isEmpty()) return;
        SpatialStorageContainer container = new SpatialStorageContainer(message.size, message.stackSize);
        GreatSageCraftingMenu menu = new GreatSageCraftingMenu(message.containerId, player.m_150109_(), player, container, skill, ContainerLevelAccess.m_39289_(player.f_19853_, player.m_20183_()));
        player.f_36096_ = menu;
        Minecraft.m_91087_().m_91152_(new GreatSageCraftingScreen(menu, player.m_150109_()));
    }

    /**
     * containerType 2: identical to the crafting handler except that it builds the refining menu
     * and screen.
     */
    public static void handleClientboundSpatialRefiningOpenPacket(ClientboundSpatialStorageOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.m_19879_() != message.userId) return;
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(message.skill);
        if (skill == null) return;
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(skill);
        if (optional.isEmpty()) return;
        SpatialStorageContainer container = new SpatialStorageContainer(message.size, message.stackSize);
        GreatSageRefiningMenu menu = new GreatSageRefiningMenu(message.containerId, player.m_150109_(), player, container, skill, ContainerLevelAccess.m_39289_(player.f_19853_, player.m_20183_()));
        player.f_36096_ = menu;
        Minecraft.m_91087_().m_91152_(new GreatSageRefiningScreen(menu, player.m_150109_()));
    }

    /**
     * Opens the NPC screen only when entityId resolves to a HumanoidNPCEntity for which
     * m_21830_(player) returns true; any other entity, or a false result, does nothing.
     */
    public static void handleClientboundNPCScreenOpenPacket(ClientboundNPCScreenOpenPacket message, Supplier<NetworkEvent.Context> context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        ClientLevel level = player.f_108545_;
        Entity entity = level.m_6815_(message.entityId);
        if (entity instanceof HumanoidNPCEntity npc) {
            if (!npc.m_21830_(player)) return;
            // The container has message.size slots, and message.EP is passed to both the menu and
            // the screen.
            SimpleContainer simpleContainer = new SimpleContainer(message.size);
            HumanoidNPCMenu menu = new HumanoidNPCMenu(message.containerId, player.m_150109_(), simpleContainer, npc, message.EP);
            player.f_36096_ = menu;
            Minecraft.m_91087_().m_91152_(new HumanoidNPCScreen(menu, player.m_150109_(), npc, message.EP));
        }
    }

    /**
     * Passes the stack to f_91063_.m_109113_, guarded by the same f_91073_ null check as the other
     * methods.
     */
    static void displayItemLikeTotem(ItemStack effect) {
        if(minecraft.f_91073_ == null) return;
        minecraft.f_91063_.m_109113_(effect);
    }

    /**
     * Starts an entity-bound FX. An id FXHelper cannot resolve, or an entityID with no entity, is
     * ignored. Offsets, multi, forced death and rotation are all set before start().
     */
    public static void summonFX(ResourceLocation fx, int entityID, double xOffset, double yOffset, double zOffset, double xRot, double yRot, double zRot, boolean multi, boolean forceDeath) {
        if(minecraft.f_91073_ == null) return;
        FX entityFX = FXHelper.getFX(fx);
        if(entityFX != null) {
            Entity entity = minecraft.f_91073_.m_6815_(entityID);
            if(entity == null) return;
            EntityEffect effect = new EntityEffect(entityFX, minecraft.f_91073_, entity);
            effect.setXOffset(xOffset);
            effect.setYOffset(yOffset);
            effect.setZOffset(zOffset);
            effect.setAllowMulti(multi);
            effect.setForcedDeath(forceDeath);
            effect.setRotation(xRot, yRot, zRot);
            effect.start();
        }
    }

    /**
     * Block-bound variant: there is no entity lookup, rotation or forced death, but delay is
     * passed to setDelay before start().
     */
    public static void summonFX(ResourceLocation fx, BlockPos blockPos, double xOffset, double yOffset, double zOffset, int delay, boolean multi) {
        if(minecraft.f_91073_ == null) return;
        FX entityFX = FXHelper.getFX(fx);
        if(entityFX != null) {
            BlockEffect effect = new BlockEffect(entityFX, minecraft.f_91073_, blockPos);
            effect.setXOffset(xOffset);
            effect.setYOffset(yOffset);
            effect.setZOffset(zOffset);
            effect.setAllowMulti(multi);
            effect.setDelay(delay);
            effect.start();
        }
    }

    /**
     * stack is a skill registry id and the entity may be of any type. An unknown entity or
     * unregistered skill changes nothing; otherwise forgetSkill is called on the entity's skill
     * storage.
     */
    public static void removeClientSkill(ResourceLocation stack, int id) {
        if(minecraft.f_91073_ == null) return;
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if(entity == null) return;
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(stack);
        if(skill == null) return;
        SkillAPI.getSkillsFrom(entity).forgetSkill(skill);
    }

    /**
     * Only calls m_6210_ on the entity with entityId; a missing entity is ignored.
     */
    public static void updateDimension(int entityId) {
        if (minecraft.f_91073_ == null) return;
        Entity target = minecraft.f_91073_.m_6815_(entityId);
        if(target == null) return;
        target.m_6210_();
    }

    /**
     * Both ids are resolved first. onServerHurt runs on the part only when it implements
     * ILivingPartEntity and the parent is a LivingEntity, so a parent id with no entity on the
     * client is skipped.
     */
    public static void updatePartHurtAnimation(RequestPartHurtAnimation message) {
        if (minecraft.f_91073_ == null) return;
        Entity part = minecraft.f_91073_.m_6815_(message.part);
        Entity parent = minecraft.f_91073_.m_6815_(message.parent);
        if (part instanceof ILivingPartEntity multipart && parent instanceof LivingEntity target) {
            multipart.onServerHurt(target);
        }
    }
}
