/*
 * Implements a toggleable unique skill with five modes. The mode cycling, the per-mode magicule
 * and aura costs and the press handler all switch on the same instance mode number. While toggled,
 * it doubles spatial damage the owner deals, unless either of two spatial extra skills is also
 * toggled. A press warps the user, opens a spatial menu or fires spatial arrow projectiles. Modes
 * 4 and 5 first collect learn points in the instance tag, under their mode learning ids, until
 * they reach 100; onPressed has no branch for mode 3.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialMotionSkill;
import com.github.jalrovia.tensura.effect.template.MobEffectHelper;
import com.github.jalrovia.tensura.entity.magic.projectile.SpatialArrowProjectile;
import com.github.jalrovia.tensura.menu.SpatialMenu;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.mojang.math.Vector3f;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.NetworkHooks;

public class TravelerSkill extends Skill {
    public TravelerSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 25000;
    }

    @Override
    public double learningCost() {
        return 5000;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return true;
    }

    @Override
    public int modes() {
        return 5;
    }

    /**
     * Forward order is 1→2→3→4, then 5 if mastered or back to 1; 5 goes to 1 through the default.
     * Reverse from 1 goes to 5 if mastered, otherwise 4. An unexpected mode such as 0 goes to 1
     * forward but to 0 in reverse.
     */
    @Override
    public int nextMode(LivingEntity livingEntity, TensuraSkillInstance instance, boolean reverse) {
        if (reverse) {
            return switch (instance.getMode()) {
                case 1 -> instance.isMastered(livingEntity) ? 5 : 4;
                case 2 -> 1;
                case 3 -> 2;
                case 4 -> 3;
                case 5 -> 4;
                default -> 0;
            };
        }
        return switch (instance.getMode()) {
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> instance.isMastered(livingEntity) ? 5 : 1;
            default -> 1;
        };
    }

    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.traveler.instant_motion");
            case 2 -> Component.m_237115_("tensura.skill.mode.traveler.teleport");
            case 3 -> Component.m_237115_("tensura.skill.mode.sniper.spatial");
            case 4 -> Component.m_237115_("tensura.skill.mode.traveler.stardust_arrow");
            case 5 -> Component.m_237115_("tensura.skill.mode.traveler.stardust_rain");
            default -> Component.m_237119_();
        };
    }

    /**
     * These strings are the tag keys onPressed reads and writes for the learning progress of modes
     * 4 and 5; other modes have no learning.
     */
    @Override
    public String modeLearningId(int mode) {
        return switch (mode) {
            case 4 -> "stardustArrow";
            case 5 -> "stardustRain";
            default -> "None";
        };
    }

    /**
     * Mode 4's value is also passed to outOfEachEP and set as the arrow's mp cost in onPressed.
     * Mode 5's 5000 is split evenly across its arrows.
     */
    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch (instance.getMode()) {
            case 1, 2 -> 100;
            case 3 -> 0;
            case 4 -> 150;
            case 5 -> 5000;
            default -> 0;
        };
    }

    @Override
    public double auraCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch (instance.getMode()) {
            case 1, 2, 3 -> 0;
            case 4 -> 150;
            case 5 -> 5000;
            default -> 0;
        };
    }

    /**
     * Each check returns before the amount is touched, so the doubling only applies while this
     * skill is toggled and neither spatial extra skill is. For example, 10 spatial damage becomes
     * 20.
     */
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity owner, LivingHurtEvent event) {
        if (!instance.isToggled()) return;
        if (SkillUtils.isSkillToggled(owner, ExtraSkills.SPATIAL_DOMINATION.get())) return;
        if (SkillUtils.isSkillToggled(owner, ExtraSkills.SPATIAL_MANIPULATION.get())) return;
        if (DamageSourceHelper.isSpatialDamage(event.getSource())) event.setAmount(event.getAmount() * 2);
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity livingEntity) {
        Level level = livingEntity.m_9236_();
        switch (instance.getMode()) {
            case 1 -> {
                //Instant motion
                if (MobEffectHelper.noTeleportation(livingEntity)) {
                    if (livingEntity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.skill.spatial_blockade").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    return;
                }

                // The ray reaches up to 200 and ignores fluids. The destination is then taken from
                // the hit result's block position offset by its face.
                BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, livingEntity, ClipContext.Fluid.NONE, 200);
                BlockPos pos = result.m_82425_().m_121945_(result.m_82434_());
                // A labyrinth barrier at the destination aborts with only a sound, before any cost
                // check, warp, mastery point or cooldown.
                if (level.m_8055_(pos).m_60713_(TensuraBlocks.LABYRINTH_BARRIER_BLOCK.get())) {
                    level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    return;
                }

                // The cost scales with distance: 5 times the square root of m_20275_ for the
                // destination coordinates. If m_20275_ gives 400, the cost is 5 × 20 = 100. When
                // outOfMagicule reports a shortfall, nothing else in this branch runs.
                if (SkillHelper.outOfMagicule(livingEntity, 5 * Math.sqrt(livingEntity.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())))) return;
                SpatialMotionSkill.warp(livingEntity, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

                // Mastery is only earned after a warp has been attempted. Once mastered, the
                // cooldown drops from 5 to 2.
                addMasteryPoint(instance, livingEntity);

                instance.setCoolDown(instance.isMastered(livingEntity) ? 2 : 5);
            }
            case 2 -> {
                //Teleportation
                if (MobEffectHelper.noTeleportation(livingEntity)) {
                    if (livingEntity instanceof Player player)
                        player.m_5661_(Component.m_237115_("tensura.skill.spatial_blockade").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    return;
                }

                // Only server-side players can open the menu. Inside the labyrinth dimension, the
                // press ends with a failure sound and message instead.
                if (livingEntity instanceof ServerPlayer serverPlayer) {
                    if (level.m_46472_() == TensuraDimensions.LABYRINTH) {
                        serverPlayer.m_6330_(SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        serverPlayer.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                    } else {
                        // The single boolean written here is the extra data Forge sends with the
                        // screen-open request; this skill always writes false.
                        NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(SpatialMenu::new, Component.m_237119_()), (buf) -> buf.writeBoolean(false));
                        serverPlayer.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }
                // This runs for every entity that passed the blockade check, including non-players
                // and the labyrinth failure case.
                livingEntity.m_21195_(TensuraMobEffects.WARPING.get());
            }
            case 4 -> {
                //Stardust Arrow
                if (SkillHelper.outOfEachEP(livingEntity, magiculeCost(livingEntity, instance))) return;
                CompoundTag tag = instance.getOrCreateTag();
                int learnPoint = tag.m_128451_("stardustArrow");
                // Below 100 points, a press only adds learn points and returns without firing,
                // even on the press that reaches 100. For example, 90 plus 15 earned gives 105:
                // the acquire message shows and no cooldown or penalty applies. 90 plus 5 gives
                // 95, which sets a cooldown of 10 and applies learningFailPenalty.
                if (learnPoint < 100) {
                    tag.m_128405_("stardustArrow", learnPoint + SkillUtils.getEarningLearnPoint(instance, livingEntity, true));
                    if (livingEntity instanceof Player player) {
                        if (tag.m_128451_("stardustArrow") >= 100) {
                            player.m_5661_(Component.m_237110_("tensura.skill.acquire_learning", getModeName(4)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                        } else {
                            instance.setCoolDown(10);
                            SkillUtils.learningFailPenalty(livingEntity);
                            player.m_5661_(Component.m_237110_("tensura.skill.learn_points_added", getModeName(4)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), true);
                        }
                        player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1, 1);
                    }
                    // Marks the instance as changed after its tag was edited, on both the success
                    // and failure paths.
                    instance.markDirty();
                    return;
                }

                // The arrow carries its skill instance, a damage of 30 and the mode-4 magicule
                // cost of 150.
                SpatialArrowProjectile arrow = new SpatialArrowProjectile(level, livingEntity);
                arrow.setSkill(instance);
                arrow.setDamage(30);
                arrow.setMpCost(magiculeCost(livingEntity, instance));

                // When warpShotArrow has not placed the arrow behind a target, it starts at the
                // shooter's x and z, 0.2 below m_20188_. It is then aimed along m_20252_ with
                // speed 2.0 and 0 as the last argument.
                if (!warpShotArrow(livingEntity, arrow)) {
                    arrow.m_6034_(livingEntity.m_20185_(), livingEntity.m_20188_() - 0.20000000298023224, livingEntity.m_20189_());
                    Vector3f direction = new Vector3f(livingEntity.m_20252_(2.0F));
                    arrow.m_6686_(direction.m_122239_(), direction.m_122260_(), direction.m_122269_(), 2.0F, 0.0f);
                }
                level.m_7967_(arrow);
                level.m_6263_(null, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            case 5 -> {
                //Stardust Rain
                if (SkillHelper.outOfEachEP(livingEntity, magiculeCost(livingEntity, instance))) return;
                CompoundTag tag = instance.getOrCreateTag();
                int learnPoint = tag.m_128451_("stardustRain");
                // Learning works as in mode 4, with the stardustRain key and mode 5's name in the
                // messages.
                if (learnPoint < 100) {
                    tag.m_128405_("stardustRain", learnPoint + SkillUtils.getEarningLearnPoint(instance, livingEntity, true));
                    if (livingEntity instanceof Player player) {
                        if (tag.m_128451_("stardustRain") >= 100) {
                            player.m_5661_(Component.m_237110_("tensura.skill.acquire_learning", getModeName(5)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                        } else {
                            instance.setCoolDown(10);
                            SkillUtils.learningFailPenalty(livingEntity);
                            player.m_5661_(Component.m_237110_("tensura.skill.learn_points_added", getModeName(5)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), true);
                        }
                        player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1, 1);
                    }
                    instance.markDirty();
                    return;
                }

                // The target must be found within 20. Without one, no arrows spawn and no cooldown
                // is set here.
                LivingEntity target = SkillHelper.getTargetingEntity(livingEntity, 20, false);
                if (target == null) return;

                // The ring is centred on the target's position raised by m_20192_, and every arrow
                // is aimed at this point.
                Vec3 pos = target.m_20182_().m_82520_(0, target.m_20192_(), 0);
                int arrowAmount = 12;
                // Arrows are spread evenly in a ring around the target, each aimed at its eye position
                for (int i = 0; i < arrowAmount; i++) {
                    // The base vector (0, random −0.5 to 0.5, 0.6) is normalized, scaled to the
                    // target's m_20205_ plus 6, and rotated by i × 30 degrees in radians. Arrow 3
                    // therefore sits 90 degrees from arrow 0, at a slightly random height.
                    Vec3 arrowPos = pos.m_82549_(new Vec3(0, Math.random() - 0.5, 0.6).m_82541_().m_82490_(target.m_20205_() + 6).m_82524_(360.0F * i * ((float) Math.PI / 180) / arrowAmount));

                    SpatialArrowProjectile arrow = new SpatialArrowProjectile(level, livingEntity);
                    arrow.setSkill(instance);
                    arrow.setSpeed(1);
                    arrow.m_146884_(arrowPos);
                    // The direction is the normalized vector from the arrow's spawn point back to
                    // the centre, so each arrow flies inward.
                    arrow.shootFromRot(pos.m_82546_(arrowPos).m_82541_());
                    arrow.setLife(50);
                    arrow.setDamage(30);
                    // Each arrow carries 5000 / 12 ≈ 416.67, so the twelve together add up to the
                    // mode's 5000.
                    arrow.setMpCost(5000f / arrowAmount);
                    level.m_7967_(arrow);
                    level.m_6263_(null, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }

    /**
     * Returns true only when m_6144_ is true on the shooter and an entity is targeted within 30.
     * In that case the arrow has already been sent from behind that target, and the caller skips
     * its own launch.
     */
    private boolean warpShotArrow(LivingEntity shooter, SpatialArrowProjectile arrow) {
        if (!shooter.m_6144_()) return false;
        Entity target = SkillHelper.getTargetingEntity(shooter, 30, 0, false, false);
        if (target == null) return false;
        arrow.shootFromBehind(target, 2, 0);
        return true;
    }
}
