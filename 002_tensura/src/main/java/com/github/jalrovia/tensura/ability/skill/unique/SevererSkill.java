/*
 * Defines a three-mode unique skill that gives the user spatial blades, each mode with its own
 * magicule cost. Mode 1 conjures a tagged, enchanted spatial blade into an empty hand; mode 2
 * fires a ring of blade projectiles from a held spatial blade, or conjures one if none is held;
 * mode 3 applies a long SEVERANCE_BLADE effect. nextMode cycles through 1 to 3 with wrap-around,
 * and onPressed branches on the current mode to the private spawn helpers.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.entity.projectile.SevererBladeProjectile;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SevererSkill extends Skill {
   public SevererSkill() {
      super(Skill.SkillType.UNIQUE);
   }

   public double learningCost() {
      return 200.0D;
   }

   public int modes() {
      return 3;
   }

   /**
    * Wraps at both ends: forward from 3 goes to 1, reverse from 1 goes to 3.
    */
   public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
      if (reverse) {
         return instance.getMode() == 1 ? 3 : instance.getMode() - 1;
      } else {
         return instance.getMode() == 3 ? 1 : instance.getMode() + 1;
      }
   }

   public Component getModeName(int mode) {
      MutableComponent component;
      switch (mode) {
         case 1:
            component = Component.m_237115_("tensura.skill.mode.severer.sword");
            break;
         case 2:
            component = Component.m_237115_("tensura.skill.mode.severer.blade_storm");
            break;
         case 3:
            component = Component.m_237115_("tensura.skill.mode.severer.severance");
            break;
         default:
            // Any mode outside 1 to 3 gets an empty name instead of a translation key.
            component = Component.m_237119_();
      }

      return component;
   }

   public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
      double cost;
      // The cost follows the current mode, so the helpers' outOfMagicule checks in onPressed see
      // the cost of whichever mode is active.
      switch (instance.getMode()) {
         case 1:
            cost = 100.0D;
            break;
         case 2:
            cost = 2000.0D;
            break;
         case 3:
            cost = 200.0D;
            break;
         default:
            cost = 0.0D;
      }

      return cost;
   }

   public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
      Level level = entity.m_9236_();
      switch (instance.getMode()) {
         case 1:
            // Main hand is preferred; if both hands hold items, nothing happens.
            if (entity.m_21205_().m_41619_()) {
               this.spawnDummySword(instance, entity, InteractionHand.MAIN_HAND);
            } else if (entity.m_21206_().m_41619_()) {
               this.spawnDummySword(instance, entity, InteractionHand.OFF_HAND);
            }
            break;
         case 2:
            ItemStack spatialBlade = null;
            // Whichever hand holds a spatial blade is swung, main hand first; that stack is passed
            // to every projectile.
            if (entity.m_21120_(InteractionHand.MAIN_HAND).m_150930_((Item)TensuraToolItems.SPATIAL_BLADE.get())) {
               spatialBlade = entity.m_21120_(InteractionHand.MAIN_HAND);
               entity.m_21011_(InteractionHand.MAIN_HAND, true);
            } else if (entity.m_21120_(InteractionHand.OFF_HAND).m_150930_((Item)TensuraToolItems.SPATIAL_BLADE.get())) {
               spatialBlade = entity.m_21120_(InteractionHand.OFF_HAND);
               entity.m_21011_(InteractionHand.OFF_HAND, true);
            }

            // Without a held blade, mode 2 only conjures a dummy sword into an empty main hand and
            // never fires projectiles.
            if (spatialBlade == null) {
               if (entity.m_21205_().m_41619_()) {
                  this.spawnDummySword(instance, entity, InteractionHand.MAIN_HAND);
               }
               break;
            } else {
               if (!SkillHelper.outOfMagicule(entity, instance)) {
                  this.addMasteryPoint(instance, entity);
                  // Mastery shortens the cooldown from 3 to 1 and doubles the ring from 5 to 10
                  // blades.
                  instance.setCoolDown(instance.isMastered(entity) ? 1 : 3);
                  int arrowAmount = instance.isMastered(entity) ? 10 : 5;
                  this.spawnSeveranceBlade(entity, spatialBlade, instance, arrowAmount);
               }
               break;
            }
         case 3:
            // Short-circuit order means outOfMagicule is not consulted while the effect is already
            // active.
            if (entity.m_21023_(TensuraMobEffects.SEVERANCE_BLADE.get()) || SkillHelper.outOfMagicule(entity, instance)) {
               return;
            }

            entity.m_21011_(InteractionHand.MAIN_HAND, true);
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
            int severance = instance.isMastered(entity) ? 2 : 0;
            // 2400 ticks, about two minutes, with amplifier 2 when mastered and 0 otherwise.
            entity.m_7292_(new MobEffectInstance(TensuraMobEffects.SEVERANCE_BLADE.get(), 2400, severance, false, false, false));
            break;
         default:
            break;
      }

   }

   /**
    * Callers pass only an empty hand, so setting the item there never replaces a held stack.
    */
   private void spawnDummySword(ManasSkillInstance instance, LivingEntity entity, InteractionHand hand) {
      if (!SkillHelper.outOfMagicule(entity, instance)) {
         this.addMasteryPoint(instance, entity);
         ItemStack blade = new ItemStack((ItemLike)TensuraToolItems.SPATIAL_BLADE.get());
         // The new stack gets a "dummy" flag in its tag to mark it as skill-made rather than an
         // ordinary item.
         blade.m_41784_().m_128379_("dummy", true);
         // Severance enchantment level 5, or 10 once mastered.
         blade.m_41663_((Enchantment)TensuraEnchantments.SEVERANCE.get(), instance.isMastered(entity) ? 10 : 5);
         entity.m_21008_(hand, blade);
         entity.m_21011_(hand, true);
         entity.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
      }
   }

   private void spawnSeveranceBlade(LivingEntity entity, ItemStack stack, ManasSkillInstance instance, int arrowAmount) {
      // Callers pass 5 or 10, giving exact steps of 72 or 36 degrees.
      int arrowRot = 360 / arrowAmount;

      // Blades are spread evenly in a ring in front of the entity's view
      for(int i = 0; i < arrowAmount; ++i) {
         // Half a step is subtracted, so with 5 blades the angles are -36, 36, 108, 180 and 252
         // degrees around a unit vector that starts pointing up.
         Vec3 arrowOffset = new Vec3(0.0, 1.0, 0.0).m_82535_((arrowRot * i - arrowRot / 2.0F) * 0.017453292F);
         // Starts one block ahead of the eyes along the normalized look vector, then adds the
         // offset turned by the entity's pitch and yaw so the ring faces where the entity looks.
         Vec3 arrowPos = entity.m_146892_().m_82549_(entity.m_20154_().m_82541_().m_82490_(1.0)).m_82549_(arrowOffset.m_82496_(-entity.m_146909_() * 0.017453292F).m_82524_(-entity.m_146908_() * 0.017453292F));
         SevererBladeProjectile blade = new SevererBladeProjectile(entity.m_9236_(), entity, stack);
         blade.m_146884_(arrowPos);
         // The offset is stored before the pitch and yaw turns are applied.
         blade.setOwnerOffset(arrowOffset);
         // Look distance is 30 mastered or 20 otherwise, and each blade waits 20 ticks before
         // acting.
         blade.setLookDistance(instance.isMastered(entity) ? 30.0F : 20.0F);
         blade.setDelayTick(20);
         entity.m_9236_().m_7967_(blade);
         // Each blade plays its own sound at its spawn point, so a ring of 10 plays 10 sounds.
         entity.f_19853_.m_6263_(null, arrowPos.m_7096_(), arrowPos.m_7098_(), arrowPos.m_7094_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);
      }

   }
}
