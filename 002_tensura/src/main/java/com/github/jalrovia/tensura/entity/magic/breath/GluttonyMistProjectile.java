/*
 * Handles what follows when this mist strikes an entity, adding to what PredatorMistProjectile
 * already does. A hit either devours a projectile, when isConsumeProjectile() allows it, or deals
 * 50 devour damage to a living target, tagged with the skill and its MP cost. After an accepted
 * hit, a target whose m_6084_() is still true may lose MP and skills and gets corrosion. Otherwise
 * all its skills and 80% of its EP go to the owner, and nearby items are routed to an owning
 * player.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.event.SkillPlunderEvent;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class GluttonyMistProjectile extends PredatorMistProjectile {
    public GluttonyMistProjectile(EntityType<? extends GluttonyMistProjectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }
    public GluttonyMistProjectile(Level level, LivingEntity entity) {
        this(TensuraEntityTypes.GLUTTONY_MIST.get(), level);
        this.m_5602_(entity);
    }

    /**
     * Nothing runs when f_19853_.m_5776_() is true. Players with m_150110_().f_35934_ set are
     * skipped. If m_6469_ rejects the damage, the method returns, so MP drain, skill theft and
     * item pickup only follow an accepted hit.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        if (this.f_19853_.m_5776_()) return;
        Entity entity = entityHitResult.m_82443_();
        if (this.isConsumeProjectile() && entity instanceof Projectile projectile) {
            this.devourProjectile(projectile);
        } else if (entity.m_6084_()){
            if (entity instanceof LivingEntity livingTarget) {
                if (livingTarget instanceof Player player && player.m_150110_().f_35934_) return;
                DamageSource source = TensuraDamageSources.DEVOURED;
                // Without a living owner the generic DEVOURED source is used, so the hit names no
                // attacker.
                if (this.m_37282_() instanceof LivingEntity attacker) source = TensuraDamageSources.devour(attacker);
                if (!entity.m_6469_(DamageSourceHelper.addSkillAndCost(source, this.getMpCost(), this.getSkill()), 50.0F)) return;

                if (this.m_37282_() instanceof LivingEntity attacker) {
                    // Entity types tagged NO_SKILL_PLUNDER keep their MP; otherwise 1000 is passed
                    // to drainMP.
                    if (!livingTarget.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER)) SkillHelper.drainMP(livingTarget, attacker, 1000.0D, false);
                    if (livingTarget.m_6084_()) {
                        RandomSource random = livingTarget.m_217043_();
                        // A theft is attempted when m_188501_ falls below 0.3, about 30% of such
                        // hits, while corrosion with arguments 100 and 1 is applied on every one.
                        if (random.m_188501_() < 0.3) this.devourRandomSkill(livingTarget, attacker);
                        SkillHelper.checkThenAddEffectSource(livingTarget, attacker, TensuraMobEffects.CORROSION.get(), 100, 1, false, false, true, true);
                    } else {
                        this.devourAllSkills(livingTarget, attacker);
                        this.devourEP(livingTarget, attacker, 0.8F);
                        if (attacker instanceof Player player) {
                            // Items within a 2.0-sized box around the target go first to spatial
                            // storage, then to m_36356_, and are removed once either accepts.
                            // Leftovers are moved to the attacker.
                            List<ItemEntity> items = attacker.f_19853_.m_45976_(ItemEntity.class, AABB.m_165882_(livingTarget.m_20182_(), 2.0D, 2.0D, 2.0D));
                            for (ItemEntity item : items) {
                                if (this.addItemToSpatialStorage(player, item.m_32055_())) {
                                    item.m_146870_();
                                } else if (player.m_36356_(item.m_32055_())) {
                                    item.m_146870_();
                                } else item.m_20219_(attacker.m_20182_());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes up to three random picks from a snapshot of learned skills that pass canDevour. A
     * cancelled SkillPlunderEvent spends the attempt but keeps the entry. With five eligible
     * skills and no cancellations, three distinct skills are tried; two eligible skills empty the
     * list and end the loop early.
     */
    protected void devourRandomSkill(LivingEntity target, LivingEntity attacker) {
        if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER)) return;
        List<ManasSkillInstance> collection = new ArrayList<>(SkillAPI.getSkillsFrom(target).getLearnedSkills().stream().filter(this::canDevour).toList());
        for (int i = 0; i <= 2; i++) {
            if (collection.isEmpty()) break;
            ManasSkillInstance instance = collection.get(target.m_217043_().m_188503_(collection.size()));
            SkillPlunderEvent skillEvent = new SkillPlunderEvent(target, attacker, false, instance.getSkill());
            if (!MinecraftForge.EVENT_BUS.post(skillEvent)) {
                // Learns the event's skill rather than the picked one, so a listener that swaps
                // the skill changes the gain. The message and sound follow only success, but the
                // entry is removed either way.
                if (SkillUtils.learnSkill(attacker, skillEvent.getSkill(), this.getSkill().getRemoveTime())) {
                    if (attacker instanceof Player player) player.m_5661_(Component.m_237110_("tensura.skill.acquire", skillEvent.getSkill().getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                    attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                collection.remove(instance);
            }
        }
    }

    public void spawnParticle() {
        for (BreathPart breathPart : this.parts) {
            TensuraParticleHelper.addParticlesAroundSelf(breathPart, ParticleTypes.f_123765_, 0.7D);
            // In roughly half the calls per part, chosen by m_188499_, a dust particle is added
            // using the fixed integer colour passed to m_82501_.
            if (this.f_19796_.m_188499_()) TensuraParticleHelper.addParticlesAroundSelf(breathPart, new DustParticleOptions(new Vector3f(Vec3.m_82501_(12659166)), 1.0F), 0.7D);
        }
    }
}
