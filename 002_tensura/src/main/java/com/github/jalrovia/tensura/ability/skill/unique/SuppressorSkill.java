/*
 * Implements a unique skill with three modes cycled in a ring, and runs a different action on each
 * press depending on the current mode. Mode 1 puts a spatial blockade effect on nearby living
 * entities that are not allied with the user. Mode 2 swaps places with the entity being looked at.
 * Mode 3 either warps the user to the block in view or opens a spatial menu. A flat magicule check
 * runs before any mode, and mode 3 adds its own charge based on warp distance. Toggling the skill
 * on and off hands the same fixed UUID to ThoughtAccelerationSkill.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialMotionSkill;
import com.github.jalrovia.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.MobEffectHelper;
import com.github.jalrovia.tensura.event.ForcedTeleportationEvent;
import com.github.jalrovia.tensura.menu.SpatialMenu;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.network.NetworkHooks;

public class SuppressorSkill extends Skill {
    /**
     * Fixed id passed to ThoughtAccelerationSkill.onToggle by both onToggleOn and onToggleOff, so
     * both calls name the same id.
     */
    protected static final UUID ACCELERATION = UUID.fromString("48a488be-c57d-4dce-a166-08c0e9a27d6c");


    public SuppressorSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 20000;
    }

    @Override
    public double learningCost() {
        return 500;
    }

    @Override
    public int modes() {
        return 3;
    }

    @Override
    public int nextMode(LivingEntity player, TensuraSkillInstance skill, boolean reverse) {
        // Modes form the ring 1, 2, 3: reverse from 1 wraps to 3, and forward from 3 wraps to 1.
        // For example, mode 2 goes to 1 when reversed and to 3 when moving forward.
        if (reverse) return skill.getMode() == 1 ? 3 : skill.getMode() - 1;
        return skill.getMode() == 3 ? 1 : skill.getMode() + 1;
    }

    @Override
    //1 = Blockade, 2 = Swap, 3 = Spatial Motion
    public Component getModeName(int mode) {
        // These numbers match the 1..3 ring from nextMode, and any other value gets an empty
        // component.
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.suppressor.blockade");
            case 2 -> Component.m_237115_("tensura.skill.mode.suppressor.swap");
            case 3 -> Component.m_237115_("tensura.skill.mode.suppressor.motion");
            default -> Component.m_237119_();
        };
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // Mode 3 returns 0 here because its real charge depends on the warp distance and is
        // checked later inside onPressed.
        return switch (instance.getMode()) {
            case 1 -> 300; //Blockading nearby entities
            case 2 -> 100; //Swapping places with the target
            default -> 0;
        };
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        // A mastery of zero or more allows toggling, so only a negative mastery blocks it.
        return instance.getMastery() >= 0;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        Level level = entity.m_9236_();
        // This check uses magiculeCost for the current mode and runs before the mode switch, so in
        // mode 2 it happens even if no target is found afterwards.
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        switch (instance.getMode()) {
            case 1 -> {
                entity.m_21011_(InteractionHand.MAIN_HAND, true);
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1F, 1F);
                // The user's bounding box is grown by 25 on every side, and the filter leaves out
                // the user itself, entities that are not alive, and allies of the user.
                List<LivingEntity> list = level.m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(25),
                        living -> !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity));
                if (list.isEmpty()) return;
                for (LivingEntity living : list) {
                    // 1200 ticks is one minute at 20 ticks per second, and the user is passed as
                    // the source of the effect.
                    living.m_147207_(new MobEffectInstance(TensuraMobEffects.SPATIAL_BLOCKADE.get(), 1200, 0, false, false, true), entity);
                    TensuraParticleHelper.addServerParticlesAroundSelf(living, ParticleTypes.f_123760_, 1.0);
                }
            }
            case 2 -> {
                // Swapping is refused while the user cannot teleport, and a player user gets a red
                // spatial blockade message instead.
                if (MobEffectHelper.noTeleportation(entity)) {
                    if (entity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.skill.spatial_blockade").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    return;
                }
                // Searches up to 30 blocks along the user's line of sight for an entity, and with
                // none found the method returns without swinging or moving anything.
                Entity target = SkillHelper.getTargetingEntity(entity, 30, 0.2, false, false);
                if (target == null) return;
                entity.m_21011_(InteractionHand.MAIN_HAND, true);
                // Both positions are copied before anyone moves, because the target is moved first
                // and its old spot must still be known when the user moves there.
                Vec3 targetPos = new Vec3(target.m_20182_().m_7096_(), target.m_20182_().m_7098_(), target.m_20182_().m_7094_());
                Vec3 userPos = new Vec3(entity.m_20182_().m_7096_(), entity.m_20182_().m_7098_(), entity.m_20182_().m_7094_());
                // Two cancellable events are posted, one for the target being forced to the user's
                // spot and one for the user teleporting to the target's spot. If either is
                // cancelled, the method returns before either entity moves.
                ForcedTeleportationEvent tpEvent = new ForcedTeleportationEvent(target, entity, entity.m_20182_().m_7096_(), entity.m_20182_().m_7098_(), entity.m_20182_().m_7094_());
                if (MinecraftForge.EVENT_BUS.post(tpEvent)) return;
                EntityTeleportEvent event = new EntityTeleportEvent(entity, target.m_20182_().m_7096_(), target.m_20182_().m_7098_(), target.m_20182_().m_7094_());
                if (MinecraftForge.EVENT_BUS.post(event)) return;
                // The target goes to the user's old position first and the user to the target's
                // old position second, and each gets the same calls before the move and the same
                // two flags after it.
                target.m_183634_();
                target.m_19877_();
                target.m_146884_(userPos);
                target.f_19812_ = true;
                target.f_19864_ = true;
                entity.m_183634_();
                entity.m_19877_();
                entity.m_20219_(targetPos);
                entity.f_19812_ = true;
                entity.f_19864_ = true;
                // Mastery is granted only after a swap has gone through.
                addMasteryPoint(instance, entity);
                TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123760_, 1.0);
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1F, 1F);
                TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123760_, 1.0);
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 1F, 1F);
            }
            case 3 -> {
                if (MobEffectHelper.noTeleportation(entity)) {
                    if (entity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.skill.spatial_blockade").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    return;
                }
                // When entity.m_6144_() is true, a server player outside the labyrinth dimension
                // gets the spatial menu, opened with a false boolean as its extra data. Inside the
                // labyrinth the player gets a failure sound and a red message instead. In either
                // case the WARPING effect is removed from the user.
                if (entity.m_6144_()) {
                    if (entity instanceof ServerPlayer player) {
                        if (level.m_46472_() == TensuraDimensions.LABYRINTH) {
                            player.m_6330_(SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                        } else {
                            NetworkHooks.openScreen(player, new SimpleMenuProvider(SpatialMenu::new, Component.m_237119_()), (TeleportData) -> TeleportData.writeBoolean(false));
                            player.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                    }
                    entity.m_21195_(TensuraMobEffects.WARPING.get());
                    return;
                }
                // Reach is 50 blocks once the skill is mastered and 30 otherwise. The destination
                // is the block next to the hit block, on the face that was hit.
                BlockHitResult mop = SkillHelper.getPlayerPOVHitResult(level, entity, ClipContext.Fluid.NONE, isMastered(instance, entity) ? 50 : 30);
                BlockPos warpPos = mop.m_82425_().m_121945_(mop.m_82434_());
                // A labyrinth barrier at the destination stops the warp with only a sound, before
                // any distance charge is made.
                if (level.m_8055_(warpPos).m_60713_(TensuraBlocks.LABYRINTH_BARRIER_BLOCK.get())) {
                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    return;
                }
                // The charge is 10 per block of straight-line distance, taken as the square root
                // of the squared distance. For example, a spot 20 blocks away costs 10 * 20 = 200
                // magicule.
                if (SkillHelper.outOfMagicule(entity, 10 * Math.sqrt(entity.m_20275_(warpPos.m_123341_(), warpPos.m_123342_(), warpPos.m_123343_())))) return;
                SpatialMotionSkill.warp(entity, warpPos.m_123341_(), warpPos.m_123342_(), warpPos.m_123343_());
                addMasteryPoint(instance, entity);
                // The cooldown is 2 when mastered and 5 otherwise, and it is set only after a warp
                // has been made.
                instance.setCoolDown(instance.isMastered(entity) ? 2 : 5);
            }
        }
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        // Passes true with ACCELERATION, while onToggleOff passes false with the same id.
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, true);
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, false);
    }

}
