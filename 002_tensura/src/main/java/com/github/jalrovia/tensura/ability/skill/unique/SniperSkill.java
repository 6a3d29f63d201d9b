/*
 * Implements a unique skill with two modes that the player switches between. While the skill is
 * toggled on, each tick drains magicules and keeps a Presence Sense effect active, and spatial
 * damage the holder deals is doubled. When the skill passes isInSlot, attacks and projectiles
 * sometimes miss the holder. In mode 1, a key press either fires an exploding grenade or puts a
 * sniper pistol into an empty hand. onToggleOn and onToggleOff start and clear the Presence Sense
 * effect that onTick keeps refreshing.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.entity.magic.skill.SniperGrenadeProjectile;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class SniperSkill extends Skill {
    public SniperSkill() {
        super(Skill.SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 25000;
    }

    @Override
    public double learningCost() {
        return 200;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity livingEntity) {
        return true;
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isToggled();
    }

    @Override
    public int modes() {
        return 2;
    }

    /**
     * Ignores reverse, because two modes cycle the same way in both directions: mode 1 goes to 2,
     * and every other value, including an unset 0, goes to 1.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        return instance.getMode() == 1 ? 2 : 1;
    }

    @Override
    public Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.sniper.weapon");
            case 2 -> Component.m_237115_("tensura.skill.mode.sniper.spatial");
            default -> Component.m_237119_();
        };
    }

    /**
     * This cost is also passed to the grenade in onPressed. Mode 2 costs 200, but onPressed
     * returns early in that mode.
     */
    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch (instance.getMode()) {
            case 1 -> 100;
            case 2 -> 200;
            default -> 0;
        };
    }

    /**
     * Runs only while the skill is toggled on, because canTick requires it.
     */
    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // Spends 25 magicules on each tick. If the entity can't pay, the skill turns itself off,
        // and players are told why in red text.
        if (SkillHelper.outOfMagicule(entity, 25)) {
            if (entity instanceof Player player)
                player.m_5661_(Component.m_237110_("tensura.skill.lack_magicule.toggled_off", new Object[]{instance.getSkill().getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            instance.setToggled(false);
            return;
        }

        // Reapplies the effect for 200 ticks at level 1 on each tick, so it never runs out while
        // the skill is on. onToggleOff checks for this level.
        entity.m_7292_(new MobEffectInstance(TensuraMobEffects.PRESENCE_SENSE.get(), 200, 1, false, false, false));
    }

    @Override
    public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event) {
        // Skips attacks that another handler has already cancelled, so this skill doesn't play a
        // dodge sound for them.
        if (event.isCanceled()) return;

        LivingEntity entity = event.getEntity();
        if (!isInSlot(entity))
            return;

        DamageSource source = event.getSource();
        // Damage sources that pass either of these two checks are never dodged.
        if (source.m_19378_() || source.m_19387_()) {
            return;
        }

        Entity src = source.m_7640_();
        if (src == null)
            return;

        // Only direct attacks (the direct entity is also the attacker) can be dodged
        if (source.m_7640_() != source.m_7639_())
            return;
        // Any random roll above 0.25 lets the hit land, so only rolls of 0.25 or less are dodged.
        if (entity.m_217043_().m_188501_() > 0.25f) return;

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2, 1);
        // Cancels first, then uncancels when canNegateDodge says this source gets through the
        // dodge. The sound still plays in that case.
        event.setCanceled(true);
        if (SkillUtils.canNegateDodge(entity, source))
            event.setCanceled(false);
    }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity living, LivingHurtEvent e) {
        if (!instance.isToggled()) return;
        if (SkillUtils.isSkillToggled(living, ExtraSkills.SPATIAL_DOMINATION.get())) return;
        if (SkillUtils.isSkillToggled(living, ExtraSkills.SPATIAL_MANIPULATION.get())) return;
        if (DamageSourceHelper.isSpatialDamage(e.getSource())) e.setAmount(e.getAmount() * 2.0F);
    }

    @Override
    public void onProjectileHit(ManasSkillInstance instance, LivingEntity entity, ProjectileImpactEvent event) {
        if (!isInSlot(entity))
            return;

        // Projectiles marked as always hitting can't be dodged. Other projectiles use the same
        // 0.25 roll as melee dodges.
        if (SkillUtils.isProjectileAlwaysHit(event.getProjectile()))
            return;

        if (entity.m_217043_().m_188501_() > 0.25f) return;

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2, 1);
        event.setCanceled(true);
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        Level level = entity.m_9236_();

        // Only mode 1 acts on a key press. The magicule cost is checked before either branch
        // below.
        if (instance.getMode() != 1) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;

        boolean hadPistol = entity.m_21206_().m_150930_(TensuraToolItems.SNIPER_PISTOL.get()) || entity.m_21205_().m_150930_(TensuraToolItems.SNIPER_PISTOL.get());

        // A pistol in either hand, or a target within 30, fires a grenade. If neither is true, the
        // code falls through and hands out a pistol instead.
        if (hadPistol || SkillHelper.getTargetingEntity(entity, 30, 0, false, false) != null) {
            addMasteryPoint(instance, entity);
            // The cooldown is 1 once the skill is mastered and 3 before that. The mastery point is
            // added first, so the press that completes mastery already gets the shorter cooldown.
            instance.setCoolDown(instance.isMastered(entity) ? 1 : 3);
            SniperGrenadeProjectile grenade = new SniperGrenadeProjectile(entity.m_9236_(), entity);
            grenade.setSpeed(2);
            grenade.setExplosionRadius(4);
            grenade.setMpCost(magiculeCost(entity, instance));
            grenade.setSkill(instance);
            grenade.setPosAndShoot(entity);

            level.m_7967_(grenade);
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            return;
        }
        // The main hand is filled first, and the off hand only when the main hand is occupied. If
        // both hands are full, the press does nothing. Players also get a 10-tick item cooldown on
        // the new pistol.
        if (entity.m_21205_().m_41619_()) {
            if (entity instanceof Player player)
                player.m_36335_().m_41524_(TensuraToolItems.SNIPER_PISTOL.get(), 10);
            entity.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TensuraToolItems.SNIPER_PISTOL.get()));
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1, 1);
            return;
        }

        if (entity.m_21206_().m_41619_()) {
            if (entity instanceof Player player)
                player.m_36335_().m_41524_(TensuraToolItems.SNIPER_PISTOL.get(), 10);
            entity.m_21008_(InteractionHand.OFF_HAND, new ItemStack(TensuraToolItems.SNIPER_PISTOL.get()));
            entity.m_21011_(InteractionHand.OFF_HAND, true);
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1, 1);
        }
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        // Calls onTick so the effect and the first magicule charge apply at once, without waiting
        // for the next tick.
        onTick(instance, entity);
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        if (entity.m_21023_(TensuraMobEffects.PRESENCE_SENSE.get())) {
            // Removes the effect only at the level onTick applies, so a Presence Sense effect from
            // another source at a different level is kept.
            int level = Objects.requireNonNull(entity.m_21124_(TensuraMobEffects.PRESENCE_SENSE.get())).m_19564_();
            if (level == 1)
                entity.m_21195_(TensuraMobEffects.PRESENCE_SENSE.get());
        }
    }
}
