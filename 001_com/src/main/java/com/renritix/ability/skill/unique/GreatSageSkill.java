/*
 * Implements a five-mode unique skill whose per-player state lives in the skill instance's NBT
 * tag. Mode 1 summons a clone twin, mode 2 grants Defy invulnerability, mode 3 gives Cloud Walker
 * flight, mode 4 Primal Fury with a temporary staff, and mode 5 White Lie concealment or disguise.
 * onPressed picks a handler from the current mode; most handlers pay magicule through
 * consumeMagicule, set flags and counters in the tag and start a cooldown slot. onTick counts
 * those timers down on the server and calls the matching deactivate method when one runs out. Each
 * deactivate method clears the toggled state only when no other flag or twin remains, so one mode
 * ending leaves the others running.
 */
package com.renritix.ability.skill.unique;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.registry.item.CultivationItems;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.entity.human.CloneEntity;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;
import io.github.jalrovia.tensura.util.EnergyHelper;
import com.github.jalrovia.tensura.ability.SkillHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Registration on the game event bus is what delivers respawn events to the static onPlayerRespawn
 * handler. Instance methods keep per-player state in the ManasSkillInstance tag passed to them,
 * not in fields; the static hiddenPlayers set is the only mutable state held by the class itself.
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class GreatSageSkill extends LegacySkill {
    /**
     * Cost returned by getObtainingEpCost: 13 × 10,000 = 130,000.
     */
    private static final double SKILL_OBTAIN_COST = 13.0 * 10_000.0;
    private static final double LEARNING_COST = 3_000.0;
    /**
     * Matches the top threshold in applyMasteryResistances, so the last resistance tier is reached
     * exactly at maximum mastery.
     */
    private static final int MAX_MASTERY = 2_500;
    /**
     * Values passed to instance.setCoolDown, each a base figure doubled: 720, 300, 50 and 10,000
     * for modes 1 to 4. They go to cooldown slots 0 to 3, the mode number minus one, which
     * resetPlayerCooldowns clears together with slot 4.
     */
    private static final int MODE_1_COOLDOWN = 360 * 2;
    private static final int MODE_2_COOLDOWN = 150 * 2;
    private static final int MODE_3_COOLDOWN = 25 * 2;
    private static final int MODE_4_COOLDOWN = 5_000 * 2;
    /**
     * Unlike the mode cooldowns, this one is in seconds and is kept as a wall-clock deadline under
     * TeleportCooldownEnd: 10 × 1000 = 10,000 ms after each teleport to the twin.
     */
    private static final int TELEPORT_COOLDOWN = 10;
    /**
     * Flat costs of 30,000 for Defy and 15,000 for White Lie; the other modes charge a percentage
     * of base magicule instead.
     */
    private static final double DEFY_MP_COST = 3.0 * 10_000.0;
    private static final double DISGUISE_MP_COST = 1.5 * 10_000.0;
    /**
     * Each buff has its own modifier ID so it can be removed by ID later; every add here is
     * preceded by removeModifier with the same ID, so re-applying replaces the modifier instead of
     * stacking or colliding with it.
     */
    private static final ResourceLocation TWIN_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_twin_damage");
    private static final ResourceLocation TWIN_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_twin_health");
    private static final ResourceLocation PRIMAL_FURY_DAMAGE_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_primal_fury_damage");
    private static final ResourceLocation PRIMAL_FURY_HEALTH_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_primal_fury_health");
    private static final ResourceLocation PRIMAL_FURY_SPEED_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_primal_fury_speed");
    private static final ResourceLocation CLOUD_WALKER_SPEED_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_cloud_walker_speed");
    /**
     * WHITE_LIE_DURATION is in ticks: it seeds WhiteLieTimer, which onTick lowers by one per tick,
     * and it is also the length of the concealment effects, so both end together.
     * WHITE_LIE_COOLDOWN goes to cooldown slot 4.
     */
    private static final int WHITE_LIE_DURATION = 6000;
    private static final int WHITE_LIE_COOLDOWN = 300;

    // Players currently concealed by White Lie's hidden mode
    private static final Set<UUID> hiddenPlayers = new HashSet<>();
    /**
     * BERSERK_DURATION is a tick count for TwinBerserkTimer. The two cooldowns are seconds turned
     * into a wall-clock deadline stored as BerserkCooldownEnd: 1,200 s after a rage starts, 30 s
     * after a try that found no clone.
     */
    private static final int BERSERK_DURATION = 600;
    private static final int BERSERK_SUCCESS_COOLDOWN = 1200;
    private static final int BERSERK_FAIL_COOLDOWN = 30;

    public GreatSageSkill() {
        super(Skill.SkillType.UNIQUE);
    }

    /**
     * Shortcut to the entity's existence storage, which holds EP, magicule and aura; callers that
     * write to it mark it dirty afterwards, as consumeMagicule and summonCelestialTwin do.
     */
    private static IExistence getExistence(LivingEntity entity) {
        return TensuraStorages.getExistenceFrom(entity);
    }

    /**
     * Basis of every percentage cost in this class: 20% for the twin, 2% for Cloud Merge and 1%
     * for Cloud Walker and Primal Fury.
     */
    private static double getBaseMagicule(Player player) {
        // The base mod's base magicule ignores other modifiers, so percentage costs cannot be
        // inflated by temporary buffs.
        return TensuraPlayerCapability.getBaseMagicule(player);
    }

    /**
     * Returns a holder because MobEffectInstance and removeEffect here take Holder<MobEffect>; the
     * lookup is made on each call.
     */
    private static Holder<MobEffect> severanceBladeEffect() {
        return TensuraMobEffects.getReference(TensuraMobEffects.SEVERANCE_BLADE);
    }

    private static Holder<MobEffect> presenceConcealmentEffect() {
        return TensuraMobEffects.getReference(TensuraMobEffects.PRESENCE_CONCEALMENT);
    }

    /**
     * Identifies clones by entity type only; ownership is checked separately through
     * getCelestialTwinOwnerUuid. Used as the filter for every UUID lookup, so a UUID that resolves
     * to some other kind of entity counts as no twin. Null yields false.
     */
    private static boolean isGreatSageClone(Entity clone) {
        return clone != null && clone.getType() == TensuraEntityTypes.CLONE_DEFAULT.get();
    }

    /**
     * Checks current magicule, not base magicule, against the cost. On a shortfall it shows the
     * translated message in red on the action bar and charges nothing. Example: holding 20,000
     * against Defy's 30,000 returns false with magicule unchanged; holding 35,000 leaves 5,000 and
     * returns true.
     */
    private static boolean consumeMagicule(Player player, double amount, String translationKey) {
        IExistence existence = getExistence(player);
        if (existence.getMagicule() < amount) {
            player.displayClientMessage(Component.translatable(translationKey).withStyle(ChatFormatting.RED), true);
            return false;
        }
        existence.setMagicule(existence.getMagicule() - amount);
        existence.markDirty();
        return true;
    }

    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/unique/great_sage.png");
    }

    @Override
    public double getObtainingEpCost() {
        return SKILL_OBTAIN_COST;
    }

    @Override
    public double learningCost() {
        return LEARNING_COST;
    }

    @Override
    public int getMaxMastery() {
        return MAX_MASTERY;
    }

    /**
     * Always true, so the instance can carry the toggled flag that the mode handlers set and the
     * deactivate methods clear.
     */
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    /**
     * Ticking continues while the instance is toggled or while any mode flag or a twin UUID is
     * stored, so onTick can still run timers and the twin liveness check after the toggled flag
     * was cleared.
     */
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        return instance.isToggled() || tag.getBoolean("CloudWalkerActive") ||
                tag.getBoolean("PrimalFuryActive") || tag.getBoolean("DefyActive") ||
                tag.getBoolean("TwinBerserk") || tag.getBoolean("IsDisguised") ||
                tag.getBoolean("IsHidden") || tag.contains("CelestialTwinUUID");
    }

    /**
     * Lets a press through during a cooldown when it only ends or redirects a mode: mode 1 when
     * sneaking with a living twin (teleport instead of summon), modes 3 and 4 while active or when
     * sneaking (ending the mode or the secondary action), mode 5 while disguised or hidden. Mode 2
     * and unknown modes never bypass.
     */
    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        int mode = getLegacyMode(instance);
        return switch (mode) {
            case 1 -> {
                if (entity instanceof Player player && player.isShiftKeyDown()) {
                    // The twin is looked up in the world rather than trusting the stored UUID,
                    // because the clone may have died or been discarded since it was recorded.
                    if (tag.contains("CelestialTwinUUID") && entity.level() instanceof ServerLevel serverLevel) {
                        UUID twinUUID = tag.getUUID("CelestialTwinUUID");
                        Entity existingTwin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
                        yield existingTwin != null && existingTwin.isAlive();
                    }
                }
                // Reached when the press is not a sneaking player's, when no twin UUID is stored,
                // or when the level is not a server level.
                yield false;
            }
            // Cloud Walker and Primal Fury bypass while active so a press can always end them, and
            // on sneak so Cloud Merge and Twin Berserk are not blocked by the primary mode's
            // cooldown slot.
            case 3 -> tag.getBoolean("CloudWalkerActive") || (entity instanceof Player p && p.isShiftKeyDown());
            case 4 -> tag.getBoolean("PrimalFuryActive") || (entity instanceof Player p && p.isShiftKeyDown());
            case 5 -> tag.getBoolean("IsDisguised") || tag.getBoolean("IsHidden");
            default -> false;
        };
    }

    @Override
    public int modes() {
        return 5;
    }

    /**
     * Cycles through 1 to 5 and wraps at both ends: forward from 5 gives 1, reverse from 1 gives
     * 5. A stored mode outside the range also lands inside it, e.g. 0 forward gives 1 and 0
     * reverse gives 5.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        int currentMode = getLegacyMode(instance);
        int newMode;
        if (reverse) {
            newMode = currentMode <= 1 ? 5 : currentMode - 1;
        } else {
            newMode = currentMode >= 5 ? 1 : currentMode + 1;
        }
        return newMode;
    }

    /**
     * Mode numbers match the dispatch in onPressed; any other number gets an empty component.
     */
    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.translatable("renritix.skill.mode.great_sage.celestial_twin");
            case 2 -> Component.translatable("renritix.skill.mode.great_sage.defy");
            case 3 -> Component.translatable("renritix.skill.mode.great_sage.cloud_walker");
            case 4 -> Component.translatable("renritix.skill.mode.great_sage.primal_fury");
            case 5 -> Component.translatable("renritix.skill.mode.great_sage.white_lie");
            default -> Component.empty();
        };
    }

    /**
     * Only plays a sound at the entity's position; the mode effects themselves are started by the
     * onPressed handlers.
     */
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Ends only Cloud Walker and Primal Fury, the two modes whose effects have no timer of their
     * own; Defy, Twin Berserk and White Lie keep running until their tick counters in onTick reach
     * zero.
     */
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        if (tag.getBoolean("CloudWalkerActive")) {
            deactivateCloudWalker(instance, entity);
        }
        if (tag.getBoolean("PrimalFuryActive")) {
            deactivatePrimalFury(instance, entity);
        }
    }

    /**
     * Order matters: a press in an active mode 3, 4 or 5 ends that mode before the sneak check, so
     * sneaking then also deactivates rather than starting Cloud Merge or Twin Berserk. Otherwise
     * sneaking in mode 3 or 4 goes to the secondary action, and any other press starts the mode.
     * Mode 1's sneak teleport is decided inside handleCelestialTwin.
     */
    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        int mode = getLegacyMode(instance);
        CompoundTag tag = instance.getOrCreateTag();
        if (mode == 3 && tag.getBoolean("CloudWalkerActive")) {
            deactivateCloudWalker(instance, entity);
            return;
        }
        if (mode == 4 && tag.getBoolean("PrimalFuryActive")) {
            deactivatePrimalFury(instance, entity);
            return;
        }
        if (mode == 5 && (tag.getBoolean("IsDisguised") || tag.getBoolean("IsHidden"))) {
            deactivateWhiteLie(instance, entity);
            return;
        }
        if (entity instanceof Player player && player.isShiftKeyDown() && (mode == 3 || mode == 4)) {
            handleShiftRightClick(instance, player, mode);
            return;
        }
        switch (mode) {
            case 1 -> handleCelestialTwin(instance, entity);
            case 2 -> handleDefy(instance, entity);
            case 3 -> handleCloudWalker(instance, entity);
            case 4 -> handlePrimalFury(instance, entity);
            case 5 -> handleWhiteLie(instance, entity);
        }
    }

    /**
     * Scroll input is ignored by this skill.
     */
    @Override
    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double scrollDelta) {
    }

    /**
     * Server side only. Each block below handles one stored state on its own, so several modes can
     * tick in the same call. Timers decrease by one per call, while periodic work (staff removal,
     * mastery, retargeting) runs when entity.tickCount % 20 is 0, once every 20 ticks.
     */
    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        if (entity.level().isClientSide()) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        // While Primal Fury is off, any staff in the player's inventory is removed every 20 ticks,
        // so a copy cannot be kept after the mode ends.
        if (entity instanceof Player player && !tag.getBoolean("PrimalFuryActive") && entity.tickCount % 20 == 0) {
            confiscateJinguBang(player);
        }
        // When the twin lookup returns null or a dead entity, the UUID is forgotten and the player
        // is told in chat; the toggled flag drops only when no other mode flag is still set.
        if (tag.contains("CelestialTwinUUID") && entity.level() instanceof ServerLevel serverLevel) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
            if (twin == null || !twin.isAlive()) {
                tag.remove("CelestialTwinUUID");
                if (!tag.getBoolean("CloudWalkerActive") && !tag.getBoolean("PrimalFuryActive") &&
                        !tag.getBoolean("DefyActive") && !tag.getBoolean("TwinBerserk") &&
                        !tag.getBoolean("IsDisguised") && !tag.getBoolean("IsHidden")) {
                    instance.setToggled(false);
                }
                instance.markDirty();
                if (entity instanceof Player player) {
                    player.displayClientMessage(Component.translatable("renritix.skill.great_sage.twin_died")
                                    .withStyle(ChatFormatting.RED),
                            false);
                }
            }
        }
        // DefyTimer starts at 200; the call that finds it at 0 ends Defy, so the mode spans 201
        // calls, in line with the 200-tick effects applied with it.
        if (tag.getBoolean("DefyActive")) {
            int defyTimer = tag.getInt("DefyTimer");
            if (defyTimer > 0) {
                tag.putInt("DefyTimer", defyTimer - 1);
            } else {
                deactivateDefy(instance, entity);
            }
        }
        // Cloud particles are sent every tick at the player's feet and at a point half a block
        // back along the look direction, raised 0.5.
        if (tag.getBoolean("CloudWalkerActive") && entity instanceof Player player) {
            if (player.level() instanceof ServerLevel serverLevel) {
                Vec3 lookVec = player.getLookAngle().normalize();
                Vec3 behindPos = player.position().subtract(lookVec.scale(0.5));
                serverLevel.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY() + 0.1, player.getZ(),
                        2, 0.2, 0.05, 0.2, 0.02);
                serverLevel.sendParticles(ParticleTypes.CLOUD, behindPos.x, behindPos.y + 0.5, behindPos.z,
                        2, 0.15, 0.1, 0.15, 0.02);
            }
            // The twin trails behind the player while riding the cloud
            if (tag.contains("CelestialTwinUUID") && player.level() instanceof ServerLevel serverLevel) {
                UUID twinUUID = tag.getUUID("CelestialTwinUUID");
                Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
                // The twin's AI is off during Cloud Walker (see applyCloudWalkerToTwin), so its
                // position is set directly each tick: 2 blocks back along the full look vector,
                // pitch included. Looking straight down, the look vector is (0, -1, 0) and the
                // twin sits 2 blocks above the player.
                if (twin != null && twin.isAlive()) {
                    Vec3 playerPos = player.position();
                    Vec3 lookVec = player.getLookAngle().normalize();
                    Vec3 twinPos = playerPos.subtract(lookVec.scale(2.0));
                    twin.setPos(twinPos.x, twinPos.y, twinPos.z);
                    twin.setYRot(player.getYRot());
                    twin.setXRot(player.getXRot());
                    Vec3 cloneBehind = twin.position().subtract(lookVec.scale(0.5));
                    serverLevel.sendParticles(ParticleTypes.CLOUD, twin.getX(), twin.getY() + 0.1, twin.getZ(),
                            2, 0.2, 0.05, 0.2, 0.02);
                    serverLevel.sendParticles(ParticleTypes.CLOUD, cloneBehind.x, cloneBehind.y + 0.5, cloneBehind.z,
                            2, 0.15, 0.1, 0.15, 0.02);
                }
            }
        }
        // One addMasteryPoint call per 20 ticks while Primal Fury is on, on top of the one made
        // when it starts.
        if (tag.getBoolean("PrimalFuryActive") && entity instanceof Player player && entity.tickCount % 20 == 0) {
            addMasteryPoint(instance, entity);
        }
        // TwinBerserkTimer counts down from BERSERK_DURATION; meanwhile, every 20 ticks, clones
        // that lost their target get a new one.
        if (tag.getBoolean("TwinBerserk")) {
            int berserkTimer = tag.getInt("TwinBerserkTimer");
            if (berserkTimer > 0) {
                tag.putInt("TwinBerserkTimer", berserkTimer - 1);
                if (entity.tickCount % 20 == 0 && entity instanceof Player player && entity.level() instanceof ServerLevel serverLevel) {
                    updateBerserkCloneTargets(player, serverLevel);
                    instance.markDirty();
                }
            } else {
                deactivateTwinBerserk(instance, entity);
            }
        }
        // Covers both White Lie states. Only when the value before the decrement is a multiple of
        // 20 (6000, 5980, …) is markDirty called; other decrements change the tag without marking
        // it.
        if (tag.getBoolean("IsDisguised") || tag.getBoolean("IsHidden")) {
            int whiteLieTimer = tag.getInt("WhiteLieTimer");
            if (whiteLieTimer > 0) {
                tag.putInt("WhiteLieTimer", whiteLieTimer - 1);
                if (whiteLieTimer % 20 == 0) {
                    instance.markDirty();
                }
            } else {
                deactivateWhiteLie(instance, entity);
            }
        }
    }

    /**
     * Non-players cannot use this mode. With a living twin, sneaking teleports to it under the
     * 10-second wall-clock cooldown and a plain press only reports that a twin exists. With no
     * stored UUID or a dead twin, a new twin is summoned.
     */
    private void handleCelestialTwin(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        Level level = entity.level();
        if (tag.contains("CelestialTwinUUID") && level instanceof ServerLevel serverLevel) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity existingTwin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
            if (existingTwin != null && existingTwin.isAlive()) {
                if (player.isShiftKeyDown()) {
                    if (System.currentTimeMillis() < tag.getLong("TeleportCooldownEnd")) {
                        // Remaining seconds truncate toward zero: 9,400 ms left shows 9s.
                        int remaining = (int) ((tag.getLong("TeleportCooldownEnd") - System.currentTimeMillis()) / 1000);
                        player.displayClientMessage(Component.translatable("renritix.skill.great_sage.teleport_cooldown",
                                remaining + "s").withStyle(ChatFormatting.YELLOW), true);
                        return;
                    }
                    player.teleportTo(existingTwin.getX(), existingTwin.getY(), existingTwin.getZ());
                    player.playSound(SoundEvents.ENDERMAN_TELEPORT, 1.0F, 1.0F);
                    player.displayClientMessage(Component.translatable("renritix.skill.great_sage.teleport_to_twin")
                            .withStyle(ChatFormatting.GREEN), true);
                    // Stored as an absolute millisecond deadline, so the cooldown runs on real
                    // time regardless of ticks; resetPlayerCooldowns clears it by removing the
                    // key.
                    tag.putLong("TeleportCooldownEnd", System.currentTimeMillis() + TELEPORT_COOLDOWN * 1000L);
                    instance.markDirty();
                } else {
                    player.displayClientMessage(Component.translatable("renritix.skill.great_sage.twin_exists")
                            .withStyle(ChatFormatting.GOLD), true);
                }
                return;
            }
        }
        summonCelestialTwin(instance, player, level);
    }

    /**
     * Charges 20% of base magicule first; example: base 40,000 costs 8,000. It then builds the
     * twin at the look-ray result up to 5 blocks away, gives it owner and skill through
     * reflection, copies the player's stats, EP, energy pools and each equipment slot, teaches it
     * self-regeneration, doubles its attack damage and max health, and joins it to the player's
     * team.
     */
    private void summonCelestialTwin(ManasSkillInstance instance, Player player, Level level) {
        CompoundTag tag = instance.getOrCreateTag();
        double mpCost = getBaseMagicule(player) * 0.20;
        if (!consumeMagicule(player, mpCost, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE, 5.0);
        Vec3 pos = result.getLocation();
        var type = TensuraEntityTypes.CLONE_DEFAULT.get();
        LivingEntity twin = new CloneEntity(type, level);
        configureCelestialTwinOwnership(twin, player);
        configureCelestialTwinSkill(twin, instance);
        copyCelestialTwinStatsAndSkills(twin, player);
        // EP and energy are read after the summon cost was paid, so the twin starts with the
        // player's already reduced magicule.
        double twinEP = getExistence(player).getEP();
        IExistence twinExistence = getExistence(twin);
        twinExistence.setEP(twinEP);
        syncTwinEnergyResources(twin, player);
        twinExistence.markDirty();
        twin.moveTo(pos.x, pos.y, pos.z, player.getYRot(), player.getXRot());
        twin.setYBodyRot(player.getYRot());
        twin.setYHeadRot(player.getYHeadRot());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // copy() gives the twin its own stacks, so the player's equipment stays where it is.
            twin.setItemSlot(slot, player.getItemBySlot(slot).copy());
        }
        // The regeneration instance is toggled before it is learned, so it is active from the
        // moment the twin exists.
        ManasSkillInstance regenInstance = new TensuraSkillInstance(CommonSkills.SELF_REGENERATION.get());
        regenInstance.setToggled(true);
        SkillAPI.getSkillsFrom(twin).learnSkill(regenInstance);

        // ADD_MULTIPLIED_TOTAL with 1.0 multiplies the final value by 2: 10 attack damage becomes
        // 20, 20 max health becomes 40. These are permanent modifiers, saved with the entity,
        // unlike the transient ones used for the player's Primal Fury buffs.
        AttributeInstance attackDamage = twin.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(TWIN_DAMAGE_MODIFIER_ID);
            AttributeModifier damageModifier = new AttributeModifier(TWIN_DAMAGE_MODIFIER_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
            attackDamage.addPermanentModifier(damageModifier);
        }
        AttributeInstance maxHealth = twin.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            maxHealth.removeModifier(TWIN_HEALTH_MODIFIER_ID);
            AttributeModifier healthModifier = new AttributeModifier(TWIN_HEALTH_MODIFIER_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
            maxHealth.addPermanentModifier(healthModifier);
        }
        // Health is set to the raised maximum before spawning and again after addFreshEntity, so
        // the twin starts at its full doubled health.
        twin.setHealth(twin.getMaxHealth());
        setCelestialTwinBehaviour(twin, 2);
        level.addFreshEntity(twin);
        twin.setHealth(twin.getMaxHealth());
        // For 100 ticks the new twin has Resistance at amplifier 4 (level V) and Absorption at
        // amplifier 2 (level III).
        twin.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 4, false, false, true));
        twin.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 2, false, false, true));
        // Player and twin share a team so they cannot hurt each other
        if (level instanceof ServerLevel serverLevel) {
            ServerScoreboard scoreboard = serverLevel.getScoreboard();
            // The team name uses the first 8 characters of the player's UUID, so each player gets
            // one team that later summons reuse; friendly fire is turned off only when the team is
            // first created. The twin joins by its string UUID, which is its scoreboard name.
            String teamName = "clone_" + player.getUUID().toString().substring(0, 8);
            PlayerTeam team = scoreboard.getPlayerTeam(teamName);
            if (team == null) {
                team = scoreboard.addPlayerTeam(teamName);
                team.setAllowFriendlyFire(false);
            }
            scoreboard.addPlayerToTeam(player.getScoreboardName(), team);
            scoreboard.addPlayerToTeam(twin.getStringUUID(), team);
        }
        // Every other mode finds the twin through this stored UUID; setting toggled keeps onTick's
        // liveness check running.
        tag.putUUID("CelestialTwinUUID", twin.getUUID());
        instance.setToggled(true);
        instance.markDirty();
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 2.0);
        TensuraParticleHelper.addServerParticlesAroundSelf(twin, ParticleTypes.CLOUD, 2.0);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ILLUSIONER_PREPARE_MIRROR, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Cooldown slot 0; mastery is granted only once a summon has been paid for and spawned.
        instance.setCoolDown(MODE_1_COOLDOWN, 0);
        addMasteryPoint(instance, player);
    }

    /**
     * Returns the opposite of handleDeathAvoidance: false when the player escaped through the
     * twin, true otherwise, in which case any remaining twin is also discarded. Non-players always
     * get true.
     */
    public boolean onDeath(ManasSkillInstance instance, LivingEntity entity, DamageSource source) {
        if (entity instanceof Player player) {
            boolean avoided = handleDeathAvoidance(player, instance);
            if (!avoided) {
                forceDiscardGreatSageClone(player, instance);
            }
            return !avoided;
        }
        return true;
    }

    /**
     * Discards the twin when it can still be found, and on a server level forgets the UUID in any
     * case, so no stale UUID outlives the player.
     */
    private void forceDiscardGreatSageClone(Player player, ManasSkillInstance instance) {
        CompoundTag tag = instance.getOrCreateTag();
        if (!tag.contains("CelestialTwinUUID")) {
            return;
        }
        if (player.level() instanceof ServerLevel serverLevel) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
            if (twin != null) {
                twin.discard();
            }
            tag.remove("CelestialTwinUUID");
            instance.markDirty();
        }
    }

    // The clone's ownership API is reached reflectively; the first method that exists is used
    private void configureCelestialTwinOwnership(LivingEntity twin, Player player) {
        try {
            // When tame(Player) exists the method returns after it; otherwise setTame(true, true)
            // and setOwnerUUID(UUID) are both tried. getMethod only finds public methods, and each
            // missing or failing call is skipped silently.
            java.lang.reflect.Method tame = twin.getClass().getMethod("tame", Player.class);
            tame.invoke(twin, player);
            return;
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            java.lang.reflect.Method setTame = twin.getClass().getMethod("setTame", boolean.class, boolean.class);
            setTame.invoke(twin, true, true);
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            java.lang.reflect.Method setOwnerUuid = twin.getClass().getMethod("setOwnerUUID", UUID.class);
            setOwnerUuid.invoke(twin, player.getUUID());
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Hands this skill instance to the clone when it has a public setSkill(ManasSkillInstance);
     * otherwise nothing happens.
     */
    private void configureCelestialTwinSkill(LivingEntity twin, ManasSkillInstance instance) {
        try {
            java.lang.reflect.Method setSkill = twin.getClass().getMethod("setSkill", ManasSkillInstance.class);
            setSkill.invoke(twin, instance);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Calls a public copyStatsAndSkills(Player, boolean) with true when the clone has one; any
     * reflective failure is ignored.
     */
    private void copyCelestialTwinStatsAndSkills(LivingEntity twin, Player player) {
        try {
            java.lang.reflect.Method copyStatsAndSkills = twin.getClass().getMethod("copyStatsAndSkills", Player.class, boolean.class);
            copyStatsAndSkills.invoke(twin, player, true);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Copies maximum magicule and aura from the player, then fills the twin's current pools from
     * the player's, clamped into range: magicule between 1 and the max, aura between 0 and the
     * max. Example: a player at 0 magicule with max 50,000 gives the twin 1; aura of 80,000
     * against a max of 60,000 gives 60,000.
     */
    private void syncTwinEnergyResources(LivingEntity twin, Player player) {
        IExistence playerExistence = getExistence(player);
        IExistence twinExistence = getExistence(twin);
        double maxMagicule = EnergyHelper.getMaxMagicule(player);
        double maxAura = EnergyHelper.getMaxAura(player);
        EnergyHelper.setMaxMagicule(twin, maxMagicule);
        EnergyHelper.setMaxAura(twin, maxAura);
        twinExistence.setMagicule(Math.min(maxMagicule, Math.max(1.0, playerExistence.getMagicule())));
        twinExistence.setAura(Math.min(maxAura, Math.max(0.0, playerExistence.getAura())));
    }

    /**
     * Passes the behaviour number to a public setBehaviour(int) when the clone has one; otherwise
     * nothing happens.
     */
    private void setCelestialTwinBehaviour(LivingEntity twin, int behaviour) {
        try {
            java.lang.reflect.Method setBehaviour = twin.getClass().getMethod("setBehaviour", int.class);
            setBehaviour.invoke(twin, behaviour);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Reads the owner through a public getOwnerUUID(). Returns null when the method is missing,
     * fails or returns something other than a UUID, and the owner filters in the berserk methods
     * then reject that clone.
     */
    private UUID getCelestialTwinOwnerUuid(Entity twin) {
        try {
            java.lang.reflect.Method getOwnerUuid = twin.getClass().getMethod("getOwnerUUID");
            Object ownerUuid = getOwnerUuid.invoke(twin);
            return ownerUuid instanceof UUID uuid ? uuid : null;
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    // On lethal damage the player swaps places with a living twin, which is consumed
    public boolean handleDeathAvoidance(Player player, ManasSkillInstance instance) {
        CompoundTag tag = instance.getOrCreateTag();
        if (!tag.contains("CelestialTwinUUID")) {
            return false;
        }
        if (player.level() instanceof ServerLevel serverLevel) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
            // The lookup already filters by clone type; the instanceof and isAlive checks also
            // exclude a twin that is dead. The player takes the twin's current health, not its
            // maximum.
            if (twin instanceof LivingEntity twinLiving && isGreatSageClone(twinLiving) && twinLiving.isAlive()) {
                player.teleportTo(twinLiving.getX(), twinLiving.getY(), twinLiving.getZ());
                player.setHealth(twinLiving.getHealth());
                twinLiving.discard();
                // With the UUID cleared, a second lethal hit in the same life is avoided only if a
                // new twin has been summoned.
                tag.remove("CelestialTwinUUID");
                instance.markDirty();
                TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.SMOKE, 3.0);
                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.displayClientMessage(Component.translatable("renritix.skill.great_sage.death_avoided")
                        .withStyle(ChatFormatting.GOLD), false);
                return true;
            }
        }
        return false;
    }

    /**
     * Each threshold adds effects for 100 ticks, and a stronger Resistance added after a weaker
     * one replaces it, so the highest tier reached wins. Mastery is truncated to int first.
     * Example: 1,200 ends with Resistance amplifier 1 (level II) and nothing else; 2,500 ends with
     * amplifier 3 plus Fire Resistance and Slow Falling.
     */
    public void applyMasteryResistances(Player player, ManasSkillInstance instance) {
        int mastery = (int) instance.getMastery();
        if (mastery >= 500)
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 0, false, false, true));
        if (mastery >= 1000)
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 1, false, false, true));
        if (mastery >= 1500)
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100, 0, false, false, true));
        if (mastery >= 2000)
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100, 0, false, false, true));
        if (mastery >= 2500) {
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 3, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100, 0, false, false, true));
        }
    }

    /**
     * Costs a flat 30,000 magicule. For 200 ticks the player gets Resistance at amplifier 255, the
     * invulnerable flag and the severance blade effect at amplifier 4, and a living twin gets the
     * same. The damage total is reset to 0 here and read back by deactivateDefy. Cooldown slot 1.
     */
    private void handleDefy(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        if (!consumeMagicule(player, DEFY_MP_COST, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        tag.putBoolean("DefyActive", true);
        tag.putInt("DefyTimer", 200);
        tag.putFloat("DefyDamageAccumulated", 0.0F);
        instance.setToggled(true);
        instance.markDirty();
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 255, false, false, true));
        // The invulnerable flag has no duration; it is cleared again by deactivateDefy or
        // deactivateCloudWalker, so Defy's protection lasts until the onTick timer ends it.
        player.setInvulnerable(true);
        player.addEffect(new MobEffectInstance(severanceBladeEffect(), 200, 4, false, false, false));
        applyDefyToTwin(player, tag, true);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.FLAME, 2.0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.0F, 0.8F);
        instance.setCoolDown(MODE_2_COOLDOWN, 1);
        addMasteryPoint(instance, player);
    }

    /**
     * Used for both activation and deactivation, and does nothing unless a living clone matches
     * the stored UUID. On deactivation the clone loses Resistance entirely, whatever its source.
     */
    private void applyDefyToTwin(Player player, CompoundTag tag, boolean activate) {
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!tag.contains("CelestialTwinUUID")) {
            return;
        }
        UUID twinUUID = tag.getUUID("CelestialTwinUUID");
        Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
        if (!(twin instanceof LivingEntity clone) || !isGreatSageClone(clone) || !clone.isAlive()) {
            return;
        }
        if (activate) {
            clone.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 255, false, false, true));
            clone.setInvulnerable(true);
            clone.addEffect(new MobEffectInstance(severanceBladeEffect(), 200, 4, false, false, false));
            TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.FLAME, 2.0);
        } else {
            clone.removeEffect(MobEffects.DAMAGE_RESISTANCE);
            clone.removeEffect(severanceBladeEffect());
            clone.setInvulnerable(false);
        }
    }

    /**
     * Gives the twin the same shield the player gets; does nothing without a living twin or with a
     * shield of 0 or less.
     */
    private void applyShieldToTwin(Player player, CompoundTag tag, float shieldAmount) {
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!tag.contains("CelestialTwinUUID")) {
            return;
        }
        UUID twinUUID = tag.getUUID("CelestialTwinUUID");
        Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
        if (!(twin instanceof LivingEntity clone) || !isGreatSageClone(clone) || !clone.isAlive() || shieldAmount <= 0) {
            return;
        }
        // One Absorption level per 4 shield points, capped at 255: 30 points give amplifier 7.
        // Below 4 points the amplifier is 0, which is still one level.
        int absorptionLevel = Math.min((int) (shieldAmount / 4.0F), 255);
        clone.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, absorptionLevel, false, true, true));
        TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.CLOUD, 2.0);
    }

    // Damage absorbed while Defy was active comes back as an absorption shield
    private void deactivateDefy(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        // The total is read before its key is removed. The shield is 1.5 times it: 40 damage
        // absorbed gives 60 points and Absorption amplifier 15 for 600 ticks on player and twin.
        float accumulatedDamage = tag.getFloat("DefyDamageAccumulated");
        tag.putBoolean("DefyActive", false);
        tag.remove("DefyTimer");
        tag.remove("DefyDamageAccumulated");
        // Same rule as the other deactivate methods: toggled stays on while another mode flag or a
        // twin remains.
        if (!tag.getBoolean("CloudWalkerActive") && !tag.getBoolean("PrimalFuryActive") &&
                !tag.getBoolean("TwinBerserk") && !tag.getBoolean("IsDisguised") &&
                !tag.getBoolean("IsHidden") && !tag.contains("CelestialTwinUUID")) {
            instance.setToggled(false);
        }
        instance.markDirty();
        player.setInvulnerable(false);
        // Removes Resistance outright, including Resistance from other sources such as
        // applyMasteryResistances.
        player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
        player.removeEffect(severanceBladeEffect());
        applyDefyToTwin(player, tag, false);
        float shieldAmount = accumulatedDamage * 1.5F;
        if (shieldAmount > 0) {
            int absorptionLevel = Math.min((int) (shieldAmount / 4.0F), 255);
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, absorptionLevel, false, true, true));
            applyShieldToTwin(player, tag, shieldAmount);
        }
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 2.0);
    }

    /**
     * Costs 1% of base magicule once (base 100,000 costs 1,000); nothing is charged per tick.
     * Grants invisibility, flight, a ×5 speed modifier (ADD_MULTIPLIED_TOTAL 4.0) plus Speed V,
     * and the invulnerable flag, all lasting until deactivateCloudWalker. Weakness at amplifier
     * 255 is skipped when Primal Fury is already running. No cooldown is set here.
     */
    private void handleCloudWalker(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        double initialCost = getBaseMagicule(player) * 0.01;
        if (!consumeMagicule(player, initialCost, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        tag.putBoolean("CloudWalkerActive", true);
        instance.setToggled(true);
        instance.markDirty();
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, Integer.MAX_VALUE, 0, false, false, true));
        player.getAbilities().mayfly = true;
        player.getAbilities().flying = true;
        // onUpdateAbilities sends the changed flight flags to the client.
        player.onUpdateAbilities();
        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            speedAttr.removeModifier(CLOUD_WALKER_SPEED_ID);
            speedAttr.addTransientModifier(new AttributeModifier(CLOUD_WALKER_SPEED_ID, 4.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 4, false, false, true));
        boolean isPrimalFuryActive = tag.getBoolean("PrimalFuryActive");
        player.setInvulnerable(true);
        if (!isPrimalFuryActive) {
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, Integer.MAX_VALUE, 255, false, false, true));
        }
        applyCloudWalkerToTwin(player, tag, true, isPrimalFuryActive);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 3.0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PHANTOM_FLAP, SoundSource.PLAYERS, 1.0F, 1.0F);
        addMasteryPoint(instance, player);
    }

    /**
     * Puts the twin into the matching state: invisible, invulnerable, weakened unless Primal Fury
     * was active, and with AI off so onTick can place it behind the player. Deactivation removes
     * invisibility and weakness, clears invulnerability and turns AI back on.
     */
    private void applyCloudWalkerToTwin(Player player, CompoundTag tag, boolean activate, boolean isPrimalFuryActive) {
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!tag.contains("CelestialTwinUUID")) {
            return;
        }
        UUID twinUUID = tag.getUUID("CelestialTwinUUID");
        Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
        if (!(twin instanceof LivingEntity clone) || !isGreatSageClone(clone) || !clone.isAlive()) {
            return;
        }
        if (activate) {
            clone.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, Integer.MAX_VALUE, 0, false, false, true));
            clone.setInvulnerable(true);
            if (!isPrimalFuryActive) {
                clone.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, Integer.MAX_VALUE, 255, false, false, true));
            }
            if (clone instanceof Mob mob) {
                mob.setNoAi(true);
            }
            TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.CLOUD, 2.0);
        } else {
            clone.removeEffect(MobEffects.INVISIBILITY);
            clone.removeEffect(MobEffects.WEAKNESS);
            clone.setInvulnerable(false);
            if (clone instanceof Mob mob) {
                mob.setNoAi(false);
            }
            TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.CLOUD, 2.0);
        }
    }

    /**
     * Cooldown slot 2 is set here, when Cloud Walker ends rather than when it starts, so its 50
     * count runs from deactivation.
     */
    private void deactivateCloudWalker(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        tag.putBoolean("CloudWalkerActive", false);
        if (!tag.getBoolean("PrimalFuryActive") && !tag.getBoolean("DefyActive") &&
                !tag.getBoolean("TwinBerserk") && !tag.getBoolean("IsDisguised") &&
                !tag.getBoolean("IsHidden") && !tag.contains("CelestialTwinUUID")) {
            instance.setToggled(false);
        }
        instance.markDirty();
        player.removeEffect(MobEffects.INVISIBILITY);
        player.removeEffect(MobEffects.WEAKNESS);
        // Removing MOVEMENT_SPEED also drops Primal Fury's Speed II if that mode is still running;
        // Primal Fury's speed modifier has its own ID and stays.
        player.removeEffect(MobEffects.MOVEMENT_SPEED);
        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            speedAttr.removeModifier(CLOUD_WALKER_SPEED_ID);
        }
        // Creative and spectator players keep their own flight.
        if (!player.isCreative() && !player.isSpectator()) {
            player.getAbilities().mayfly = false;
            player.getAbilities().flying = false;
            player.onUpdateAbilities();
        }
        player.setInvulnerable(false);
        // The Primal Fury argument only matters when activating, so false is passed.
        applyCloudWalkerToTwin(player, tag, false, false);
        instance.setCoolDown(MODE_3_COOLDOWN, 2);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 2.0);
    }

    /**
     * Costs 1% of base magicule, saves the main-hand stack in the tag, puts the staff in its place
     * and doubles damage, max health and speed. Cooldown slot 3 (10,000) starts at activation.
     */
    private void handlePrimalFury(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        double initialCost = getBaseMagicule(player) * 0.01;
        if (!consumeMagicule(player, initialCost, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        tag.putBoolean("PrimalFuryActive", true);
        instance.setToggled(true);
        instance.markDirty();
        // Remember the held item so it can be given back when the staff is taken away
        ItemStack originalMainHand = player.getMainHandItem().copy();
        // saveOptional also handles an empty hand, so OriginalMainHand is written even when
        // nothing was held.
        tag.put("OriginalMainHand", originalMainHand.saveOptional(player.registryAccess()));
        ItemStack jinguBang = new ItemStack(CultivationItems.RUYI_JINGU_BANG.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, jinguBang);
        applyPrimalFuryBuffs(player);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.FLAME, 3.0);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.LAVA, 2.0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.0F, 1.5F);
        instance.setCoolDown(MODE_4_COOLDOWN, 3);
        addMasteryPoint(instance, player);
    }

    /**
     * removeModifier before each add keeps a second activation from stacking. Each
     * ADD_MULTIPLIED_TOTAL 1.0 doubles the final value, e.g. speed 0.1 becomes 0.2. Strength II
     * and Speed II are added with unlimited duration; removePrimalFuryBuffs takes off every one of
     * these.
     */
    private void applyPrimalFuryBuffs(Player player) {
        AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(PRIMAL_FURY_DAMAGE_ID);
            attackDamage.addTransientModifier(new AttributeModifier(PRIMAL_FURY_DAMAGE_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            maxHealth.removeModifier(PRIMAL_FURY_HEALTH_ID);
            maxHealth.addTransientModifier(new AttributeModifier(PRIMAL_FURY_HEALTH_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.removeModifier(PRIMAL_FURY_SPEED_ID);
            speed.addTransientModifier(new AttributeModifier(PRIMAL_FURY_SPEED_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, Integer.MAX_VALUE, 1, false, true, true));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 1, false, true, true));
    }

    private void removePrimalFuryBuffs(Player player) {
        AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(PRIMAL_FURY_DAMAGE_ID);
        }
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            maxHealth.removeModifier(PRIMAL_FURY_HEALTH_ID);
        }
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.removeModifier(PRIMAL_FURY_SPEED_ID);
        }
        player.removeEffect(MobEffects.DAMAGE_BOOST);
        player.removeEffect(MobEffects.MOVEMENT_SPEED);
    }

    /**
     * Order: buffs off, every staff removed, then the saved item returned. After confiscation a
     * hand that held the staff is empty, so the item normally goes back to the main hand;
     * otherwise it goes into the inventory, or into the world if the inventory is full.
     */
    private void deactivatePrimalFury(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        tag.putBoolean("PrimalFuryActive", false);
        tag.remove("PrimalFuryTimer");
        if (!tag.getBoolean("CloudWalkerActive") && !tag.getBoolean("DefyActive") &&
                !tag.getBoolean("TwinBerserk") && !tag.getBoolean("IsDisguised") &&
                !tag.getBoolean("IsHidden") && !tag.contains("CelestialTwinUUID")) {
            instance.setToggled(false);
        }
        instance.markDirty();
        removePrimalFuryBuffs(player);
        confiscateJinguBang(player);
        if (tag.contains("OriginalMainHand")) {
            // parseOptional turns the saved compound back into a stack; an empty saved hand gives
            // an empty stack.
            ItemStack originalItem = ItemStack.parseOptional(player.registryAccess(), tag.getCompound("OriginalMainHand"));
            if (player.getMainHandItem().isEmpty()) {
                player.setItemInHand(InteractionHand.MAIN_HAND, originalItem);
            } else {
                // Inventory.add returns false when the stack does not fit; the item is then
                // dropped from the player.
                if (!player.getInventory().add(originalItem)) {
                    player.drop(originalItem, false);
                }
            }
            tag.remove("OriginalMainHand");
        }
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.SMOKE, 2.0);
    }

    // The staff only exists while Primal Fury is active; remove every copy from the player
    private void confiscateJinguBang(Player player) {
        if (player.getMainHandItem().getItem() == CultivationItems.RUYI_JINGU_BANG.get()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }
        if (player.getOffhandItem().getItem() == CultivationItems.RUYI_JINGU_BANG.get()) {
            player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        }
        // getContainerSize spans every inventory slot, hotbar, main, armour and offhand, so the
        // loop also reaches slots the two checks above may already have cleared.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == CultivationItems.RUYI_JINGU_BANG.get()) {
                player.getInventory().setItem(i, ItemStack.EMPTY);
            }
        }
    }

    /**
     * Clears cooldown slots 0 to 4 and both wall-clock deadlines of each learned instance of this
     * skill, then marks each instance dirty; it needs only the player.
     */
    public static void resetPlayerCooldowns(Player player) {
        SkillAPI.getSkillsFrom(player).getLearnedSkills().forEach(instance -> {
            if (!(instance.getSkill() instanceof GreatSageSkill)) {
                return;
            }
            for (int mode = 0; mode < 5; mode++) {
                instance.setCoolDown(0, mode);
            }
            CompoundTag tag = instance.getOrCreateTag();
            tag.remove("TeleportCooldownEnd");
            tag.remove("BerserkCooldownEnd");
            instance.markDirty();
        });
    }

    /**
     * True when any learned instance of this skill has Cloud Walker on; lets other code check
     * without holding a skill instance.
     */
    public static boolean isCloudWalkerActive(Player player) {
        return SkillAPI.getSkillsFrom(player).getLearnedSkills().stream()
                .filter(instance -> instance.getSkill() instanceof GreatSageSkill)
                .anyMatch(instance -> instance.getOrCreateTag().getBoolean("CloudWalkerActive"));
    }

    /**
     * Server only. After respawn the twin is discarded and every mode flag cleared, so no state
     * from the previous life carries over. Primal Fury and White Lie are ended through their
     * deactivate methods first because they hold things to give back: the saved item, the stolen
     * skill, scoreboard teams and the hidden set. The other flags are only reset in the tag.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        SkillAPI.getSkillsFrom(player).getLearnedSkills().forEach(instance -> {
            if (!(instance.getSkill() instanceof GreatSageSkill)) {
                return;
            }
            CompoundTag tag = instance.getOrCreateTag();
            if (tag.contains("CelestialTwinUUID")) {
                UUID twinUUID = tag.getUUID("CelestialTwinUUID");
                Entity twin = SkillHelper.getEntityFromUUID(serverLevel, twinUUID, GreatSageSkill::isGreatSageClone);
                if (twin != null) {
                    twin.discard();
                }
                tag.remove("CelestialTwinUUID");
            }
            // The instanceof check above guarantees the cast.
            GreatSageSkill skill = (GreatSageSkill) instance.getSkill();
            if (tag.getBoolean("PrimalFuryActive")) {
                skill.deactivatePrimalFury(instance, player);
            }
            if (tag.getBoolean("IsDisguised") || tag.getBoolean("IsHidden")) {
                skill.deactivateWhiteLie(instance, player);
            }
            tag.putBoolean("PrimalFuryActive", false);
            tag.putBoolean("CloudWalkerActive", false);
            tag.putBoolean("DefyActive", false);
            tag.putBoolean("TwinBerserk", false);
            tag.putBoolean("IsDisguised", false);
            tag.putBoolean("IsHidden", false);
            instance.setToggled(false);
            instance.markDirty();
        });
    }

    /**
     * Entry point for the sneaking secondary actions: mode 3 runs Cloud Merge, mode 4 runs Twin
     * Berserk, and any other mode does nothing. onPressed calls it only for modes 3 and 4.
     */
    public void handleShiftRightClick(ManasSkillInstance instance, Player player, int mode) {
        instance.getOrCreateTag();
        switch (mode) {
            case 3 -> handleCloudMerge(instance, player);
            case 4 -> handleTwinBerserk(instance, player);
        }
    }

    // With a player in sight the user disguises as them, otherwise the user hides
    private void handleWhiteLie(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        // A press while either White Lie state is on ends it without charging.
        if (tag.getBoolean("IsDisguised") || tag.getBoolean("IsHidden")) {
            deactivateWhiteLie(instance, player);
            return;
        }
        if (!consumeMagicule(player, DISGUISE_MP_COST, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        // Search area: the axis-aligned box spanning the eyes and the point 10 blocks along the
        // look, grown by 1 block each way. Because the box is axis-aligned, a diagonal look covers
        // a wide volume, so a player well off the exact line of sight can be chosen.
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getLookAngle();
        Vec3 endPos = eyePos.add(lookVec.scale(10.0));
        AABB searchBox = new AABB(eyePos, endPos).inflate(1.0);
        List<Player> nearbyPlayers = player.level().getEntitiesOfClass(Player.class, searchBox,
                p -> p != player && p.isAlive());
        if (nearbyPlayers.isEmpty()) {
            activateHiddenMode(instance, player, tag);
        } else {
            // The first entry in the returned list is used, not the nearest player.
            Player targetPlayer = nearbyPlayers.get(0);
            activateDisguiseMode(instance, player, targetPlayer, tag);
        }
        // Cooldown slot 4 and mastery apply to both branches; the hidden branch also costs the
        // full 15,000.
        instance.setCoolDown(WHITE_LIE_COOLDOWN, 4);
        addMasteryPoint(instance, player);
    }

    /**
     * Marks the player hidden for 6000 ticks: adds the UUID to the static set read by
     * isPlayerHidden, gives invisibility and presence concealment at amplifier 2 for the same
     * span, and on a server player moves them into a team that hides name tags.
     */
    private void activateHiddenMode(ManasSkillInstance instance, Player player, CompoundTag tag) {
        tag.putBoolean("IsHidden", true);
        tag.putInt("WhiteLieTimer", WHITE_LIE_DURATION);
        instance.setToggled(true);
        instance.markDirty();
        hiddenPlayers.add(player.getUUID());
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, WHITE_LIE_DURATION, 0, false, false, true));
        player.addEffect(new MobEffectInstance(presenceConcealmentEffect(), WHITE_LIE_DURATION, 2, false, false, true));
        if (player instanceof ServerPlayer serverPlayer) {
            hidePlayerFromTabList(serverPlayer);
        }
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.SMOKE, 3.0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.PLAYERS, 1.0F, 0.5F);
        player.displayClientMessage(Component.translatable("renritix.skill.great_sage.white_lie_hidden")
                .withStyle(ChatFormatting.GRAY), false);
    }

    /**
     * Disguise keeps the player visible but shows the target's profile name plus _Fake as a team
     * prefix; a target named abc shows as abc_Fake. It also copies one of the target's skills for
     * the duration.
     */
    private void activateDisguiseMode(ManasSkillInstance instance, Player player, Player targetPlayer, CompoundTag tag) {
        // OriginalName is only stored here and removed on deactivation; the game profile name
        // itself is never changed.
        tag.putString("OriginalName", player.getGameProfile().getName());
        String fakeName = targetPlayer.getGameProfile().getName() + "_Fake";
        tag.putString("DisguisedAs", fakeName);
        tag.putBoolean("IsDisguised", true);
        tag.putInt("WhiteLieTimer", WHITE_LIE_DURATION);
        instance.setToggled(true);
        instance.markDirty();
        stealSkillFromPlayer(instance, player, targetPlayer, tag);
        player.addEffect(new MobEffectInstance(presenceConcealmentEffect(), WHITE_LIE_DURATION, 2, false, false, true));
        if (player instanceof ServerPlayer serverPlayer) {
            setPlayerDisplayName(serverPlayer, fakeName);
        }
        player.displayClientMessage(Component.translatable("renritix.skill.great_sage.disguised_as", fakeName)
                .withStyle(ChatFormatting.AQUA), false);
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.ENCHANT, 2.0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ILLUSIONER_PREPARE_MIRROR, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    // Copies the first skill the target has that the player lacks; it is forgotten again when White Lie ends
    private void stealSkillFromPlayer(ManasSkillInstance instance, Player player, Player targetPlayer, CompoundTag tag) {
        SkillStorage playerSkills = SkillAPI.getSkillsFrom(player);
        SkillStorage targetSkills = SkillAPI.getSkillsFrom(targetPlayer);
        // Target skills are copied into a list and the player's IDs into a set, so one pass with
        // set lookups finds the first target skill the player lacks. Skills without a registry
        // name are skipped on both sides.
        List<ManasSkillInstance> targetSkillList = new ArrayList<>();
        targetSkills.getLearnedSkills().forEach(targetSkillList::add);
        Set<ResourceLocation> mySkillIds = new HashSet<>();
        playerSkills.getLearnedSkills().forEach(skillInstance -> {
            if (skillInstance.getSkill().getRegistryName() != null) {
                mySkillIds.add(skillInstance.getSkill().getRegistryName());
            }
        });
        ManasSkillInstance stolenSkill = null;
        for (ManasSkillInstance targetSkillInstance : targetSkillList) {
            ResourceLocation skillId = targetSkillInstance.getSkill().getRegistryName();
            if (skillId != null && !mySkillIds.contains(skillId)) {
                stolenSkill = targetSkillInstance;
                break;
            }
        }
        if (stolenSkill != null) {
            // A fresh instance of the same skill is learned, so the target's mastery and tag data
            // are not carried over and the target keeps its own skill.
            ManasSkillInstance copiedSkill = new TensuraSkillInstance(stolenSkill.getSkill());
            copiedSkill.setToggled(false);
            playerSkills.learnSkill(copiedSkill);
            ResourceLocation stolenSkillId = stolenSkill.getSkill().getRegistryName();
            if (stolenSkillId != null) {
                // deactivateWhiteLie forgets the copy through this stored ID; without it there is
                // nothing to look up.
                tag.putString("StolenSkillId", stolenSkillId.toString());
            }
            Component skillName = stolenSkill.getSkill().getName();
            // Fallback name: the path part of the skill ID, or Unknown.
            if (skillName == null) {
                skillName = Component.literal(stolenSkillId != null ? stolenSkillId.getPath() : "Unknown");
            }
            player.displayClientMessage(Component.translatable("renritix.skill.great_sage.skill_stolen", skillName)
                    .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        } else {
            player.displayClientMessage(Component.translatable("renritix.skill.great_sage.no_skill_to_steal")
                    .withStyle(ChatFormatting.GRAY), false);
        }
    }

    /**
     * Creates or reuses the player's hidden_ team (first 8 UUID characters), sets name tags to
     * never show and friendly invisibles to not be seen, then adds the player. Joining a
     * scoreboard team moves the player out of any earlier one, such as the clone_ team from
     * summoning.
     */
    private void hidePlayerFromTabList(ServerPlayer player) {
        ServerScoreboard scoreboard = player.getServer().getScoreboard();
        String teamName = "hidden_" + player.getUUID().toString().substring(0, 8);
        PlayerTeam team = scoreboard.getPlayerTeam(teamName);
        if (team == null) {
            team = scoreboard.addPlayerTeam(teamName);
        }
        team.setNameTagVisibility(Team.Visibility.NEVER);
        team.setSeeFriendlyInvisibles(false);
        scoreboard.addPlayerToTeam(player.getScoreboardName(), team);
    }

    // The fake name is shown through a team prefix
    private void setPlayerDisplayName(ServerPlayer player, String displayName) {
        // Takes the player off their current team, e.g. the clone_ team, then adds them to the
        // disguise_ team whose prefix is the fake name followed by a space.
        ServerScoreboard scoreboard = player.getServer().getScoreboard();
        String teamName = "disguise_" + player.getUUID().toString().substring(0, 8);
        PlayerTeam oldTeam = scoreboard.getPlayerTeam(player.getScoreboardName());
        if (oldTeam != null) {
            scoreboard.removePlayerFromTeam(player.getScoreboardName(), oldTeam);
        }
        PlayerTeam team = scoreboard.getPlayerTeam(teamName);
        if (team == null) {
            team = scoreboard.addPlayerTeam(teamName);
        }
        team.setPlayerPrefix(Component.literal(displayName + " "));
        team.setNameTagVisibility(Team.Visibility.ALWAYS);
        scoreboard.addPlayerToTeam(player.getScoreboardName(), team);
    }

    /**
     * For each of the hidden_ and disguise_ teams that exists, removes the player and deletes the
     * team. The player is not put back into any earlier team.
     */
    private void restorePlayerInTabList(ServerPlayer player) {
        ServerScoreboard scoreboard = player.getServer().getScoreboard();
        String hiddenTeamName = "hidden_" + player.getUUID().toString().substring(0, 8);
        PlayerTeam hiddenTeam = scoreboard.getPlayerTeam(hiddenTeamName);
        if (hiddenTeam != null) {
            scoreboard.removePlayerFromTeam(player.getScoreboardName(), hiddenTeam);
            scoreboard.removePlayerTeam(hiddenTeam);
        }
        String disguiseTeamName = "disguise_" + player.getUUID().toString().substring(0, 8);
        PlayerTeam disguiseTeam = scoreboard.getPlayerTeam(disguiseTeamName);
        if (disguiseTeam != null) {
            scoreboard.removePlayerFromTeam(player.getScoreboardName(), disguiseTeam);
            scoreboard.removePlayerTeam(disguiseTeam);
        }
    }

    /**
     * Ends both White Lie states: forgets every learned instance whose registry ID matches
     * StolenSkillId, removes the player from hiddenPlayers, clears the tag keys, removes
     * invisibility and concealment, and restores the teams. With nothing active it only clears
     * keys that are absent.
     */
    private void deactivateWhiteLie(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        if (tag.contains("StolenSkillId")) {
            String skillId = tag.getString("StolenSkillId");
            ResourceLocation skillLocation = ResourceLocation.parse(skillId);
            SkillStorage playerSkills = SkillAPI.getSkillsFrom(player);
            // Matches are collected first and forgotten after the loop, so the learned-skill
            // collection is not changed while it is being iterated.
            List<ManasSkillInstance> toRemove = new ArrayList<>();
            playerSkills.getLearnedSkills().forEach(skillInstance -> {
                if (skillInstance.getSkill().getRegistryName().equals(skillLocation)) {
                    toRemove.add(skillInstance);
                }
            });
            for (ManasSkillInstance skillToRemove : toRemove) {
                playerSkills.forgetSkill(skillToRemove);
            }
            tag.remove("StolenSkillId");
        }
        hiddenPlayers.remove(player.getUUID());
        tag.putBoolean("IsDisguised", false);
        tag.putBoolean("IsHidden", false);
        tag.remove("WhiteLieTimer");
        tag.remove("OriginalName");
        tag.remove("DisguisedAs");
        if (!tag.getBoolean("CloudWalkerActive") && !tag.getBoolean("PrimalFuryActive") &&
                !tag.getBoolean("DefyActive") && !tag.getBoolean("TwinBerserk") &&
                !tag.contains("CelestialTwinUUID")) {
            instance.setToggled(false);
        }
        instance.markDirty();
        // Removes invisibility in the disguise case too, and any invisibility from other sources
        // such as Cloud Walker.
        player.removeEffect(MobEffects.INVISIBILITY);
        player.removeEffect(presenceConcealmentEffect());
        if (player instanceof ServerPlayer serverPlayer) {
            restorePlayerInTabList(serverPlayer);
        }
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.SMOKE, 2.0);
    }

    /**
     * The set lives only in memory: entries leave it through deactivateWhiteLie, and the set does
     * not survive a server restart.
     */
    public static boolean isPlayerHidden(UUID playerUUID) {
        return hiddenPlayers.contains(playerUUID);
    }

    /**
     * Costs 2% of base magicule (base 50,000 costs 1,000) and gives 600 ticks of Jump Boost
     * amplifier 3 (level IV), invisibility and slow falling. It sets no cooldown and no tag flag.
     */
    private void handleCloudMerge(ManasSkillInstance instance, Player player) {
        instance.getOrCreateTag();
        double mpCost = getBaseMagicule(player) * 0.02;
        if (!consumeMagicule(player, mpCost, "renritix.skill.great_sage.insufficient_mp")) {
            return;
        }
        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 600, 3, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 600, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 600, 0, false, false, true));
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 3.0);
        addMasteryPoint(instance, player);
    }

    private static final ResourceLocation BERSERK_DAMAGE_ID = ResourceLocation.fromNamespaceAndPath("renritix", "great_sage_berserk_damage");

    // Sends every nearby owned clone into a rage against the closest non-player target
    private void handleTwinBerserk(ManasSkillInstance instance, Player player) {
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        // canIgnoreCoolDown lets a sneaking mode-4 press past cooldown slot 3, so this wall-clock
        // deadline is Berserk's only cooldown. Remaining seconds truncate, as with the teleport
        // cooldown.
        CompoundTag bTab = instance.getOrCreateTag();
        if (System.currentTimeMillis() < bTab.getLong("BerserkCooldownEnd")) {
            int remaining = (int) ((bTab.getLong("BerserkCooldownEnd") - System.currentTimeMillis()) / 1000);
            player.displayClientMessage(Component.translatable("renritix.skill.great_sage.mode_cooldown",
                    Component.literal("分身暴走"), remaining + "s").withStyle(ChatFormatting.YELLOW), true);
            return;
        }
        UUID playerUUID = player.getUUID();
        // A clone counts when it is alive, of the clone type and owned by this player, within 20
        // blocks of the player's box on each side; this can include clones other than the stored
        // twin.
        AABB searchBox = player.getBoundingBox().inflate(20.0);
        List<LivingEntity> myClones = serverLevel.getEntitiesOfClass(LivingEntity.class, searchBox,
                candidate -> candidate.isAlive() && isGreatSageClone(candidate)
                        && playerUUID.equals(getCelestialTwinOwnerUuid(candidate)));
        if (myClones.isEmpty()) {
            player.displayClientMessage(Component.translatable("renritix.skill.great_sage.no_twin_for_berserk")
                    .withStyle(ChatFormatting.RED), true);
            // A failed try costs 30 seconds of cooldown but no magicule and no mastery.
            instance.getOrCreateTag().putLong("BerserkCooldownEnd", System.currentTimeMillis() + BERSERK_FAIL_COOLDOWN * 1000L);
            instance.markDirty();
            return;
        }
        int berserkCount = 0;
        for (LivingEntity clone : myClones) {
            AttributeInstance attackDamage = clone.getAttribute(Attributes.ATTACK_DAMAGE);
            // The permanent ×2 damage modifier is added only when absent, so repeated rages never
            // stack it; deactivateTwinBerserk removes it.
            if (attackDamage != null && attackDamage.getModifier(BERSERK_DAMAGE_ID) == null) {
                attackDamage.addPermanentModifier(new AttributeModifier(BERSERK_DAMAGE_ID, 1.0,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
            LivingEntity target = findBerserkTarget(clone, serverLevel, playerUUID);
            // Only Mob subclasses can be given a target; other clones are still buffed.
            if (target != null && clone instanceof Mob mob) {
                mob.setTarget(target);
            }
            TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.FLAME, 3.0);
            serverLevel.playSound(null, clone.getX(), clone.getY(), clone.getZ(),
                    SoundEvents.RAVAGER_ROAR, SoundSource.HOSTILE, 1.0F, 1.0F);
            berserkCount++;
        }
        CompoundTag tag = instance.getOrCreateTag();
        tag.putBoolean("TwinBerserk", true);
        tag.putInt("TwinBerserkTimer", BERSERK_DURATION);
        // 1,200 × 1000 ms = 20 minutes from now, set at the same time the 600-tick timer starts.
        tag.putLong("BerserkCooldownEnd", System.currentTimeMillis() + BERSERK_SUCCESS_COOLDOWN * 1000L);
        instance.setToggled(true);
        instance.markDirty();
        addMasteryPoint(instance, player);
    }

    /**
     * Picks the closest living entity within 10 blocks of the clone that is not a player, not a
     * clone of this type and not an animal tamed by the owner; returns null when none qualifies.
     * Squared distances give the same order as real ones.
     */
    private LivingEntity findBerserkTarget(LivingEntity clone, ServerLevel serverLevel, UUID ownerUUID) {
        AABB targetBox = clone.getBoundingBox().inflate(10.0);
        List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, targetBox,
                e -> e != clone && !(e instanceof Player) && !isGreatSageClone(e)
                        && !isPlayerTamedAnimal(e, ownerUUID) && e.isAlive());
        if (nearbyEntities.isEmpty()) {
            return null;
        }
        LivingEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (LivingEntity entity : nearbyEntities) {
            double dist = clone.distanceToSqr(entity);
            if (dist < closestDist) {
                closestDist = dist;
                closest = entity;
            }
        }
        return closest;
    }

    /**
     * Only TamableAnimal owners are checked; any other entity counts as not owned by the player.
     */
    private boolean isPlayerTamedAnimal(LivingEntity entity, UUID ownerUUID) {
        if (entity instanceof net.minecraft.world.entity.TamableAnimal tamable) {
            UUID tamedOwner = tamable.getOwnerUUID();
            return tamedOwner != null && tamedOwner.equals(ownerUUID);
        }
        return false;
    }

    // Berserk clones keep their target while it lives within 10 blocks, otherwise pick a new one
    private void updateBerserkCloneTargets(Player player, ServerLevel serverLevel) {
        // Searches 50 blocks, wider than the 20 used when the rage starts. Only clones that carry
        // the berserk modifier are handled, so a clone outside the first search stays calm.
        UUID playerUUID = player.getUUID();
        AABB searchBox = player.getBoundingBox().inflate(50.0);
        List<LivingEntity> myClones = serverLevel.getEntitiesOfClass(LivingEntity.class, searchBox,
                candidate -> candidate.isAlive() && isGreatSageClone(candidate)
                        && playerUUID.equals(getCelestialTwinOwnerUuid(candidate)));
        for (LivingEntity clone : myClones) {
            AttributeInstance attackDamage = clone.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackDamage == null || attackDamage.getModifier(BERSERK_DAMAGE_ID) == null) {
                continue;
            }
            LivingEntity currentTarget = clone instanceof Mob mob ? mob.getTarget() : null;
            // 100 is 10 squared, the same 10-block reach findBerserkTarget searches, so a target
            // that moves beyond it is replaced.
            if (currentTarget != null && currentTarget.isAlive() && clone.distanceToSqr(currentTarget) <= 100.0) {
                continue;
            }
            if (clone instanceof Mob mob) {
                LivingEntity newTarget = findBerserkTarget(clone, serverLevel, playerUUID);
                if (newTarget != null) {
                    mob.setTarget(newTarget);
                }
            }
        }
    }

    /**
     * Returns before touching the tag when the entity is not a player or the level is not a server
     * level. Otherwise it clears the flag and timer, then strips the damage modifier and the
     * target from each owned clone within 50 blocks.
     */
    private void deactivateTwinBerserk(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        if (!(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        CompoundTag tag = instance.getOrCreateTag();
        tag.putBoolean("TwinBerserk", false);
        tag.remove("TwinBerserkTimer");
        if (!tag.getBoolean("CloudWalkerActive") && !tag.getBoolean("PrimalFuryActive") &&
                !tag.getBoolean("DefyActive") && !tag.getBoolean("IsDisguised") &&
                !tag.getBoolean("IsHidden") && !tag.contains("CelestialTwinUUID")) {
            instance.setToggled(false);
        }
        instance.markDirty();
        UUID playerUUID = player.getUUID();
        AABB searchBox = player.getBoundingBox().inflate(50.0);
        List<LivingEntity> myClones = serverLevel.getEntitiesOfClass(LivingEntity.class, searchBox,
                candidate -> candidate.isAlive() && isGreatSageClone(candidate)
                        && playerUUID.equals(getCelestialTwinOwnerUuid(candidate)));
        for (LivingEntity clone : myClones) {
            AttributeInstance attackDamage = clone.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackDamage != null) {
                attackDamage.removeModifier(BERSERK_DAMAGE_ID);
            }
            if (clone instanceof Mob mob) {
                mob.setTarget(null);
            }
            TensuraParticleHelper.addServerParticlesAroundSelf(clone, ParticleTypes.SMOKE, 2.0);
        }
        player.displayClientMessage(Component.translatable("renritix.skill.great_sage.twin_berserk_off")
                .withStyle(ChatFormatting.GRAY), false);
    }

    // With both Primal Fury and Defy active, damage taken is dealt twice over to everything within 10 blocks
    public void spreadDamageInPrimalFury(Player player, float damage, ManasSkillInstance instance) {
        // Nothing happens unless Primal Fury and Defy are both on. Each living entity within 10
        // blocks other than the player takes magic damage of twice the incoming amount: 7 damage
        // taken deals 14 to each. Only the player itself and dead entities are left out of the
        // search.
        CompoundTag tag = instance.getOrCreateTag();
        if (!tag.getBoolean("PrimalFuryActive") || !tag.getBoolean("DefyActive")) {
            return;
        }
        if (player.level() instanceof ServerLevel serverLevel) {
            AABB damageBox = player.getBoundingBox().inflate(10.0);
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, damageBox,
                    e -> e != player && e.isAlive());
            float spreadDamage = damage * 2.0F;
            for (LivingEntity entity : nearbyEntities) {
                entity.hurt(serverLevel.damageSources().magic(), spreadDamage);
            }
            if (!nearbyEntities.isEmpty()) {
                // The message reports how many entities were in range, counted from the list found
                // before damage was dealt.
                player.displayClientMessage(Component.translatable("renritix.skill.great_sage.damage_spread",
                                nearbyEntities.size())
                        .withStyle(ChatFormatting.RED), true);
            }
        }
    }
}
