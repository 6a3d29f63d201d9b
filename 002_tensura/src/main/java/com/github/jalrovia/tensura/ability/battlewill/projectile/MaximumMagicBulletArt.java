/*
 * Implements a chargeable aura-bullet art. Pressing spawns an AuraBulletProjectile in front of the
 * user and stores its entity id as "BulletID" in the skill instance's tag. Holding re-finds that
 * bullet by id each tick, keeps it at the user's side and raises a "PowerScale" counter that sets
 * the bullet's size, colour, damage and explosion radius. Releasing, or pressing again, fires the
 * bullet through shootBullet and charges aura per power unit. When the bullet cannot be found, the
 * id is reset to 0.
 */
package com.github.jalrovia.tensura.ability.battlewill.projectile;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.battlewill.Battewill;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.projectile.AuraBulletProjectile;
import com.github.jalrovia.tensura.registry.battlewill.ProjectileArts;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MaximumMagicBulletArt extends Battewill {
    @Override
    public double learningCost() {
        return 1000;
    }

    /**
     * The newEP value is ignored: learning depends only on having mastered Magic Bullet.
     */
    @Override
    public boolean meetEPRequirement(Player entity, double newEP) {
        return SkillUtils.isSkillMastered(entity, ProjectileArts.MAGIC_BULLET.get());
    }

    /**
     * This is a base cost per power unit; shootBullet multiplies it by the power at release.
     */
    @Override
    public double auraCost(LivingEntity entity, ManasSkillInstance instance) {
        return 100;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Fire any bullet still being charged before spawning a new one
        this.shootBullet(instance, entity);
        AuraBulletProjectile bullet = new AuraBulletProjectile(entity.m_9236_(), entity);
        bullet.f_19794_ = true;
        bullet.setSpeed(1.5f);
        bullet.setSize(0.25F);
        bullet.setSkill(instance);
        bullet.m_20242_(true);
        bullet.m_146884_(this.getBulletPosition(entity, bullet));
        entity.m_9236_().m_7967_(bullet);
        CompoundTag tag = instance.getOrCreateTag();
        tag.m_128405_("BulletID", bullet.m_19879_());
        // PowerScale starts at 0, so a new bullet has power 0 until enough hold ticks pass.
        tag.m_128405_("PowerScale", 0);
        instance.markDirty();
    }

    /**
     * The forward distance is the look vector scaled by 1 plus the integer part of size/10. At the
     * starting size 0.25 the scale is 1, and at power 160 (size 16.4) it becomes 2.
     */
    private Vec3 getBulletPosition(LivingEntity entity, AuraBulletProjectile bullet) {
        double yOff = Math.min(bullet.m_20206_() / 2.0F, entity.m_20192_() - 0.5);
        Vec3 look = entity.m_20154_().m_82490_(1 + (int) (bullet.getSize() / 10));
        return entity.m_146892_().m_82549_(look).m_82520_(0.0D, -yOff, 0.0D);
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        Level level = entity.m_9236_();
        CompoundTag tag = instance.getOrCreateTag();
        int id = tag.m_128451_("BulletID");
        Entity idEntity = level.m_6815_(id);
        if (idEntity instanceof AuraBulletProjectile bullet) {
            // The cap is stored in tenths, so power tops out at 120, or at 160 once mastered.
            int max = instance.isMastered(entity) ? 1600 : 1200;
            bullet.m_146884_(this.getBulletPosition(entity, bullet));
            // PowerScale rises every 2nd tick when mastered and every 3rd otherwise. Unmastered,
            // power 1 (PowerScale 10) takes 30 ticks of holding.
            boolean shouldIncrease = instance.isMastered(entity) ? heldTicks % 2 == 0 : heldTicks % 3 == 0;
            if (heldTicks > 0 && shouldIncrease && tag.m_128451_("PowerScale") < max) {
                tag.m_128405_("PowerScale", tag.m_128451_("PowerScale") + 1);
                instance.markDirty();
                int power = tag.m_128451_("PowerScale") / 10;
                if (power >= 1) {
                    bullet.setSkill(instance);
                    bullet.age = 0;
                    // Power 1 gives size 0.5 and damage 25, and power 10 gives size 1.4 and damage
                    // 250.
                    bullet.setSize(0.4f + (0.1f * power));
                    bullet.setColor(bullet.getColorBySize(power));
                    bullet.setDamage(25 * power);
                    if (power > 4) {
                        // The radius never drops below 8: power 5 gives 8 and power 20 gives 17.
                        bullet.setExplosionRadius(Math.max(power - 3, 8));
                    }
                }
            }
            TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_175830_, 1.0);
            if (entity instanceof Player player)
                player.m_5661_(Component.m_237110_("tensura.skill.power_scale", tag.m_128451_("PowerScale") / 10.0D).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), true);
            return true;
        } else {
            // The stored bullet is gone, so the id is cleared and false is returned.
            tag.m_128405_("BulletID", 0);
            instance.markDirty();
            return false;
        }
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        this.shootBullet(instance, entity);
    }

    private void shootBullet(ManasSkillInstance instance, LivingEntity entity) {
        Level level = entity.m_9236_();
        CompoundTag tag = instance.getOrCreateTag();
        int id = tag.m_128451_("BulletID");
        Entity idEntity = level.m_6815_(id);
        if (idEntity instanceof AuraBulletProjectile bullet) {
            // Integer division drops partial progress, so a PowerScale of 19 counts as power 1.
            int power = tag.m_128451_("PowerScale") / 10;
            // The counter is reset before either early return, so the next charge always starts
            // from 0.
            tag.m_128405_("PowerScale", 0);
            instance.markDirty();
            // A bullet released below power 1 is removed with a sound, and no aura is spent.
            if (power < 1) {
                bullet.m_146870_();
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 3f, 1f);
                return;
            }
            // With the base cost of 100, power 12 costs 1200 aura; if SkillHelper.outOfAura
            // reports a shortfall, the bullet is discarded.
            double cost = this.auraCost(entity, instance) * power;
            if (SkillHelper.outOfAura(entity, cost)) {
                bullet.m_146870_();
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 3f, 1f);
                return;
            }
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            // Mastery points are only awarded for shots of power 2 or more.
            if (power >= 2) this.addMasteryPoint(instance, entity);
            bullet.f_19794_ = false;
            bullet.age = 0;
            // The aura spent is stored on the bullet before it is launched along the user's look
            // direction.
            bullet.setApCost(cost);
            bullet.shootFromRot(entity.m_20154_());
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1f, 1f);
        } else {
            tag.m_128405_("BulletID", 0);
            instance.markDirty();
        }
    }

    @Override
    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        ManasSkill skill = ProjectileArts.DEATH_MARCH_DANCE.get();
        ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
        // Death March Dance is granted with mastery -100, and the chat notice is only sent when
        // learnSkill returns true for a player.
        manipulation.setMastery(-100);
        if (storage.learnSkill(manipulation) && entity instanceof Player player)
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);

    }
}
