/*
 * Gives a unique skill three modes that nextMode cycles 1→2→3→1. Mode 1, on press, dashes the user
 * toward the block in view: it strikes living entities along the path and then moves the user to
 * the landing spot. Mode 2 adds a fixed spiritual hit to the user's own physical attacks, gated by
 * magicules and a cooldown. Mode 3, while held, keeps concealment applied and grants mastery over
 * time. Toggling on and off passes the shared ACCELERATION UUID to
 * ThoughtAccelerationSkill.onToggle.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ShadowStrikerSkill extends Skill {
    /**
     * The same fixed UUID is passed on both toggle-on and toggle-off, so both calls refer to one
     * key.
     */
    protected static final UUID ACCELERATION = UUID.fromString("498bb130-f5e2-406a-9761-9e195f34c11e");

    public ShadowStrikerSkill() {
        super(SkillType.UNIQUE);
    }

    public double getObtainingEpCost() {
        return 20000.0;
    }

    public double learningCost() {
        return 3000.0;
    }

    public int modes() {
        return 3;
    }

    /**
     * Wraps at the ends: forward from 3 gives 1, and reverse from 1 gives 3. Any other value just
     * moves by one, so a mode outside 1..3 is not corrected.
     */
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        if (reverse) {
            return instance.getMode() == 1 ? 3 : instance.getMode() - 1;
        } else {
            return instance.getMode() == 3 ? 1 : instance.getMode() + 1;
        }
    }

    /**
     * Only mode 2 costs magicules (3000). The outOfMagicule checks in onHeld therefore run against
     * a cost of 0, because that path is mode 3 only.
     */
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return instance.getMode() == 2 ? 3000.0 : 0.0;
    }

    /**
     * The same aura cost of 100 applies in every mode; onPressed checks it with outOfAura.
     */
    public double auraCost(LivingEntity entity, ManasSkillInstance instance) {
        return 100.0;
    }

    /**
     * Mode numbers match nextMode's range of 1..3; any other number yields an empty component.
     */
    public Component getModeName(int mode) {
        MutableComponent component;
        switch (mode) {
            case 1 -> component = Component.m_237115_("tensura.skill.mode.shadow_striker.ultra_acceleration");
            case 2 -> component = Component.m_237115_("tensura.skill.mode.shadow_striker.insta_kill");
            case 3 -> component = Component.m_237115_("tensura.skill.mode.shadow_striker.espionage");
            default -> component = Component.m_237119_();
        }

        return component;
    }

    /**
     * Negative mastery never ignores cooldown. Otherwise every mode except 2 ignores it, so only
     * the cooldown set by the mode 2 strike actually blocks use.
     */
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMastery() < 0) {
            return false;
        } else {
            return instance.getMode() != 2;
        }
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return instance.getMastery() >= 0;
    }

    /**
     * Cheap checks (slot, mode, cooldown, attacker identity, physical attack) run before the
     * magicule check, so only qualifying hits reach outOfMagicule.
     */
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity attacker, LivingHurtEvent event) {
        if (!isInSlot(attacker)) {
            return;
        } else if (instance.getMode() != 2) {
            return;
        } else if (instance.onCoolDown()) {
            return;
        }

        DamageSource source = event.getSource();
        if (source.m_7639_() != attacker) {
            return;
        } else if (!DamageSourceHelper.isPhysicalAttack(source)) {
            return;
        } else if (SkillHelper.outOfMagicule(attacker, instance)) {
            return;
        }

        LivingEntity living = event.getEntity();
        // The 500 spiritual damage is dealt in addition to the event's own damage.
        DamageSourceHelper.directSpiritualHurt(living, attacker, 500.0F);
        // Cooldown is 5 when isMastered returns true for the hurt entity and 10 otherwise.
        instance.setCoolDown(instance.isMastered(living) ? 5 : 10);
        // If the hurt entity fails this check after the spiritual hit, the original hurt event is
        // canceled, so its normal damage is not applied on top.
        if (!living.m_6084_()) {
            event.setCanceled(true);
        }
    }

    /**
     * Returning false ends the hold. The magicule check runs only on ticks 0, 20, 40 and so on.
     * Mastery is added at 100, 200 and so on, never at tick 0.
     */
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        if (instance.getMode() != 3) {
            return false;
        } else if (heldTicks % 20 == 0 && SkillHelper.outOfMagicule(entity, instance)) {
            return false;
        } else {
            if (heldTicks % 100 == 0 && heldTicks > 0) {
                addMasteryPoint(instance, entity);
            }

            // The effect lasts only 5 ticks, so it persists by being reapplied each held tick and
            // lapses shortly after release.
            entity.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.PRESENCE_CONCEALMENT.get(), 5, 0, false, false, false));
            return true;
        }
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        Level level = entity.m_9236_();
        if (instance.getMode() != 1) {
            return;
        } else if (!entity.m_20096_()) {
            return;
        } else if (SkillHelper.outOfAura(entity, instance)) {
            return;
        }

        // The mastery point and the passed aura check come before any target validation, so a dash
        // that later stops at a barrier or the border still counts.
        this.addMasteryPoint(instance, entity);
        // Mastered users dash up to 20 blocks, others 15.
        int range = instance.isMastered(entity) ? 20 : 15;
        BlockHitResult result = SkillHelper.getPlayerPOVHitResult(level, entity, ClipContext.Fluid.NONE, range);
        // Steps one block off the hit face, so the landing cell is the space in front of the
        // struck surface rather than inside it.
        BlockPos resultPos = result.m_82425_().m_121945_(result.m_82434_());
        Vec3 targetPos = SkillHelper.getFloorPos(resultPos);
        // When that cell's material fails this check, the floor position is taken from the block
        // above instead.
        if (!level.m_8055_(resultPos).m_60767_().m_76336_()) {
            targetPos = SkillHelper.getFloorPos(resultPos.m_7494_());
        }

        // A labyrinth barrier block ends the action with only a sound: no particles, no strikes,
        // no movement.
        if (level.m_8055_(resultPos).m_60713_((Block) TensuraBlocks.LABYRINTH_BARRIER_BLOCK.get())) {
            level.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else if (!entity.m_9236_().m_6857_().m_61937_(new BlockPos(targetPos.m_7096_(), targetPos.m_7098_(), targetPos.m_7094_()))) {
            if (entity instanceof Player) {
                Player player = (Player) entity;
                player.m_5661_(Component.m_237115_("tensura.skill.teleport.out_border").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            }
        } else {
            // The path starts at the user's mid-height, not at its feet.
            Vec3 source = entity.m_20182_().m_82520_(0.0, (double) (entity.m_20206_() / 2.0F), 0.0);
            Vec3 offSetToTarget = targetPos.m_82546_(source);

            // Walk the dash path block by block, spawning particles and striking everything near it
            for (int particleIndex = 1; particleIndex < Mth.m_14107_(offSetToTarget.m_82553_()); ++particleIndex) {
                // Each step is one block along the unit direction. The loop runs from 1 to
                // floor(distance) − 1: a distance of 7.8 gives steps 1..6, and any distance under
                // 2 gives no steps and so no strikes.
                Vec3 particlePos = source.m_82549_(offSetToTarget.m_82541_().m_82490_((double) particleIndex));
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123796_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                TensuraParticleHelper.addServerParticlesAroundPos(entity.m_217043_(), level, particlePos, ParticleTypes.f_123766_, 3.0);
                TensuraParticleHelper.addServerParticlesAroundPos(entity.m_217043_(), level, particlePos, ParticleTypes.f_123766_, 2.0);
                // Boxes around consecutive steps overlap when the range exceeds 0.5. An entity
                // near the path can therefore appear in several steps' lists and have hurt called
                // once per step.
                AABB aabb = new AABB(new BlockPos(particlePos)).m_82400_(Math.max(entity.m_21133_((Attribute) ForgeMod.ATTACK_RANGE.get()), 2.0));
                // The filter removes the user itself and candidates that the second check relates
                // to the user.
                List<LivingEntity> livingEntityList = level.m_6443_(LivingEntity.class, aabb, (candidate) -> {
                    return !candidate.m_7306_(entity) && !candidate.m_7307_(entity);
                });
                if (!livingEntityList.isEmpty()) {
                    float bonus = instance.isMastered(entity) ? 70.0F : 0.0F;
                    // Damage is the first attribute times the crit multiplier, plus 70 if
                    // mastered. For example, 10 × 1.5 = 15 becomes 85 when mastered.
                    float amount = (float) (entity.m_21133_(Attributes.f_22281_) * entity.m_21133_((Attribute) ManasCoreAttributes.CRIT_MULTIPLIER.get()));
                    Iterator<LivingEntity> iterator = livingEntityList.iterator();

                    while (iterator.hasNext()) {
                        LivingEntity target = iterator.next();
                        // The held item's hook, the hit sound and the animate packet happen only
                        // when hurt reports success.
                        if (target.m_6469_(sourceWithMP(DamageSource.m_19370_(entity), entity, instance), amount + bonus)) {
                            ItemStack stack = entity.m_21205_();
                            stack.m_41720_().m_7579_(stack, target, entity);
                            entity.m_9236_().m_6263_((Player) null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12313_, entity.m_5720_(), 1.0F, 1.0F);
                            if (level instanceof ServerLevel) {
                                ServerLevel serverLevel = (ServerLevel) level;
                                serverLevel.m_7726_().m_8394_(entity, new ClientboundAnimatePacket(entity, 4));
                            }
                        }
                    }
                }
            }

            // All strikes above use the pre-dash position. The user is moved to targetPos only
            // after the whole path has been processed.
            entity.m_183634_();
            entity.m_19877_();
            entity.m_20219_(targetPos);
            entity.f_19812_ = true;
            // The main-hand swing plays once at the end regardless of how many targets were hit.
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            level.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return;
        }

    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, true);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, false);
    }
}
