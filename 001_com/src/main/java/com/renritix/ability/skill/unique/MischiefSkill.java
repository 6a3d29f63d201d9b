/*
 * Implements a unique skill with two pressed modes: Celestial Twin summons a clone of the player,
 * and White Lie grants invisibility and presence concealment. All twin bookkeeping hangs on the
 * CelestialTwinUUID key in the skill instance's tag. summonCelestialTwin writes that key. onTick,
 * the sneak-teleport, death avoidance, the forced discard on real death and the respawn handler
 * each look the twin up by that id and remove the key when done. White Lie state lives in the
 * WhiteLieActive flag plus the instance toggle, and the toggle also drives a passive mastery
 * trickle in onTick. canIgnoreCoolDown lets ending the lie and teleporting to a live twin run
 * while the skill is on cooldown.
 */
package com.renritix.ability.skill.unique;

import com.renritix.ability.skill.base.LegacySkill;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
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

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class MischiefSkill extends LegacySkill {

    // --- Cost / progression ---
    private static final double SKILL_OBTAIN_COST = 85000.0;
    private static final double LEARNING_COST     = 2000.0;
    private static final int    MAX_MASTERY        = 1000;

    // --- White Lie ---
    private static final double WHITE_LIE_MP_COST  = 15000.0;
    private static final int    MODE_1_COOLDOWN    = 2400; // Celestial Twin
    private static final int    MODE_2_COOLDOWN    = 600;  // White Lie

    // --- Teleportation ---
    private static final int    TELEPORT_COOLDOWN = 60;     // cooldown in seconds
    /**
     * The fixed id lets summonCelestialTwin remove any earlier copy of the damage modifier before
     * adding it again.
     */
    private static final ResourceLocation TWIN_DAMAGE_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("renritix", "mischief_twin_damage");

    public MischiefSkill() {
        super(Skill.SkillType.UNIQUE);
    }

    private static IExistence getExistence(LivingEntity entity) {
        return TensuraStorages.getExistenceFrom(entity);
    }

    /**
     * Reads the base mod's base magicule, without other modifiers, so the twin's 20% cost ignores
     * temporary buffs.
     */
    private static double getBaseMagicule(Player player) {
        return TensuraPlayerCapability.getBaseMagicule(player);
    }

    private static Holder<MobEffect> presenceConcealmentEffect() {
        return TensuraMobEffects.getReference(TensuraMobEffects.PRESENCE_CONCEALMENT);
    }

    /**
     * Matches on entity type alone, so any entity of the default clone type passes, not only ones
     * made by this skill. Callers use it as the filter for UUID lookups and as a second check on
     * the result. A null input gives false.
     */
    private static boolean isMischiefClone(Entity clone) {
        return clone != null && clone.getType() == TensuraEntityTypes.CLONE_DEFAULT.get();
    }

    /**
     * Checks the current magicule, not the maximum. An amount exactly equal to the current value
     * is allowed and leaves 0. On failure it shows a red action-bar message and changes nothing.
     * Callers must stop when it returns false, because nothing is deducted in that case.
     */
    private static boolean consumeMagicule(Player player, double amount, String translationKey) {
        IExistence existence = getExistence(player);
        if (existence.getMagicule() < amount) {
            player.displayClientMessage(Component.translatable(translationKey).withStyle(ChatFormatting.RED), true);
            return false;
        }

        existence.setMagicule(existence.getMagicule() - amount);
        // Marks the existence storage dirty so the reduced magicule is saved and synced.
        existence.markDirty();
        return true;
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/unique/mischief.png");
    }

    @Override
    public double getObtainingEpCost() { return SKILL_OBTAIN_COST; }

    @Override
    public double learningCost() { return LEARNING_COST; }

    @Override
    public int getMaxMastery() { return MAX_MASTERY; }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return false;
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    /**
     * Returns true only for the two follow-up actions, so they work during the cooldown set by the
     * action that started them. Every other press respects the cooldown.
     */
    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        int mode = getLegacyMode(instance);

        // White Lie toggle-off
        if (mode == 2 && tag.getBoolean("WhiteLieActive")) return true;

        // Celestial Twin teleport when the twin is still alive
        if (mode == 1 && entity instanceof Player player && player.isShiftKeyDown() && tag.contains("CelestialTwinUUID")) {
            if (entity.level() instanceof ServerLevel sl) {
                UUID twinUUID = tag.getUUID("CelestialTwinUUID");
                Entity existingTwin = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);
                if (existingTwin != null && existingTwin.isAlive()) return true;
            }
        }

        return false;
    }

    // =====================================================================
    // MODES
    // =====================================================================

    @Override
    public int modes() { return 2; }

    /**
     * Cycles between 1 and 2 and wraps at both ends. Forward from 2 gives 1; reverse from 1 gives
     * 2. An out-of-range stored mode such as 0 becomes 1 going forward and 2 going back.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        int currentMode = getLegacyMode(instance);
        int newMode;
        if (reverse) {
            newMode = (currentMode <= 1) ? 2 : currentMode - 1;
        } else {
            newMode = (currentMode >= 2) ? 1 : currentMode + 1;
        }
        return newMode;
    }

    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.translatable("renritix.skill.mode.mischief.celestial_twin");
            case 2 -> Component.translatable("renritix.skill.mode.mischief.white_lie");
            default -> Component.empty();
        };
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.PLAYERS, 1f, 1f);
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        // White Lie is handled in onPressed.
    }

    /**
     * Any mode other than 1 or 2 falls through the switch and does nothing.
     */
    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        int mode = getLegacyMode(instance);
        switch (mode) {
            case 1 -> handleCelestialTwin(instance, entity);
            case 2 -> handleWhiteLie(instance, entity);
        }
    }

    @Override
    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta) {}

    // =====================================================================
    // TICK — Twin tracking + mastery
    // =====================================================================

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // Twin lookups and tag changes happen only on the server. The client copy of the instance
        // is left untouched.
        if (entity.level().isClientSide()) return;
        CompoundTag tag = instance.getOrCreateTag();

        // ── Forget Celestial Twin if it died or unloaded ──
        if (tag.contains("CelestialTwinUUID") && entity.level() instanceof ServerLevel sl) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            // When the lookup yields null or a dead entity, the key is removed. Every later twin
            // action then falls back to summoning a new twin.
            Entity twin = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);
            if (twin == null || !twin.isAlive()) {
                tag.remove("CelestialTwinUUID");
                instance.markDirty();
                if (entity instanceof Player player) {
                    player.displayClientMessage(Component.translatable("renritix.skill.mischief.twin_died").withStyle(ChatFormatting.RED), false);
                }
            }
        }

        // ── Passive mastery trickle while toggled ──
        if (instance.isToggled()) {
            // The counter starts at 0, so the first toggled tick already grants a point, and then
            // one point every 200 toggled ticks (ticks 0, 200, 400, ...). It only advances while
            // toggled, so it pauses rather than resets when White Lie ends.
            int tickCounter = tag.getInt("MasteryTickCounter");
            if (tickCounter % 200 == 0) addMasteryPoint(instance, entity);
            tag.putInt("MasteryTickCounter", tickCounter + 1);
        }
    }

    // =====================================================================
    // MODE 1: CELESTIAL TWIN
    // =====================================================================

    private void handleCelestialTwin(ManasSkillInstance instance, LivingEntity entity) {
        // Non-player users do nothing in this mode.
        if (!(entity instanceof Player player)) return;
        CompoundTag tag = instance.getOrCreateTag();
        Level level     = entity.level();

        if (tag.contains("CelestialTwinUUID") && level instanceof ServerLevel sl) {
            UUID twinUUID       = tag.getUUID("CelestialTwinUUID");
            Entity existingTwin = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);

            // A live twin turns the press into either a teleport (when sneaking) or a notice that
            // the twin already exists. In neither case does it summon, so a player has at most one
            // tracked twin at a time.
            if (existingTwin instanceof LivingEntity twin && isMischiefClone(twin) && twin.isAlive()) {
                // Sneak + press: Teleport
                if (player.isShiftKeyDown()) {
                    // The teleport cooldown is wall-clock milliseconds stored in the tag, separate
                    // from the skill cooldown, so it keeps running while the game is paused or the
                    // player is offline. A missing key reads as 0, which never blocks.
                    if (System.currentTimeMillis() < tag.getLong("TeleportCooldownEnd")) {
                        // Integer division truncates. With 5,500 ms left the message shows "5s",
                        // and under one second it shows "0s".
                        int remaining = (int) ((tag.getLong("TeleportCooldownEnd") - System.currentTimeMillis()) / 1000);
                        player.displayClientMessage(Component.translatable("renritix.skill.mischief.teleport_cooldown", remaining + "s").withStyle(ChatFormatting.YELLOW), true);
                        return;
                    }
                    // Teleport to the twin
                    player.teleportTo(twin.getX(), twin.getY(), twin.getZ());
                    player.playSound(SoundEvents.ENDERMAN_TELEPORT, 1f, 1f);
                    // 60 seconds times 1000 gives an end time 60,000 ms after now.
                    tag.putLong("TeleportCooldownEnd", System.currentTimeMillis() + (TELEPORT_COOLDOWN * 1000L));
                    instance.markDirty();
                } else {
                    player.displayClientMessage(Component.translatable("renritix.skill.mischief.twin_exists").withStyle(ChatFormatting.GOLD), true);
                }
                return;
            }
        }

        // ── SUMMON ──
        summonCelestialTwin(instance, player, level);
    }

    private void summonCelestialTwin(ManasSkillInstance instance, Player player, Level level) {
        CompoundTag tag = instance.getOrCreateTag();

        // Base MP cost: 20% of base MP pool.
        double mpCost = getBaseMagicule(player) * 0.20;
        if (!consumeMagicule(player, mpCost, "renritix.skill.mischief.insufficient_mp")) return;

        // Spawn where the player's view hits, up to 5 blocks ahead
        BlockHitResult hitResult = SkillHelper.getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE, 5.0);
        Vec3 pos = hitResult.getLocation();

        EntityType<CloneEntity> type = (EntityType<CloneEntity>) TensuraEntityTypes.CLONE_DEFAULT.get();
        LivingEntity twin = new CloneEntity(type, level);

        // Ownership, skill link and stat copy are applied before EP and energy are set, so the
        // later explicit values are the ones that remain.
        configureMischiefTwinOwnership(twin, player);
        configureMischiefTwinSkill(twin, instance);
        copyMischiefTwinStatsAndSkills(twin, player);

        double twinEP = getExistence(player).getEP();
        IExistence twinExistence = getExistence(twin);
        twinExistence.setEP(twinEP);
        // Copies the player's maximum magicule and aura to the twin and clamps its current values
        // into range.
        syncTwinEnergyResources(twin, player);
        twinExistence.markDirty();

        // Set position and orientation
        twin.moveTo(pos.x, pos.y, pos.z, player.getYRot(), player.getXRot());
        twin.setYBodyRot(player.getYRot());
        twin.setYHeadRot(player.getYHeadRot());

        // Copy equipment
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Each stack is copied, so the twin's gear is separate from the player's and the
            // player keeps everything.
            twin.setItemSlot(slot, player.getItemBySlot(slot).copy());
        }

        // Twin learns Self Regeneration, toggled on.
        TensuraSkillInstance regenInstance = new TensuraSkillInstance(CommonSkills.SELF_REGENERATION.get());
        regenInstance.setToggled(true);
        SkillAPI.getSkillsFrom(twin).learnSkill(regenInstance);

        // +100% attack damage boost
        AttributeInstance attackDamage = twin.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            // Removing first keeps the add from clashing with a modifier that already uses this
            // id.
            attackDamage.removeModifier(TWIN_DAMAGE_MODIFIER_ID);
            AttributeModifier damageModifier = new AttributeModifier(
                    TWIN_DAMAGE_MODIFIER_ID,
                    1.0,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            );
            attackDamage.addPermanentModifier(damageModifier);
        }

        // Set clone behaviour mode 2
        setMischiefTwinBehaviour(twin, 2);

        level.addFreshEntity(twin);
        // Health is filled after stats and modifiers are in place, so the twin starts at its final
        // maximum health.
        twin.setHealth(twin.getMaxHealth());

        // Temporary protection
        twin.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 4, false, false, true));
        twin.addEffect(new MobEffectInstance(MobEffects.ABSORPTION,        100, 2, false, false, true));

        // Put player and twin on a shared scoreboard team
        if(level instanceof ServerLevel sl) {
            ServerScoreboard scoreboard = sl.getScoreboard();
            // A player with UUID starting "1a2b3c4d-" gets the team "clone_1a2b3c4d". The same
            // team is reused on every summon.
            String teamName = "clone_" + player.getUUID().toString().substring(0, 8);
            net.minecraft.world.scores.PlayerTeam team = scoreboard.getPlayerTeam(teamName);

            if (team == null) {
                team = scoreboard.addPlayerTeam(teamName);
                // Disable friendly fire so they can't damage each other
                team.setAllowFriendlyFire(false);
            }

            scoreboard.addPlayerToTeam(player.getScoreboardName(), team);
            // Non-player entities are team members by their UUID string, while the player joins by
            // scoreboard name.
            scoreboard.addPlayerToTeam(twin.getStringUUID(), team);
        }

        // Stored only after the twin is in the world. Every other method finds the twin through
        // this key.
        tag.putUUID("CelestialTwinUUID", twin.getUUID());
        instance.markDirty();

        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.CLOUD, 2.0);
        TensuraParticleHelper.addServerParticlesAroundSelf(twin, ParticleTypes.CLOUD, 2.0);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ILLUSIONER_PREPARE_MIRROR, SoundSource.PLAYERS, 1f, 1f);

        // Cooldown is set only on a successful summon. Failing the magicule check returns before
        // this line.
        instance.setCoolDown(MODE_1_COOLDOWN, 0);
        addMasteryPoint(instance, player);
    }

    // =====================================================================
    // DEATH AVOIDANCE
    // =====================================================================

    @Override
    public boolean onDeath(ManasSkillInstance instance, LivingEntity entity, DamageSource source) {
        // Returns the inverse of the avoidance result. A player saved by the twin gets false, and
        // a real death gets true after the twin is removed. Non-player users always get true.
        if (entity instanceof Player player) {
            boolean avoided = handleDeathAvoidance(player, instance);
            if(!avoided){
                forceDiscardMischiefClone(player, instance);
            }
            return !avoided;
        }
        return true;
    }

    private void forceDiscardMischiefClone(Player player, ManasSkillInstance instance){
        CompoundTag tag = instance.getOrCreateTag();
        if (!tag.contains("CelestialTwinUUID")) return;
        if (player.level() instanceof ServerLevel sl) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin   = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);
            // The key is cleared even when the lookup finds nothing, so a stale id never outlives
            // the owner's death.
            if (twin != null) twin.discard();
            tag.remove("CelestialTwinUUID");
            instance.markDirty();
        }
    }

    /**
     * The lookup filter and the explicit type and alive checks must all pass. A tracked id that
     * points at a missing or dead entity returns false, leaving the death to proceed.
     */
    public boolean handleDeathAvoidance(Player player, ManasSkillInstance instance) {
        CompoundTag tag = instance.getOrCreateTag();
        if (!tag.contains("CelestialTwinUUID")) return false;

        if (player.level() instanceof ServerLevel sl) {
            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin   = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);

            if (twin instanceof LivingEntity twinLiving && isMischiefClone(twinLiving) && twinLiving.isAlive()) {
                // Move the player to the twin and take over its health
                player.teleportTo(twinLiving.getX(), twinLiving.getY(), twinLiving.getZ());
                // The player takes the twin's current health, so a wounded twin leaves the player
                // wounded.
                player.setHealth(twinLiving.getHealth());

                // The Twin dies for you
                twinLiving.discard();
                tag.remove("CelestialTwinUUID");
                instance.markDirty();

                // Visual Effects
                TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.SMOKE, 3.0);
                sl.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1f, 1f);
                player.displayClientMessage(Component.translatable("renritix.skill.mischief.death_avoided").withStyle(ChatFormatting.GOLD), false);
                return true; // Death Avoided!
            }
        }
        return false;
    }

    private void configureMischiefTwinOwnership(LivingEntity twin, Player player) {
        try {
            // getMethod finds only public methods, matched by name and exact parameter types. If
            // the clone class lacks one, the exception is swallowed and the twin simply stays
            // unowned. The three helpers below use the same pattern.
            java.lang.reflect.Method tame = twin.getClass().getMethod("tame", Player.class);
            tame.invoke(twin, player);
        } catch (ReflectiveOperationException ignored) {
            // Method not available on this clone; skip.
        }
    }

    private void configureMischiefTwinSkill(LivingEntity twin, ManasSkillInstance instance) {
        try {
            // Links the clone to this skill instance when the clone class offers a public
            // setSkill(ManasSkillInstance).
            java.lang.reflect.Method setSkill = twin.getClass().getMethod("setSkill", ManasSkillInstance.class);
            setSkill.invoke(twin, instance);
        } catch (ReflectiveOperationException ignored) {
            // Method not available on this clone; skip.
        }
    }

    private void copyMischiefTwinStatsAndSkills(LivingEntity twin, Player player) {
        try {
            // Passes true as the boolean argument when a public copyStatsAndSkills(Player,
            // boolean) exists. Otherwise no stats or skills are copied.
            java.lang.reflect.Method copyStatsAndSkills = twin.getClass().getMethod("copyStatsAndSkills", Player.class, boolean.class);
            copyStatsAndSkills.invoke(twin, player, true);
        } catch (ReflectiveOperationException ignored) {
            // Method not available on this clone; skip.
        }
    }

    private void syncTwinEnergyResources(LivingEntity twin, Player player) {
        IExistence playerExistence = getExistence(player);
        IExistence twinExistence = getExistence(twin);

        double maxMagicule = EnergyHelper.getMaxMagicule(player);
        double maxAura = EnergyHelper.getMaxAura(player);
        EnergyHelper.setMaxMagicule(twin, maxMagicule);
        EnergyHelper.setMaxAura(twin, maxAura);

        // The current magicule is at least 1 and at most the copied maximum. For example, a player
        // at 0 gives the twin 1, and a player at 80,000 with a maximum of 60,000 gives 60,000. If
        // the maximum is below 1, the maximum wins.
        twinExistence.setMagicule(Math.min(maxMagicule, Math.max(1.0, playerExistence.getMagicule())));
        // Aura is clamped to [0, maximum aura]. A negative player aura becomes 0 on the twin.
        twinExistence.setAura(Math.min(maxAura, Math.max(0.0, playerExistence.getAura())));
    }

    private void setMischiefTwinBehaviour(LivingEntity twin, int behaviour) {
        try {
            // The summon always passes 2, applied only when a public setBehaviour(int) exists on
            // the clone class.
            java.lang.reflect.Method setBehaviour = twin.getClass().getMethod("setBehaviour", int.class);
            setBehaviour.invoke(twin, behaviour);
        } catch (ReflectiveOperationException ignored) {
            // Method not available on this clone; skip.
        }
    }

    // =====================================================================
    // MODE 2: WHITE LIE (Invisibility)
    // =====================================================================

    private void handleWhiteLie(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) return;
        CompoundTag tag = instance.getOrCreateTag();
        // A missing flag reads as false, so the first press always activates.
        boolean isCurrentlyActive = tag.getBoolean("WhiteLieActive");

        // The flag is cleared only by this branch. A press after the 6000-tick effects have run
        // out still takes this path, ending the lie instead of recasting it.
        if (isCurrentlyActive) {
            // ── DEACTIVATE LIE ──
            tag.putBoolean("WhiteLieActive", false);
            // Ending the lie costs nothing and sets no cooldown. Turning the toggle off also stops
            // the mastery trickle in onTick.
            instance.setToggled(false);

            // Remove effect
            player.removeEffect(MobEffects.INVISIBILITY);
            player.removeEffect(presenceConcealmentEffect());

            instance.markDirty();

            // Refreshes the display name so it updates to match the removed concealment.
            player.refreshDisplayName();
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.PLAYERS, 1f, 0.5f);
        } else {
            // ── ACTIVATE LIE ──
            // Deducts MP IMMEDIATELY on cast
            if (!consumeMagicule(player, WHITE_LIE_MP_COST, "renritix.skill.mischief.insufficient_mp")) return;

            // Mark active; lets the lie be ended while on cooldown
            tag.putBoolean("WhiteLieActive", true);
            // Turns the toggle on; the deactivate branch sets it back to off. While it stays
            // toggled, onTick keeps giving mastery.
            instance.setToggled(true);

            // Invisibility + Presence Concealment
            player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 6000, 0, false, false, true));
            player.addEffect(new MobEffectInstance(presenceConcealmentEffect(), 6000, 2, false, false, true));
            player.refreshDisplayName();

            player.displayClientMessage(Component.translatable("renritix.skill.mischief.white_lie_on").withStyle(ChatFormatting.AQUA), false);

            // The cooldown starts at activation, but canIgnoreCoolDown still lets the next press
            // end the lie.
            instance.setCoolDown(MODE_2_COOLDOWN, 1);
            instance.markDirty();

            addMasteryPoint(instance, player);

            TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.ENCHANT, 2.0);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.PLAYERS, 1f, 0.5f);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        // Respawn runs on the server level. Any other level returns early.
        if (!(player.level() instanceof ServerLevel sl)) return;

        SkillAPI.getSkillsFrom(player).getLearnedSkills().forEach(instance -> {
            // Other learned skills are skipped; only instances of this skill can hold a twin id.
            if (!(instance.getSkill() instanceof MischiefSkill)) return;

            CompoundTag tag = instance.getOrCreateTag();
            if (!tag.contains("CelestialTwinUUID")) return;

            UUID twinUUID = tag.getUUID("CelestialTwinUUID");
            Entity twin = SkillHelper.getEntityFromUUID(sl, twinUUID, MischiefSkill::isMischiefClone);
            // A twin left from before death or dimension change is removed on respawn, and its key
            // is cleared even when the lookup finds nothing.
            if (twin != null) twin.discard();
            tag.remove("CelestialTwinUUID");
            instance.markDirty();
        });
    }

}
