package com.renritix.ability.skill.extra;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.entity.TaoistArrayEntity;
import com.renritix.registry.CultivationEntities;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.util.EnergyHelper;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Cultivating the Mystic Dao Skill
 * Hold the skill to put the user into a meditative cultivation state.
 * Keeps the player hovering at the height they started meditating at while active.
 */
public class CultivatingTheMysticDaoSkill extends LegacySkill {

    // Track meditation states
    private static final Set<UUID> MEDITATING_PLAYERS = ConcurrentHashMap.newKeySet();

    // The registered skill is one object for every player holding it, so each player's array and
    // hover anchor below are kept in a copy of its own, found by the player's UUID.
    private static final Map<UUID, CultivatingTheMysticDaoSkill> MEDITATIONS = new ConcurrentHashMap<>();

    private final double skillCastCost = 0;
    private final double learnCost = 2;

    // Taoist Array Entity shown under the meditating player
    private TaoistArrayEntity currentArray = null;

    private Vec3 lastPlayerPosition = null;

    private int arrayCreationAttempts = 0;

    private int ticksSinceLastCheck = 0;

    // Fixed height levitation system
    private Double fixedHoverHeight = null;

    // Hovering system
    private Vec3 fixedHoverPosition = null;
    private boolean isHovering = false;

