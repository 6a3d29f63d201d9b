/*
 * Stores per-player skill data as a Forge capability: nine named presets of three skill slots,
 * three named warp points, seven spirit levels, a spirit cooldown, analysis settings, and water
 * and lava points. The attach handler gives each Player a provider that wraps a new instance.
 * Instance methods read and change that state. The static helpers look the capability up on an
 * entity and fall back to null, false or 0 when it is absent. The slot methods that take no preset
 * argument work on the preset at activePreset. Clients only see changes when sync runs, which some
 * static helpers call and no instance setter does.
 */
package com.github.jalrovia.tensura.capability.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.event.SpiritLevelUpdateEvent;
import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncSkillCapabilityPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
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
 * Registering on the Forge bus is what makes the static attach handler run for each new entity.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TensuraSkillCapability implements ITensuraSkillCapability{
    /**
     * The provider's getCapability only answers queries for this token.
     */
    public static final Capability<ITensuraSkillCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * The provider is attached under this key, and Forge uses it to name this capability's saved
     * data on the player.
     */
    private static final ResourceLocation IDENTIFIER = new ResourceLocation("tensura", "presets");

    /**
     * Must stay between 0 and 8, because every slot method that uses it indexes presets directly.
     */
    private int activePreset;
    private int analysisLevel, analysisMode, analysisDistance;
    private int spiritCooldown;
    private double waterPoint, lavaPoint;
    /**
     * Kept index-aligned with presets, so name i belongs to preset i when saved and loaded.
     */
    private final List<String> presetNames = new ArrayList<>();
    private final NonNullList<NonNullList<ResourceLocation>> presets = createPresets();
    /**
     * Not final because clearAllWarp swaps in a fresh list; kept index-aligned with warps.
     */
    private List<String> warpNames = new ArrayList<>();
    /**
     * Each warp holds x, y and z at indexes 0, 1 and 2.
     */
    private NonNullList<NonNullList<Double>> warps = createWarps();
    /**
     * Seven entries indexed by spirit id; setSpiritLevel stores a level id in them.
     */
    private final List<Integer> spiritLevels = new ArrayList<>();

    // Each preset gets its own slot list so that editing one preset leaves the others untouched
    private static NonNullList<NonNullList<ResourceLocation>> createPresets() {
        // Nine presets of three slots each; the id tensura:none marks an empty slot, the same
        // value setInstanceInSlot and removeSkillFromSlots write.
        NonNullList<NonNullList<ResourceLocation>> list = NonNullList.m_122780_(9, NonNullList.m_122780_(3, new ResourceLocation("tensura:none")));
        for(int i = 0; i < list.size(); i++) list.set(i, NonNullList.m_122780_(3, new ResourceLocation("tensura:none")));
        return list;
    }

    // Each warp gets its own coordinate list so that setting one warp leaves the others untouched
    private static NonNullList<NonNullList<Double>> createWarps() {
        // Three warps, each with three coordinates starting at 0.
        NonNullList<NonNullList<Double>> list = NonNullList.m_122780_(3, NonNullList.m_122780_(3, 0D));
        for(int i = 0; i < list.size(); i++) list.set(i, NonNullList.m_122780_(3, 0D));
        return list;
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> e) {
        if (e.getObject() instanceof Player) e.addCapability(IDENTIFIER, new TensuraSkillCapabilityProvider());
    }

    /**
     * The result is empty when the player has no provider attached.
     */
    public static LazyOptional<ITensuraSkillCapability> getFrom(Player player) {
        return player.getCapability(CAPABILITY);
    }

    /**
     * Does nothing on a client-side player, and the entity id in the packet tells receivers which
     * player the data belongs to.
     */
    public static void sync(Player player) {
        if(!(player instanceof ServerPlayer serverPlayer)) return;
        // Sends the whole capability to the player and to everyone tracking them.
        getFrom(serverPlayer).ifPresent(cap -> TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer), new SyncSkillCapabilityPacket(cap, serverPlayer.m_19879_())));
    }

    /**
     * Sets the defaults: names Preset 1 to Preset 9 and Warp 1 to Warp 3, seven spirit levels of
     * 0, and analysisDistance 5; lavaPoint keeps the field default 0.0.
     */
    public TensuraSkillCapability() {
        this.spiritCooldown = 0;
        this.activePreset = 0;
        this.waterPoint = 0;
        for(int i = 1; i <= 9; i++) {
            this.presetNames.add("Preset " + i);
        }
        for(int i = 1; i <= 3; i++) {
            this.warpNames.add("Warp " + i);
        }
        for(int i = 1; i <= 7; i++) {
            this.spiritLevels.add(0);
        }
        this.analysisLevel = 0;
        this.analysisMode = 0;
        this.analysisDistance = 5;
    }

    @Override
    public int getSpiritLevel(int spirit) {
        return this.spiritLevels.get(spirit);
    }

    @Override
    public boolean setSpiritLevel(Player player, int spirit, int level) {
        SpiritLevelUpdateEvent event = new SpiritLevelUpdateEvent(player, spirit, level);
        if(MinecraftForge.EVENT_BUS.post(event)) return false;
        this.spiritLevels.set(event.getElemental().getId(), event.getSpiritLevel().getId());
        return true;
    }

    @Override
    public void clearSpiritLevel() {
        // Keeps all seven entries and only sets them to 0, so later index lookups still work.
        Collections.fill(this.spiritLevels, 0);
    }

    @Override
    @Nullable
    public ManasSkill getSkillInSlot(int slot) {
        ResourceLocation skillId = this.presets.get(this.activePreset).get(slot);
        return SkillAPI.getSkillRegistry().getValue(skillId);
    }

    @Override
    @Nullable
    public ManasSkill getSkillInPresetSlot(int preset, int slot) {
        ResourceLocation skillId = this.presets.get(preset).get(slot);
        return SkillAPI.getSkillRegistry().getValue(skillId);
    }

    @Override
    public boolean isSkillInSlots(ManasSkill skill) {
        return this.presets.get(this.activePreset).contains(SkillUtils.getSkillId(skill));
    }

    @Override
    public boolean isSkillInSpecificSlot(ManasSkill skill, int slot) {
        if(this.presets.get(this.activePreset).isEmpty()) return false;
        // slot must be 0 to 2.
        return this.presets.get(this.activePreset).get(slot).equals(SkillUtils.getSkillId(skill));
    }

    @Override
    public void setInstanceInSlot(@Nullable ManasSkillInstance instance, int slot) {
        // A null instance clears the slot by writing tensura:none.
        if(instance == null) this.presets.get(this.activePreset).set(slot, new ResourceLocation("tensura", "none"));
        else this.presets.get(this.activePreset).set(slot, instance.getSkillId());
    }

    @Override
    public void setInstanceInPresetSlot(@Nullable ManasSkillInstance instance, int preset, int slot) {
        if(instance == null) this.presets.get(preset).set(slot, new ResourceLocation("tensura", "none"));
        else this.presets.get(preset).set(slot, instance.getSkillId());
    }

    @Override
    public boolean removeSkillFromSlots(ManasSkill skill) {
        boolean success = false;
        ResourceLocation id = SkillUtils.getSkillId(skill);
        for(int presetIndex = 0; presetIndex < 9; presetIndex++) {
            // The contains check skips presets that don't hold the id.
            if(this.presets.get(presetIndex).contains(id)) {
                for (int i = 0; i < 3; i++) {
                    if(this.presets.get(presetIndex).get(i).equals(id)) {
                        this.presets.get(presetIndex).set(i, new ResourceLocation("tensura:none"));
                        success = true;
                    }
                }
            }
        }
        return success;
    }

    @Override
    public String getPresetName(int number) {
        return this.presetNames.get(number);
    }

    @Override
    public void setPresetName(int number, String name) {
        this.presetNames.set(number, name);
    }

    @Override
    public String getWarpName(int warp) {
        return this.warpNames.get(warp);
    }

    @Override
    public void setWarpName(int warp, String name) {
        this.warpNames.set(warp, name);
    }

    @Override
    public double getWarpX(int warp) {
        return this.warps.get(warp).get(0);
    }

    @Override
    public double getWarpY(int warp) {
        return this.warps.get(warp).get(1);
    }

    @Override
    public double getWarpZ(int warp) {
        return this.warps.get(warp).get(2);
    }

    @Override
    public void setWarp(int warp, double x, double y, double z) {
        this.warps.get(warp).set(0, x);
        this.warps.get(warp).set(1, y);
        this.warps.get(warp).set(2, z);
    }

    @Override
    public void clearAllWarp() {
        this.warpNames = new ArrayList<>();
        for(int i = 1; i <= 3; i++) {
            this.warpNames.add("Warp " + i);
        }
        this.warps = createWarps();
    }


    @Override
    public void setWaterPoint(double point) {
        this.waterPoint = Mth.m_14008_(point, 0, 10000);
    }

    @Override
    public void setLavaPoint(double point) {
        this.lavaPoint = Mth.m_14008_(point, 0, 10000);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("spiritCooldown", this.spiritCooldown);
        tag.m_128405_("activePreset", this.activePreset);
        tag.m_128347_("waterPoint", this.waterPoint);
        tag.m_128347_("lavaPoint", this.lavaPoint);
        tag.m_128405_("analysisLevel", this.analysisLevel);
        tag.m_128405_("analysisMode", this.analysisMode);
        tag.m_128405_("analysisDistance", this.analysisDistance);

        // Each preset becomes a compound whose preset list holds the name compound at entry 0 and
        // then one ability compound per slot, so slot k sits at entry k+1; deserializeNBT reads
        // this layout back.
        ListTag presetList = new ListTag();
        for(int i = 0; i < this.presets.size(); ++i) {
            List<ResourceLocation> list = this.presets.get(i);
            ListTag preset = new ListTag();
            CompoundTag name = new CompoundTag();
            name.m_128359_("name", this.presetNames.get(i));
            preset.add(name);

            for(ResourceLocation resourceLocation : list) {
                CompoundTag ability = new CompoundTag();
                ability.m_128359_("ability", resourceLocation.toString());

                preset.add(ability);
            }
            CompoundTag abilityList = new CompoundTag();
            abilityList.m_128365_("preset", preset);
            presetList.add(abilityList);
        }
        tag.m_128365_("presetList", presetList);

        // Warps use the same shape as presets, with coord compounds after the name entry.
        ListTag warpList = new ListTag();
        for(int i = 0; i < this.warps.size(); ++i) {
            List<Double> list = this.warps.get(i);
            ListTag warp = new ListTag();
            CompoundTag name = new CompoundTag();
            name.m_128359_("name", this.warpNames.get(i));
            warp.add(name);

            for(Double coord : list) {
                CompoundTag coordinate = new CompoundTag();
                coordinate.m_128347_("coord", coord);

                warp.add(coordinate);
            }
            CompoundTag coordinateList = new CompoundTag();
            coordinateList.m_128365_("warp", warp);
            warpList.add(coordinateList);
        }
        tag.m_128365_("warpList", warpList);

        ListTag spiritList = new ListTag();
        for(int i = 0; i < this.spiritLevels.size(); ++i) {
            CompoundTag spirit = new CompoundTag();
            // The key carries the index (spirit0 to spirit6), so deserializeNBT must read entry i
            // with key spirit + i.
            spirit.m_128405_("spirit" + i, this.spiritLevels.get(i));
            spiritList.add(spirit);
        }
        tag.m_128365_("spiritList", spiritList);

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.spiritCooldown = nbt.m_128451_("spiritCooldown");
        this.activePreset = nbt.m_128451_("activePreset");
        this.waterPoint = nbt.m_128459_("waterPoint");
        this.lavaPoint = nbt.m_128459_("lavaPoint");
        this.analysisLevel = nbt.m_128451_("analysisLevel");
        this.analysisMode = nbt.m_128451_("analysisMode");
        this.analysisDistance = nbt.m_128451_("analysisDistance");

        // Entry 0 of each stored list holds the name, the following entries hold the values
        ListTag presetList = (ListTag) nbt.m_128423_("presetList");
        // A list is only replaced when it is present, so data saved without it keeps the
        // constructor defaults.
        if(presetList != null) {
            // Names are cleared and refilled in stored order to keep them aligned with presets. If
            // fewer than nine presets are stored, presetNames ends up shorter while the remaining
            // presets keep their old slots, and more than nine stored entries throw at
            // presets.set.
            this.presetNames.clear();
            for(int i = 0; i < presetList.size(); ++i) {
                NonNullList<ResourceLocation> listRL = NonNullList.m_122780_(3, new ResourceLocation("tensura", "none"));
                Tag tag = presetList.get(i);
                ListTag listTag = (ListTag) ((CompoundTag) tag).m_128423_("preset");
                assert listTag != null;
                // Entries 1 to 3 fill slots 0 to 2, so each stored preset needs at least four
                // entries or get fails.
                listRL.set(0, new ResourceLocation(((CompoundTag) listTag.get(1)).m_128461_("ability")));
                listRL.set(1, new ResourceLocation(((CompoundTag) listTag.get(2)).m_128461_("ability")));
                listRL.set(2, new ResourceLocation(((CompoundTag) listTag.get(3)).m_128461_("ability")));
                this.presetNames.add(((CompoundTag) listTag.get(0)).m_128461_("name"));
                this.presets.set(i, listRL);
            }
        }

        ListTag warpList = (ListTag) nbt.m_128423_("warpList");
        if(warpList != null) {
            // Same rebuild as presets; a stored list longer than three throws at warps.set.
            this.warpNames.clear();
            for(int i = 0; i < warpList.size(); ++i) {
                NonNullList<Double> coordinates = NonNullList.m_122780_(3, 0D);
                Tag tag = warpList.get(i);
                ListTag listTag = (ListTag) ((CompoundTag) tag).m_128423_("warp");
                assert listTag != null;
                coordinates.set(0, ((CompoundTag) listTag.get(1)).m_128459_("coord"));
                coordinates.set(1, ((CompoundTag) listTag.get(2)).m_128459_("coord"));
                coordinates.set(2, ((CompoundTag) listTag.get(3)).m_128459_("coord"));
                this.warpNames.add(((CompoundTag) listTag.get(0)).m_128461_("name"));
                this.warps.set(i, coordinates);
            }
        }

        ListTag spiritList = (ListTag) nbt.m_128423_("spiritList");
        if(spiritList != null) {
            // Rebuilt with as many entries as were stored, reading entry i under key spirit + i.
            this.spiritLevels.clear();
            for(int i = 0; i < spiritList.size(); ++i) {
                CompoundTag spirit = (CompoundTag) spiritList.get(i);
                this.spiritLevels.add(spirit.m_128451_("spirit" + i));
            }
        }
    }

    @Nullable
    public static ManasSkill getSkillInSlot(LivingEntity pLivingEntity, int slot) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(pLivingEntity, CAPABILITY);
        if(capability == null) return null;
        else return capability.getSkillInSlot(slot);
    }

    /**
     * The entity must own the skill first. Non-players count as having it slotted without a
     * capability check, because only players carry the capability. Players also need the skill in
     * their active preset.
     */
    public static boolean isSkillInSlot(LivingEntity pLivingEntity, ManasSkill skill) {
        if(!SkillUtils.hasSkill(pLivingEntity, skill)) return false;
        if(!(pLivingEntity instanceof Player)) return true;
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(pLivingEntity, CAPABILITY);
        if(capability == null) return false;
        else return capability.isSkillInSlots(skill);
    }

    /**
     * Unlike the two-argument overload, this does not check that the entity owns the skill.
     */
    public static boolean isSkillInSlot(LivingEntity pLivingEntity, ManasSkill skill, int slot) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(pLivingEntity, CAPABILITY);
        if(capability == null) return false;
        else return capability.isSkillInSpecificSlot(skill, slot);
    }

    public static void removeSkillFromSlots(Player player, ManasSkill skill) {
        getFrom(player).ifPresent(cap -> {
            // Syncs only when a slot was actually cleared.
            if(cap.removeSkillFromSlots(skill)) {
                sync(player);
            }
        });
    }

    @Nullable
    public static String getWarpName(Player player, int warp) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return null;
        else return capability.getWarpName(warp);
    }

    /**
     * A 0.0 fallback looks the same as a warp stored at coordinate 0.
     */
    public static double getWarpX(Player player, int warp) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0D;
        else return capability.getWarpX(warp);
    }

    public static double getWarpY(Player player, int warp) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0D;
        else return capability.getWarpY(warp);
    }

    public static double getWarpZ(Player player, int warp) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0D;
        else return capability.getWarpZ(warp);
    }

    public static int getSpiritCooldown(Player player) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getSpiritCooldown();
    }

    /**
     * sync runs even when the capability is missing; sync then finds nothing to send.
     */
    public static void setSpiritCooldown(Player player, int cooldown) {
        getFrom(player).ifPresent(cap -> cap.setSpiritCooldown(cooldown));
        sync(player);
    }

    public static int getSpiritLevel(Player player, int spirit) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getSpiritLevel(spirit);
    }

    public static int getAnalysisLevel(Player player) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getAnalysisLevel();
    }

    public static int getAnalysisMode(Player player) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getAnalysisMode();
    }

    public static int getAnalysisDistance(Player player) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(player, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getAnalysisDistance();
    }

    public static double getWaterPoint(LivingEntity pLivingEntity) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(pLivingEntity, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getWaterPoint();
    }

    public static double getLavaPoint(LivingEntity pLivingEntity) {
        ITensuraSkillCapability capability =  CapabilityHandler.getCapability(pLivingEntity, CAPABILITY);
        if(capability == null) return 0;
        else return capability.getLavaPoint();
    }

    /**
     * The flags control clearing warps and clearing spirit levels plus cooldown. Analysis level
     * and distance and both points are always reset, while analysisMode and presets are left
     * alone. The distance becomes 0, not the constructor default of 5. One sync at the end covers
     * all the changes.
     */
    public static void resetEverything(Player player, boolean clearWarp, boolean spirit) {
        getFrom(player).ifPresent(cap -> {
            if(clearWarp) cap.clearAllWarp();
            if(spirit) {
                cap.clearSpiritLevel();
                cap.setSpiritCooldown(0);
            }
            cap.setAnalysisLevel(0);
            cap.setAnalysisDistance(0);
            cap.setLavaPoint(0D);
            cap.setWaterPoint(0D);
        });
        sync(player);
    }

    @Override
    public int getActivePreset() {
        return this.activePreset;
    }

    @Override
    public int getAnalysisLevel() {
        return this.analysisLevel;
    }

    @Override
    public int getAnalysisMode() {
        return this.analysisMode;
    }

    @Override
    public int getAnalysisDistance() {
        return this.analysisDistance;
    }

    @Override
    public int getSpiritCooldown() {
        return this.spiritCooldown;
    }

    @Override
    public void setActivePreset(int activePreset) {
        this.activePreset = activePreset;
    }

    @Override
    public void setAnalysisLevel(int analysisLevel) {
        this.analysisLevel = analysisLevel;
    }

    @Override
    public void setAnalysisMode(int analysisMode) {
        this.analysisMode = analysisMode;
    }

    @Override
    public void setAnalysisDistance(int analysisDistance) {
        this.analysisDistance = analysisDistance;
    }

    @Override
    public void setSpiritCooldown(int spiritCooldown) {
        this.spiritCooldown = spiritCooldown;
    }

    @Override
    public double getWaterPoint() {
        return waterPoint;
    }

    @Override
    public double getLavaPoint() {
        return lavaPoint;
    }

    @Override
    public List<String> getPresetNames() {
        return presetNames;
    }
}
