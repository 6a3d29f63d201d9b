/*
 * Toggles free flight for a player each time the skill key is pressed, as long as the player has
 * enough magicule. A static set of player UUIDs records who currently has the flight switched on.
 * The set is shared by every instance of this class. onPressed reads the set to choose a
 * direction. Turning flight on lifts a grounded player one block, grants mayfly and flying, and
 * sets the flying speed. Turning it off revokes both flags and restores the speed. Both directions
 * then update the set, set a cooldown and add mastery. The public static helpers let other code
 * query or reset the same set.
 */
package com.renritix.ability.skill.unique;

import com.renritix.ability.skill.base.LegacySkill;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.util.EnergyHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.UnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class QiFlightSkill extends LegacySkill {

    /**
     * Flying speed written back when the flight is switched off; 0.05 matches the vanilla default
     * flying speed.
     */
    private static final float NORMAL_FLIGHT_SPEED = 0.05f;
    private static final float SPRINT_FLIGHT_SPEED = 0.1f;
    /**
     * Returned by magiculeCost, which onPressed uses to decide whether the player can afford a
     * press in either direction.
     */
    private static final double MAGICULE_COST_PER_TICK = 1.5d;

    // Set để track người chơi đang có kỹ năng bay
    private static final Set<UUID> activeQiFlightPlayers = new HashSet<>();

    public QiFlightSkill() {
        super(Skill.SkillType.UNIQUE);
    }

    /**
     * Reads the local client player through Minecraft.getInstance, so it only answers for the
     * player on this client. It is true only when that player's UUID is in the set and both the
     * flying and mayfly flags are set. A player who toggled flight on but is now standing (flying
     * false) yields false.
     */
    public static boolean isFlying() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            return activeQiFlightPlayers.contains(mc.player.getUUID()) &&
                    mc.player.getAbilities().flying &&
                    mc.player.getAbilities().mayfly;
        }
        return false;
    }

    // Method để set trạng thái bay của người chơi
    private static void setQiFlightActive(Player player, boolean active) {
        // Adding a UUID that is already present, or removing one that is absent, leaves the set
        // unchanged, so repeated calls are harmless.
        if (active) {
            activeQiFlightPlayers.add(player.getUUID());
        } else {
            activeQiFlightPlayers.remove(player.getUUID());
        }
    }

    // Method để clear trạng thái bay của người chơi
    public static void clearQiFlightState(Player player) {
        // Only drops the UUID from the set; the player's mayfly and flying flags are left as they
        // are.
        activeQiFlightPlayers.remove(player.getUUID());
    }

    // Method để check xem player có đang dùng qi flight không
    public static boolean isQiFlightActive(Player player) {
        return activeQiFlightPlayers.contains(player.getUUID());
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/unique/qi_flight.png");
    }

    @Override
    public boolean meetEPRequirement(Player entity, double curEP) {
        // Reports the EP requirement as unmet whatever curEP is.
        return false;
    }

    @Override
    public double learningCost() {
        return 500;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return MAGICULE_COST_PER_TICK;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity){
        // Not a framework toggle; the on/off state lives in activeQiFlightPlayers and each press
        // flips it.
        return false;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if (entity instanceof Player player) {
            // A positive result is taken as too little magicule. The method returns before any
            // state change, so there is no toggle, cooldown or mastery gain.
            if (EnergyHelper.isOutOfMagiculeConsuming(entity,this.magiculeCost(entity, instance))>0){
                player.displayClientMessage(Component.translatable("skill.renritix.qi_flight.out_of_magicule").withStyle((UnaryOperator<Style>) style -> style.withColor(0xFF0000)),true);
                return;
            }

            // Kiểm tra trạng thái bay qua Set tracking
            boolean isCurrentlyFlying = activeQiFlightPlayers.contains(player.getUUID());

            // The direction comes from the set, not the ability flags. A player who turned flight
            // on and then landed still counts as on, so the next press turns the flight off.
            if (!isCurrentlyFlying) {
                // Bật flight
                player.displayClientMessage(Component.translatable("skill.renritix.qi_flight.activated").withStyle((UnaryOperator<Style>) style -> style.withColor(0x00FFFF)),true);
                // Code teleport và flight ability
                if (player.onGround()) {
                    // The lift happens only from the ground and only if both blocks above the feet
                    // are air. For example, standing at y=64 checks y=65 and y=66; if both are air
                    // the player is moved to getY()+1, i.e. 65.0.
                    BlockPos playerPos = player.blockPosition();
                    boolean hasSpace = true;
                    Level level = player.level();

                    for (int i = 1; i <= 2; i++) {
                        BlockPos checkPos = playerPos.above(i);
                        if (!level.getBlockState(checkPos).isAir()) {
                            hasSpace = false;
                            break;
                        }
                    }

                    if (hasSpace) {
                        double newY = player.getY() + 1.0;
                        // Keeps the teleport target inside the level's vertical build range;
                        // outside it the player simply starts flying in place.
                        if (newY >= level.getMinBuildHeight() && newY <= level.getMaxBuildHeight()) {
                            player.teleportTo(player.getX(), newY, player.getZ());
                        }
                    }
                }

                // Clearing the accumulated fall distance means a fall in progress before
                // activation does no damage later.
                player.fallDistance = 0;
                player.getAbilities().mayfly = true;
                player.getAbilities().flying = true;
                // Sử dụng flight speed cố định
                player.getAbilities().setFlyingSpeed(0.1F);
                // Pushes the changed ability flags out after editing them; without this the client
                // would not learn of the new flight state.
                player.onUpdateAbilities();

                // Đánh dấu player đang sử dụng qi flight
                setQiFlightActive(player, true);
            } else {
                // Tắt flight
                player.displayClientMessage(Component.translatable("skill.renritix.qi_flight.deactivated").withStyle((UnaryOperator<Style>) style -> style.withColor(0xFF6B6B)),true);
                // Clearing mayfly as well as flying drops the player out of the air at once.
                player.getAbilities().mayfly = false;
                player.getAbilities().flying = false;
                player.getAbilities().setFlyingSpeed(NORMAL_FLIGHT_SPEED);
                player.onUpdateAbilities();

                // Xóa player khỏi danh sách qi flight
                setQiFlightActive(player, false);
            }

            // Reached after either branch but not after the magicule check fails, so only a real
            // toggle starts the cooldown and earns mastery.
            instance.setCoolDown(3, 0);
            addMasteryPoint(instance, entity);
        }
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        // No per-tick processing runs for this skill.
        return false;
    }
}