    public CultivatingTheMysticDaoSkill() {
        super(Skill.SkillType.EXTRA);
    }

    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/extra/cultivating_the_mystic_dao.png");
    }

    @Override
    public boolean meetEPRequirement(Player entity, double curEP) {
        // This always returns false, so this check never reports the EP requirement as met.
        return false;
    }

    @Override
    public double learningCost() {
        return 2;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0;
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        // Toggling is only allowed once the skill is mastered for this entity.
        return instance.isMastered(living);
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        // Ticking needs both mastery and an active toggle.
        return instance.isMastered(entity) && instance.isToggled();
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        double magiculeToUse = this.magiculeCost(entity, instance);
        // Pressing only checks and consumes the press cost. It starts nothing itself; meditation
        // runs entirely through onHeld.
        if (EnergyHelper.isOutOfMagiculeConsuming(entity, magiculeToUse) > 0) return;
    }

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // Check if magicule is insufficient - if so, turn toggle off
        double magiculeToUse = this.magiculeCost(entity, instance);
        // With magiculeCost at 0, this asks for 0 magicule per tick. The toggle only switches off
        // when the helper reports a shortfall greater than zero.
        if (EnergyHelper.isOutOfMagiculeConsuming(entity, magiculeToUse*2) > 0) {
            // Turn toggle off when magicule is depleted
            instance.setToggled(false);
            return;
        }
        super.onTick(instance, entity);
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        CultivatingTheMysticDaoSkill meditation = MEDITATIONS.computeIfAbsent(entity.getUUID(), id -> new CultivatingTheMysticDaoSkill());
        // === START CHARGING ===
        setMeditating(entity, true);
        // Setup happens only on the first held tick, so the hover anchor and the array are
        // captured once per hold instead of being reset every tick.
        if (heldTicks == 1) {
            if(!entity.level().isClientSide){
                meditation.createTaoistArray(entity);
            }
            // Start hovering at the current position
            meditation.startHovering(entity);
        }

        // === DRAIN MAGICULE PROGRESSIVELY - CHECK AFTER CONSUMPTION ===
        double magiculeToUse = this.magiculeCost(entity, instance);
        // Magicule is charged once per 20 held ticks (one second). A hold shorter than 20 ticks
        // never reaches this check.
        if (heldTicks % 20 == 0) { // Every second, consume magicule
            if (EnergyHelper.isOutOfMagiculeConsuming(entity, magiculeToUse) > 0) {
                // CANCEL: Cleanup and stop immediately
                if(!entity.level().isClientSide){
                    meditation.removeTaoistArray();
                }
                meditation.stopHovering(entity);
                setMeditating(entity, false);
                return false; // Cancel skill
            }
        }

        // === POSITION MANAGEMENT - Server-side for gravity/teleport manipulation ===
        if (!entity.level().isClientSide) {
            // Keep the player locked at the hover position
            meditation.maintainHovering(entity);

            // Update Taoist Array position to follow player
            meditation.manageArrayPosition(entity);

            // === VISUAL EFFECTS - Server-side particle spawning (sent to all clients) ===
            if (heldTicks % 5 == 0) { // Every 5 ticks = 4 times per second
                spawnMeditationParticles(entity);
            }

            // === PLAYER STAT RESTORATION - Restore health and magicule if not at full ===
            if (heldTicks % 20 == 0) { // Every 20 ticks = 1 time per second
                restorePlayerStats(entity);
            }
        }

        // === CLIENT-SIDE HOVERING MANAGEMENT ===
        // Maintain position and vertical lock on client for smooth rendering
        if (entity.level().isClientSide && meditation.isHovering && meditation.fixedHoverHeight != null && meditation.fixedHoverPosition != null) {
            if (entity instanceof Player player) {
                // Aggressive vertical lock - prevent any vertical movement
                player.setNoGravity(true);
                player.setDeltaMovement(0, 0, 0);
                
                // Force exact position - use teleportTo for instant position set
                player.teleportTo(meditation.fixedHoverPosition.x, meditation.fixedHoverHeight, meditation.fixedHoverPosition.z);
                
                // Additional vertical lock measures
                player.setOnGround(false); // Prevent ground collision
                player.fallDistance = 0.0f; // Reset fall distance
                player.zza = 0.0f;
                player.xxa = 0.0f;
            }
        }

        // === PASSIVE CULTIVATION ===
        // Award mastery points for meditation time
        if (heldTicks % 60 == 0 && heldTicks > 0) { // Every 3 seconds
            this.addMasteryPoint(instance, entity);
        }

        return true;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // === STOP MEDITATION ===
        CultivatingTheMysticDaoSkill meditation = MEDITATIONS.computeIfAbsent(entity.getUUID(), id -> new CultivatingTheMysticDaoSkill());
        if(!entity.level().isClientSide){
            meditation.removeTaoistArray();
            // Clearing this makes manageArrayPosition treat the first tick of the next hold as
            // movement, so the array is placed at once.
            meditation.lastPlayerPosition = null;
            meditation.arrayCreationAttempts = 0;
            meditation.ticksSinceLastCheck = 0;
        }

        // Stop hovering
        meditation.stopHovering(entity);

        setMeditating(entity, false);
    }

    /**
     * Creates a new Taoist Array Entity at the player's position
     */
    private void createTaoistArray(LivingEntity entity) {
        try {
            // Remove existing array if any
            removeTaoistArray();

            // Don't create array on client side - let server handle it
            if (entity.level().isClientSide) {
                return;
            }

            // Spawn array at player's position
            Vec3 playerPos = entity.position();
            // The array first spawns 0.1 above the feet. Once it follows,
            // updateArrayToPlayerPosition places it at 0.25 above.
            Vec3 arrayPos = new Vec3(playerPos.x, playerPos.y + 0.1, playerPos.z);

            // Create the entity
            currentArray = new com.renritix.entity.TaoistArrayEntity(CultivationEntities.TAOIST_ARRAY.get(), entity.level());
            currentArray.setPos(arrayPos.x, arrayPos.y, arrayPos.z);

            // Set initial velocity to zero for smooth following
            currentArray.setDeltaMovement(Vec3.ZERO);

            // Make it fixed in position
            currentArray.setNoGravity(true);

            // Add to world
            boolean success = entity.level().addFreshEntity(currentArray);

            // The attempt counter counts consecutive failed spawns and returns to 0 after a
            // successful one.
            if (success) {
                arrayCreationAttempts = 0; // Reset on success
            } else {
                currentArray = null; // Clear the reference
                arrayCreationAttempts++;
            }
        } catch (Exception e) {
            // Any exception during creation leaves no reference, so the next check in
            // manageArrayPosition tries again.
            currentArray = null;
            arrayCreationAttempts++;
        }
    }

    /**
     * Removes the current Taoist Array Entity
     */
    private void removeTaoistArray() {
        try {
            // The guard avoids calling forceRemove on an entity that is already gone. The
            // reference is cleared either way.
            if (currentArray != null && !currentArray.isRemoved()) {
                currentArray.forceRemove();
            }
            currentArray = null;
        } catch (Exception e) {
            // Silently handle errors to prevent console spam
        }
    }

    /**
     * Spawns meditation particle effects around the player (server-side)
     * Uses white ash particles for the meditation effect
     */
    private void spawnMeditationParticles(LivingEntity entity) {
        if (entity.level() instanceof ServerLevel serverLevel) {
            var random = entity.getRandom();
            Vec3 entityPos = entity.position();

            // Three particles every 5 ticks gives 12 particles per second around the player.
            for (int i = 0; i < 3; i++) {
                // Random position around player
                double offsetX = (random.nextDouble() - 0.5) * 2.0;
                double offsetY = random.nextDouble() * 2.0; // Float up to 2 blocks
                double offsetZ = (random.nextDouble() - 0.5) * 2.0;

                double particleX = entityPos.x + offsetX;
                double particleY = entityPos.y + offsetY;
                double particleZ = entityPos.z + offsetZ;

                // Gentle drifting movement
                double velocityX = (random.nextDouble() - 0.5) * 0.02; // Gentle swirling
                // Upward speed is always between 0.05 and 0.08, so particles rise and never sink.
                double velocityY = 0.05 + random.nextDouble() * 0.03; // Float upward gently
                double velocityZ = (random.nextDouble() - 0.5) * 0.02;

                // Send white ash particles for meditation effect
                serverLevel.sendParticles(
                    ParticleTypes.WHITE_ASH,
                    particleX, particleY, particleZ,
                    1, // Single particle per spawn (3 spawns = 3 total)
                    velocityX,
                    velocityY,
                    velocityZ,
                    0.01 // Minimal speed for smooth particles
                );
            }
        }
    }

    /**
     * Restores player health and magicule if not at full
     * Health: 1% per second, Magicule: 1% per second
     */
    private void restorePlayerStats(LivingEntity entity) {
        if (entity instanceof Player player) {
            try {
                // === HEALTH RESTORATION ===
                float maxHealth = player.getMaxHealth();
                float currentHealth = player.getHealth();
                float healthRestoreRate = 0.01f; // 1% per second

                // Healing is skipped at full health. For example, with max health 20 the player
                // heals 0.2 each second.
                if (currentHealth < maxHealth) {
                    // Calculate 1% of max health
                    float healAmount = maxHealth * healthRestoreRate;
                    // Apply healing (won't exceed max health)
                    player.heal(healAmount);
                }

                // === MAGICULE RESTORATION ===
                try {
                    // Restoration is measured against base magicule, not a current maximum. Any
                    // value at or above base is left unchanged.
                    double currentMagicule = TensuraPlayerCapability.getMagicule(player);
                    double baseMagicule = TensuraPlayerCapability.getBaseMagicule(player);
                    double magiculeRestoreRate = 0.01; // 1% per second

                    if (currentMagicule < baseMagicule) {
                        // Calculate 1% of base magicule
                        double magiculeRestoreAmount = baseMagicule * magiculeRestoreRate;
                        // Restore magicule (won't exceed base magicule)
                        double newMagicule = Math.min(baseMagicule, currentMagicule + magiculeRestoreAmount);
                        TensuraPlayerCapability.setMagicule(player, newMagicule);
                    }
                } catch (Exception magiculeError) {
                    // If magicule restoration fails, continue with health restoration
                }
            } catch (Exception e) {
                // Silently handle errors to prevent console spam
            }
        }
    }

    /**
     * Manages Taoist Array position to follow the player
     */
    private void manageArrayPosition(LivingEntity entity) {
        try {
            Vec3 currentPlayerPos = entity.position();

            // Increment tick counter
            ticksSinceLastCheck++;

            // Only do heavy validation checks every 5 ticks (0.25 seconds) for performance
            boolean shouldCheck = ticksSinceLastCheck >= 5 || currentArray == null;

            if (shouldCheck) {
                ticksSinceLastCheck = 0;

                // Check if array exists and is valid
                if (currentArray == null) {
                    // Array was destroyed or removed, recreate it immediately
                    createTaoistArray(entity);
                    // The position is recorded at spawn time, so the next tick compares against
                    // where the new array was placed.
                    lastPlayerPosition = currentPlayerPos;
                    return;
                }

                // Check if array is still valid (every 5 ticks)
                if (!isArrayValid(entity)) {
                    // Array is no longer valid, recreate it immediately
                    createTaoistArray(entity);
                    lastPlayerPosition = currentPlayerPos;
                    return;
                }
            }

            // Only do position updates if array exists and is valid
            if (currentArray != null && !currentArray.isRemoved()) {
                // Check if player has moved significantly
                boolean hasMoved = false;
                if (lastPlayerPosition == null) {
                    hasMoved = true;
                } else {
                    double deltaX = Math.abs(currentPlayerPos.x - lastPlayerPosition.x);
                    double deltaY = Math.abs(currentPlayerPos.y - lastPlayerPosition.y);
                    double deltaZ = Math.abs(currentPlayerPos.z - lastPlayerPosition.z);
                    // Only update if player moved more than 0.01 blocks
                    if (deltaX > 0.01 || deltaY > 0.01 || deltaZ > 0.01) {
                        hasMoved = true;
                    }
                }

                // Update array position immediately for smooth following
                if (hasMoved) {
                    updateArrayToPlayerPosition(entity, currentPlayerPos);
                    lastPlayerPosition = currentPlayerPos;
                }
            }
        } catch (Exception e) {
            // If anything fails, try to recreate the array immediately
            currentArray = null;
            createTaoistArray(entity);
            lastPlayerPosition = entity.position();
        }
    }

    /**
     * Checks if the current Taoist Array is still valid and within range
     */
    private boolean isArrayValid(LivingEntity entity) {
        try {
            // Check if array exists
            if (currentArray == null) {
                return false;
            }

            // Check if array is removed
            if (currentArray.isRemoved()) {
                currentArray = null;
                return false;
            }

            // Check if array is still alive
            if (!currentArray.isAlive()) {
                currentArray = null;
                return false;
            }

            // Check if array is in the same level as player
            if (currentArray.level() != entity.level()) {
                currentArray = null;
                return false;
            }

            // Check distance - if too far away, recreate
            if (currentArray.tickCount <= 0) {
                return true; // Don't check distance on first tick
            }

            double distance = currentArray.distanceTo(entity);
            // Beyond 15 blocks the array is discarded before the reference is dropped, so the old
            // entity does not stay in the world.
            if (distance > 15.0) { // Recreate if more than 15 blocks away
                currentArray.discard();
                currentArray = null;
                return false;
            }

            return true;

        } catch (Exception e) {
            // If any error occurs, mark as invalid
            currentArray = null;
            return false;
        }
    }

    /**
     * Recreates the Taoist Array at the player's current position
     */
    private void recreateArray(LivingEntity entity, Vec3 playerPos) {
        try {
            // Remove old entity if it exists
            if (currentArray != null) {
                try {
                    currentArray.discard();
                } catch (Exception e) {
                    // Ignore errors during removal
                }
                currentArray = null;
            }

            // Create new array at current position
            createTaoistArray(entity);
            lastPlayerPosition = playerPos;

        } catch (Exception e) {
            currentArray = null;
            lastPlayerPosition = null;
        }
    }

    /**
     * Updates the Taoist Array to follow the player
     */
    private void updateArrayToPlayerPosition(LivingEntity entity, Vec3 playerPos) {
        try {
            // Update array position immediately to follow player with vertical offset to prevent clipping
            if (currentArray != null && !currentArray.isRemoved()) {
                // The array is lifted 0.25 above the feet while following.
                Vec3 newArrayPos = new Vec3(playerPos.x, playerPos.y + 0.25, playerPos.z);

                // Directly set position - no interpolation for immediate following
                currentArray.setPos(newArrayPos.x, newArrayPos.y, newArrayPos.z);
                // setPos, moveTo and setPosRaw all write the same target, so every position field
                // the entity keeps agrees on one point.
                currentArray.moveTo(newArrayPos.x, newArrayPos.y, newArrayPos.z);

                // Force the position update immediately
                currentArray.setPosRaw(newArrayPos.x, newArrayPos.y, newArrayPos.z);

                // Set zero velocity for clean following
                currentArray.setDeltaMovement(Vec3.ZERO);

                // Check if we need to do a more aggressive position update
                double distance = currentArray.distanceTo(entity);
                // If the array is still more than a block away after the direct set, it is
                // teleported.
                if (distance > 1.0) {
                    currentArray.teleportTo(newArrayPos.x, newArrayPos.y, newArrayPos.z);
                }
            }
        } catch (Exception e) {
            // If position update fails, try to recreate the array immediately
            recreateArray(entity, playerPos);
        }
    }

    /**
     * Starts hovering for the player at their current position
     */
    private void startHovering(LivingEntity entity) {
        try {
            // Store player's current position for hovering
            if (entity instanceof Player player) {
                // The anchor is the player's position on the first held tick. Height, X and Z are
                // all frozen for the whole hold.
                fixedHoverHeight = player.getY();
                fixedHoverPosition = new Vec3(player.getX(), fixedHoverHeight, player.getZ());
                isHovering = true;
                
                // Set initial fixed position immediately
                player.setNoGravity(true);
                player.setDeltaMovement(0, 0, 0);
                player.teleportTo(fixedHoverPosition.x, fixedHoverHeight, fixedHoverPosition.z);
                player.setOnGround(false);
                player.fallDistance = 0.0f;
                player.zza = 0.0f;
                player.xxa = 0.0f;
                // Sprinting is cleared along with the movement inputs so no forward push carries
                // over into the hover.
                player.setSprinting(false);
            }
        } catch (Exception e) {
            fixedHoverHeight = null;
            fixedHoverPosition = null;
            isHovering = false;
        }
    }

    /**
     * Maintains hovering by disabling gravity and forcing the player back to the fixed position
     */
    private void maintainHovering(LivingEntity entity) {
        try {
            // Only players are held in place. Other living entities pass through unchanged.
            if (isHovering && fixedHoverHeight != null && fixedHoverPosition != null && entity instanceof Player player) {
                // Use no gravity to completely prevent falling
                player.setNoGravity(true);
                
                // Aggressively reset position every tick to prevent any vertical movement
                Vec3 currentPos = player.position();
                double currentY = currentPos.y;
                double targetY = fixedHoverHeight;
                double targetX = fixedHoverPosition.x;
                double targetZ = fixedHoverPosition.z;

                // Always force to exact position with absolute precision
                if (Math.abs(currentY - targetY) > 0.0001 ||
                    Math.abs(currentPos.x - targetX) > 0.0001 ||
                    Math.abs(currentPos.z - targetZ) > 0.0001) {

                    // Teleport to exact target position
                    player.teleportTo(targetX, targetY, targetZ);

                    // Double-check and force position again
                    player.setPos(targetX, targetY, targetZ);
                    player.setPosRaw(targetX, targetY, targetZ);

                    // Force position update
                    player.moveTo(targetX, targetY, targetZ);
                }

                // Reset all movement every tick
                player.setDeltaMovement(0, 0, 0);
                player.zza = 0.0f;
                player.xxa = 0.0f;
                player.setSprinting(false);

                // Ensure we don't touch the ground
                player.setOnGround(false);

                // Cancel fall damage
                player.fallDistance = 0.0f;

                // Override any external position changes
                player.setNoGravity(true);

                // Force position one more time at the end
                player.setPos(targetX, targetY, targetZ);
            }
        } catch (Exception e) {
            // Continue if hovering maintenance fails
        }
    }

    /**
     * Stops hovering and restores normal physics
     */
    private void stopHovering(LivingEntity entity) {
        try {
            // Gravity is restored only for players, matching the only case in which startHovering
            // disabled it.
            if (entity instanceof Player player) {
                // Restore normal physics
                player.setNoGravity(false);
                player.zza = 0.0f;
                player.xxa = 0.0f;
                isHovering = false;
                fixedHoverHeight = null;
                fixedHoverPosition = null;
            }
        } catch (Exception e) {
            // Ensure cleanup even if exception occurs
            isHovering = false;
            fixedHoverHeight = null;
            fixedHoverPosition = null;
        }
    }

    /**
     * Checks if a player is currently meditating
     */
    public static boolean isMeditating(LivingEntity entity) {
        // Lookups are null-safe and keyed by UUID in a static set, so the answer is the same from
        // every instance of this class.
        return entity != null && MEDITATING_PLAYERS.contains(entity.getUUID());
    }

    /**
     * Sets meditation state for a player
     */
    private static void setMeditating(LivingEntity entity, boolean meditating) {
        // A null entity is ignored.
        if (entity == null) return;

        if (meditating) {
            // Adding is repeated on every held tick. The set ignores duplicates, so this is
            // harmless.
            MEDITATING_PLAYERS.add(entity.getUUID());
        } else {
            MEDITATING_PLAYERS.remove(entity.getUUID());
        }
    }

    /**
     * Returns whether this player's copy (see MEDITATIONS) is currently hovering its user
     */
    public boolean isHovering() {
        return isHovering;
    }

    /**
     * Returns the current fixed hover height, or null when not hovering
     */
    public Double getFixedHoverHeight() {
        // This is null whenever no hover is active, including after stopHovering or a failed
        // start.
        return fixedHoverHeight;
    }
}
