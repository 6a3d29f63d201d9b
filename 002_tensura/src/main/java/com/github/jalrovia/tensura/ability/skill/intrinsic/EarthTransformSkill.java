/*
 * Implements an intrinsic earth transformation skill that, while held, slows its user and
 * repeatedly hampers and damages nearby living entities. Learning it grants low-level earth
 * spiritual magic, and mastering it with enough EP makes a further earth transformation skill
 * available. onHeld runs once per held tick and decides each tick whether to continue, checking
 * activation and magicule supply before any sound, particles or area effects are applied.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.Transformation;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

public class EarthTransformSkill extends Skill implements Transformation {
   private static final String TRANSFORM = "02baa177-1bb6-4720-8aa2-e8d20ab673ff";

   public EarthTransformSkill() {
      super(Skill.SkillType.INTRINSIC);
      // MULTIPLY_TOTAL with -0.5 scales the attribute's final value by (1 - 0.5), halving it for
      // as long as the skill is held.
      this.addHeldAttributeModifier(Attributes.f_22279_, "02baa177-1bb6-4720-8aa2-e8d20ab673ff", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
   }

   public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
      return 30.0;
   }

   public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
      // A negative mastery (as with the -100 instance created in onSkillMastered) or a temporary
      // instance skips the grant, so only a real learn hands out spells.
      if (instance.getMastery() < 0 || instance.isTemporarySkill()) return;

      // Grant every low-level earth spiritual magic on learning this skill
      for (ManasSkill manasSkill : SkillAPI.getSkillRegistry().getValues()) {
         // The && chain short-circuits: learnSkill is called only for earth spiritual magic of
         // level id 2 or below, and the gold message goes out only when that learn succeeded and
         // the entity is a player.
         if (manasSkill instanceof SpiritualMagic skill && skill.getElemental() == MagicElemental.EARTH
               && skill.getLevel().getId() <= 2 && SkillUtils.learnSkill(entity, skill)
               && entity instanceof Player player) {
            player.m_5661_(Component.m_237110_("tensura.skill.acquire", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
         }
      }
   }

   public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
      // The threshold is 400,000 EP; below it mastering grants nothing.
      if(TensuraEPCapability.getEP(entity) >= 4.0E5) {
         SkillStorage storage = SkillAPI.getSkillsFrom(entity);
         ManasSkill skill = (ManasSkill) ExtraSkills.MAGIC_EARTH_TRANSFORM.get();
         ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
         // Mastery -100 stores the skill as available rather than learned, matching the
         // learn_available message; if storage.learnSkill returns false no message is sent.
         manipulation.setMastery(-100);
         if (storage.learnSkill(manipulation) && entity instanceof Player) {
            Player player = (Player)entity;
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
         }
      }
   }

   public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int ticksHeld) {
      // Returning false from onHeld ends the hold.
      if(failedToActivate(entity, null)) {
         return false;
      } else if(ticksHeld % 20 == 0 && SkillHelper.outOfMagicule(entity, instance)) {
         return false;
      } else {
         // The ticksHeld > 0 test keeps tick 0 from counting, so a point is added at ticks 60,
         // 120, 180 and onward.
         if(ticksHeld % 60 == 0 && ticksHeld > 0) {
            addMasteryPoint(instance, entity);
         }

         entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_144135_, SoundSource.PLAYERS, 1.0F, 1.0F);
         TensuraParticleHelper.addServerParticlesAroundSelf(entity, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220844_.m_49966_()), 1.0);
         ((ServerLevel)entity.m_9236_()).m_8767_((SimpleParticleType)TensuraParticles.BOG_EFFECT.get(), entity.m_20185_(), entity.m_20186_() + (double)(entity.m_20206_() / 2.0F), entity.m_20189_(), 10, 0.08, 0.08, 0.08, 0.15);
         // Targets are those within the user's bounding box grown by 5 blocks on every side,
         // excluding the user itself and filtered by two further checks on each candidate.
         List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(5.0), (living) -> {
            return !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity);
         });
         if (!list.isEmpty()) {
            // One damage source is built per tick and shared by all targets, carrying the 30
            // magicule cost from magiculeCost.
            DamageSource damageSource = TensuraDamageSources.elementalAttack("tensura.earth_attack", entity, this.magiculeCost(entity, instance), instance, true);

            for (LivingEntity living : list) {
               // Burden lasts 100 ticks at amplifier 0 with its display flags off; since this runs
               // every held tick it is refreshed continuously while targets stay in range.
               living.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.BURDEN.get(), 100, 0, false, false, false));
               living.m_6469_(damageSource, 2.0F);
            }
         }

         return true;
      }
   }
}
