/*
 * Implements a unique skill with two modes: mode 1 turns an analysis feature on or off and cycles
 * what it targets, and mode 2 tries to copy a skill from the entity being looked at, or opens a
 * crafting or refining screen backed by storage kept in the skill's tag. Toggling the skill calls
 * ThoughtAccelerationSkill with a fixed key. The per-tick handler grants mastery and runs
 * automatic crafting or refining when the tag flags "Repeating" or "Brewing" are set. Storage is
 * rebuilt from the "SpatialStorage" tag list on each request, so the screens and the tick handler
 * all read the same persisted data.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.event.SkillPlunderEvent;
import com.github.jalrovia.tensura.menu.GreatSageCraftingMenu;
import com.github.jalrovia.tensura.menu.GreatSageRefiningMenu;
import com.github.jalrovia.tensura.menu.container.SpatialStorageContainer;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.ClientboundSpatialStorageOpenPacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class GreatSageSkill extends Skill implements ISpatialStorage {
    /**
     * Both toggle calls pass this same constant, so switching on and off refer to one key.
     */
    protected static final UUID ACCELERATION = UUID.fromString("753d7401-7c9c-49de-ad16-6b2b6e1e9342");

    public GreatSageSkill() {
        super(SkillType.UNIQUE);
    }

    public double getObtainingEpCost() {
        return (double)75000.0F;
    }

    public double learningCost() {
        return (double)10000.0F;
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity livingEntity) {
        return true;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    /**
     * Only mode 1 (analysis) counts as usable within the race limit; mode 2 does not.
     */
    protected boolean canActivateInRaceLimit(ManasSkillInstance instance) {
        return instance.getMode() == 1;
    }

    public int modes() {
        return 2;
    }

    /**
     * Alternates 1 and 2; any other stored mode, such as 0, moves to 1.
     */
    public int nextMode(LivingEntity user, TensuraSkillInstance instance, boolean isSneaking) {
        return instance.getMode() == 1 ? 2 : 1;
    }

    public Component getModeName(int mode) {
        MutableComponent component;
        switch (mode) {
            case 1 -> component = Component.m_237115_("tensura.skill.mode.great_sage.analytical_appraisal");
            case 2 -> component = Component.m_237115_("tensura.skill.mode.great_sage.analysis");
            // Any mode other than 1 or 2 gets the fallback component instead of a translated name.
            default -> component = Component.m_237119_();
        }

        return component;
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, true);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, false);
    }

    /**
     * Mode 1 handles analysis for players only; every other mode falls through to the copy attempt
     * or, without a valid target, to the storage screen.
     */
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMode() == 1) {
            if (!(entity instanceof Player player)) {
                return;
            }

            TensuraSkillCapability.getFrom(player).ifPresent((given) -> {
                ITensuraSkillCapability cap = given;
                // Sneaking cycles the analysis target: entity -> block -> both
                if (player.m_6047_()) {
                    int mode = given.getAnalysisMode();
                    switch (mode) {
                        case 1 -> {
                            given.setAnalysisMode(2);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.block").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                        }
                        case 2 -> {
                            given.setAnalysisMode(0);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.both").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                        }
                        // Any value other than 1 or 2, including the 0 set above, moves to 1, so
                        // the cycle always returns to entity targeting.
                        default -> {
                            given.setAnalysisMode(1);
                            player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.entity").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                        }
                    }

                    player.m_6330_(SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    TensuraSkillCapability.sync(player);
                } else {
                    // A press switches analysis on at the current tier or, if already at that
                    // tier, off. Example: not mastered with level 8 stored sets 0; after mastery
                    // the same stored 8 differs from 18, so the press raises it to 18 with
                    // distance 30 instead of switching off.
                    int level = instance.isMastered(entity) ? 18 : 8;
                    if (cap.getAnalysisLevel() != level) {
                        cap.setAnalysisLevel(level);
                        cap.setAnalysisDistance(instance.isMastered(entity) ? 30 : 20);
                        entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    } else {
                        // Only the level is cleared here; the distance from the last activation
                        // stays stored.
                        cap.setAnalysisLevel(0);
                        entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }

                    // Synced after either branch so the client sees the new level and distance.
                    TensuraSkillCapability.sync(player);
                }

            });
            return;
        }

        LivingEntity target = SkillHelper.getTargetingEntity(entity, (double)10.0F, false);
        // The target must be alive within 10 blocks, and player targets are skipped when that flag
        // in their m_150110_() data is set.
        if (target != null && target.m_6084_() && (!(target instanceof Player targetPlayer) || !targetPlayer.m_150110_().f_35934_)) {
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            // This cast assumes the method runs on the server side.
            ServerLevel level = (ServerLevel)entity.m_9236_();
            int chance = instance.isMastered(entity) ? 50 : 25;
            boolean failed = true;
            // The roll is compared with <=, so a bound of 100 lets chance 25 pass on 26 of the 100
            // possible values (0 to 25) and chance 50 on 51.
            if (entity.m_217043_().m_188503_(100) <= chance) {
                // Only learned skills passing canCopy are candidates; the pick below uses the
                // target's random source.
                List<ManasSkillInstance> collection = SkillAPI.getSkillsFrom(target).getLearnedSkills().stream().filter(this::canCopy).toList();
                if (!collection.isEmpty()) {
                    // The mastery point is granted as soon as a candidate exists, before the event
                    // or learning can still fail.
                    addMasteryPoint(instance, entity);
                    ManasSkill skill = ((ManasSkillInstance)collection.get(target.m_217043_().m_188503_(collection.size()))).getSkill();
                    SkillPlunderEvent event = new SkillPlunderEvent(target, entity, false, skill);
                    // A posted event that is cancelled skips learning; listeners may also replace
                    // the skill, which is why event.getSkill() is read afterwards.
                    if (!MinecraftForge.EVENT_BUS.post(event)) {
                        // The copied skill gets this instance's remove time, so it shares the same
                        // lifetime setting.
                        if (SkillUtils.learnSkill(entity, event.getSkill(), instance.getRemoveTime())) {
                            instance.setCoolDown(10);
                            failed = false;
                            if (entity instanceof Player) {
                                Player player = (Player)entity;
                                player.m_5661_(Component.m_237110_("tensura.skill.acquire", new Object[]{event.getSkill().getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                            }

                            level.m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    }
                }
            }

            // Covers every failed path: lost roll, no copyable skill, cancelled event or a false
            // result from learnSkill. Non-player users fail silently and get no cooldown.
            if (failed && entity instanceof Player) {
                Player player = (Player)entity;
                player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
                level.m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
                instance.setCoolDown(5);
            }

        } else {
            this.openSpatialStorage(entity, instance);
        }
    }

    public void openSpatialStorage(LivingEntity entity, ManasSkillInstance instance) {
        // The entity check picks type 2 (refining) when true, else type 1 (crafting).
        openGreatSageGUI(entity, instance, entity.m_6144_() ? 2 : 1);
    }

    /**
     * Does nothing for non-server players. The skill of the instance must implement
     * ISpatialStorage, or the cast below throws.
     */
    public static void openGreatSageGUI(LivingEntity entity, ManasSkillInstance instance, int type) {
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer)entity;
            // The current menu is closed before a new one replaces it.
            player.f_36096_.m_6877_(player);
            player.m_9217_();
            player.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
            ManasSkill skill = instance.getSkill();
            SpatialStorageContainer container = ((ISpatialStorage)instance.getSkill()).getSpatialStorage(instance);
            // The packet carries the same f_8940_ value the menu below is built with, so the
            // client screen and server menu share one id.
            TensuraNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ClientboundSpatialStorageOpenPacket(player.m_19879_(), player.f_8940_, container.m_6643_(), container.m_6893_(), SkillUtils.getSkillId(skill), (byte)type));
            if (type == 2) {
                player.f_36096_ = new GreatSageRefiningMenu(player.f_8940_, player.m_150109_(), player, container, skill, ContainerLevelAccess.m_39289_(player.f_19853_, player.m_20183_()));
            } else {
                player.f_36096_ = new GreatSageCraftingMenu(player.f_8940_, player.m_150109_(), player, container, skill, ContainerLevelAccess.m_39289_(player.f_19853_, player.m_20183_()));
            }

            // The new menu is set up only after it is assigned, and Forge listeners are notified
            // last, once it is in place.
            player.m_143399_(player.f_36096_);
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, player.f_36096_));
        }
    }

    /**
     * While toggled, gainMastery runs every tick, so its counter climbs by one per tick.
     */
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        if (instance.isToggled()) {
            this.gainMastery(instance, entity);
        }

        if (!(entity instanceof Player player)) {
            return;
        }

        if (tag.m_128471_("Repeating")) {
            // With the crafting menu open, its own grid and result containers are used; otherwise
            // crafting runs straight against the storage rebuilt from the tag.
            if (player.f_36096_ instanceof GreatSageCraftingMenu) {
                GreatSageCraftingMenu greatSage = (GreatSageCraftingMenu)player.f_36096_;
                if (GreatSageCraftingMenu.autoCrafting(greatSage, player.f_19853_, player, greatSage.craftingContainer, greatSage.resultContainer)) {
                    this.gainMastery(instance, entity);
                    player.m_6330_(SoundEvents.f_12574_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            } else if (GreatSageCraftingMenu.autoCrafting(player.f_19853_, player, instance, this.getSpatialStorage(instance))) {
                this.gainMastery(instance, entity);
            }
        }

        // Refining follows the same open-menu-or-storage choice as crafting above.
        if (tag.m_128471_("Brewing")) {
            if (player.f_36096_ instanceof GreatSageRefiningMenu) {
                GreatSageRefiningMenu greatSage = (GreatSageRefiningMenu)player.f_36096_;
                if (GreatSageRefiningMenu.autoRefining(greatSage, player.f_19853_, player, greatSage.brewingContainer, greatSage.resultContainer)) {
                    this.gainMastery(instance, entity);
                    player.m_6330_(SoundEvents.f_12566_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            } else if (GreatSageRefiningMenu.autoRefining(player.f_19853_, player, instance, this.getSpatialStorage(instance))) {
                this.gainMastery(instance, entity);
            }

            // Without "RepeatBrewing", "Brewing" is cleared after one attempt, so refining runs on
            // a single tick per request; markDirty flags the changed tag.
            if (!tag.m_128471_("RepeatBrewing")) {
                tag.m_128379_("Brewing", false);
                instance.markDirty();
            }
        }

    }

    @NotNull
    public SpatialStorageContainer getSpatialStorage(ManasSkillInstance instance) {
        // A new container is built on each call and filled from the tag's list of compound entries
        // (type 10); this method writes nothing back to the tag.
        SpatialStorageContainer container = new SpatialStorageContainer(20, 128);
        container.m_7797_(instance.getOrCreateTag().m_128437_("SpatialStorage", 10));
        return container;
    }

    /**
     * Reads the stored counter, which starts at 0 when missing, and awards a point when it is a
     * multiple of 12. Example: calls seeing 0, 12 and 24 award points, so the first call ever
     * awards one and each later point needs 12 more calls.
     */
    private void gainMastery(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        int time = tag.m_128451_("activatedTimes");
        // One mastery point every 12 activations
        if (time % 12 == 0) {
            addMasteryPoint(instance, entity);
        }

        // The counter is raised after the check, so the value tested is the count before this
        // call.
        tag.m_128405_("activatedTimes", time + 1);
    }

    /**
     * A skill is copyable only if it is not temporary, has mastery of 0 or more, and is a Skill of
     * type COMMON, EXTRA or INTRINSIC; unique and any other types are refused.
     */
    public boolean canCopy(ManasSkillInstance instance) {
        if (!instance.isTemporarySkill() && instance.getMastery() >= 0) {
            if (instance.getSkill() instanceof Skill) {
                Skill skill = (Skill)instance.getSkill();
                return skill.getType().equals(SkillType.COMMON) || skill.getType().equals(SkillType.EXTRA) || skill.getType().equals(SkillType.INTRINSIC);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
