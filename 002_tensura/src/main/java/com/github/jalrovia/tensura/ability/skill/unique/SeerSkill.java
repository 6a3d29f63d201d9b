/*
 * Gives its owner a toggleable chance to dodge direct attacks and projectiles, a cut to direct
 * damage, and extra critical-hit chance, plus a pressed ability that starts or ends the
 * FUTURE_VISION effect. The damage hooks first check the toggle state and, for dodging, whether
 * that effect is active; while it is active the random dodge roll is skipped. Toggling on adds a
 * crit-chance modifier keyed by SEER, and toggling off removes it by the same UUID. While the
 * effect lasts, canTick lets onTick run, which counts ticks in the instance tag to award mastery.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class SeerSkill extends Skill {
   /**
    * Fixed id of the crit-chance modifier, so onToggleOff can remove exactly the modifier that
    * onToggleOn added.
    */
   protected static final UUID SEER = UUID.fromString("5aa90ead-4edc-4a45-b93f-2293ee00a577");

   public SeerSkill() {
      super(Skill.SkillType.UNIQUE);
   }

   public double getObtainingEpCost() {
      return 20000.0D;
   }

   public double learningCost() {
      return 1000.0D;
   }

   public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
      return true;
   }

   public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event) {
      if (!event.isCanceled()) {
         LivingEntity entity = event.getEntity();
         // The effect alone is enough to dodge, even when the skill is toggled off.
         boolean futureVision = entity.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
         if (instance.isToggled() || futureVision) {
            DamageSource damageSource = event.getSource();
            // A source for which m_19378_ is true is never dodged.
            if (damageSource.m_19378_()) {
               return;
            }

            // Only attacks whose direct and causing entity are the same are dodged here;
            // projectile hits go through onProjectileHit instead.
            if (damageSource.m_7640_() != null && damageSource.m_7640_() == damageSource.m_7639_()) {
               // Random float in [0, 1): a roll of 0.6 dodges only when mastered (limit 0.7), not
               // unmastered (limit 0.5).
               if (futureVision || entity.m_217043_().m_188501_() <= (instance.isMastered(entity) ? 0.7F : 0.5F)) {
                  entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2.0F, 1.0F);
                  event.setCanceled(true);
                  // The cancel is undone afterwards so the dodge sound still plays even when the
                  // hit cannot be dodged.
                  if (SkillUtils.canNegateDodge(entity, damageSource)) {
                     event.setCanceled(false);
                  }

               }
            }
         }
      }
   }

   public void onProjectileHit(ManasSkillInstance instance, LivingEntity entity, ProjectileImpactEvent event) {
      boolean futureVision = entity.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
      if (instance.isToggled() || futureVision) {
         // Projectiles for which isProjectileAlwaysHit is true pass through untouched.
         if (!SkillUtils.isProjectileAlwaysHit(event.getProjectile())) {
            if (futureVision || entity.m_217043_().m_188501_() <= (instance.isMastered(entity) ? 0.7F : 0.5F)) {
               entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2.0F, 1.0F);
               event.setCanceled(true);
            }
         }
      }
   }

   /**
    * Unlike the dodge hooks, this reduction needs the skill toggled on; FUTURE_VISION alone does
    * not trigger it.
    */
   public void onTakenDamage(ManasSkillInstance instance, LivingDamageEvent event) {
      LivingEntity entity = event.getEntity();
      if (instance.isToggled()) {
         DamageSource damageSource = event.getSource();
         if (!damageSource.m_19378_()) {
            if (damageSource.m_7640_() != null && damageSource.m_7640_() == damageSource.m_7639_()) {
               // Mastery lowers the multiplier, so 10 damage becomes 7 unmastered and 5 mastered.
               float multiplier = instance.isMastered(entity) ? 0.5F : 0.7F;
               event.setAmount(event.getAmount() * multiplier);
               entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 2.0F, 1.0F);
            }
         }
      }
   }

   public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
      AttributeInstance chance = entity.m_21051_((Attribute)ManasCoreAttributes.CRIT_CHANCE.get());
      if (chance != null) {
         // The amount is fixed when the skill is toggled on; mastering it while toggled keeps 33
         // until the next toggle.
         int amount = instance.isMastered(entity) ? 50 : 33;
         AttributeModifier attributemodifier = new AttributeModifier(SEER, "Precognition", amount, AttributeModifier.Operation.ADDITION);
         // Checks for the SEER modifier first so repeated toggle-ons don't add it twice.
         if (!chance.m_22109_(attributemodifier)) {
            chance.m_22125_(attributemodifier);
         }

      }
   }

   public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
      AttributeInstance chance = entity.m_21051_((Attribute)ManasCoreAttributes.CRIT_CHANCE.get());
      if (chance != null) {
         chance.m_22127_(SEER);
      }

   }

   /**
    * Lets the player press again to end future vision early even while the cooldown is running.
    */
   public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
      return entity.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
   }

   public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
      // Pressing acts as a switch: ending the effect early costs a 10 cooldown, while starting it
      // costs 20 or 30.
      if (entity.m_21023_(TensuraMobEffects.FUTURE_VISION.get())) {
         entity.m_21195_(TensuraMobEffects.FUTURE_VISION.get());
         entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
         instance.setCoolDown(10);
      } else {
         int duration = instance.isMastered(entity) ? 400 : 200;
         instance.setCoolDown(instance.isMastered(entity) ? 30 : 20);
         // 200 ticks unmastered or 400 mastered (10 or 20 seconds at 20 ticks per second),
         // amplifier 0, with the ambient, particle and icon flags all false.
         entity.m_7292_(new MobEffectInstance(TensuraMobEffects.FUTURE_VISION.get(), duration, 0, false, false, false));
         entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
      }

   }

   public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
      return entity.m_21023_(TensuraMobEffects.FUTURE_VISION.get());
   }

   public void onTick(ManasSkillInstance instance, LivingEntity entity) {
      CompoundTag tag = instance.getOrCreateTag();
      // A missing key reads as 0, so the very first tick of the first activation grants a point;
      // the counter is never reset, so it carries over between activations.
      int time = tag.m_128451_("activatedTimes");
      // Grant mastery on every sixth tick while future vision is active
      if (time % 6 == 0) {
         this.addMasteryPoint(instance, entity);
      }

      tag.m_128405_("activatedTimes", time + 1);
   }
}
