/*
 * Slash projectile whose behaviour depends on size. At size 2 or more it pierces blocks and
 * entities and, when shouldGrief allows, knocks loose earth blocks where it strikes a block; below
 * that it does neither. It is not discarded in lava or water, has no trail particles, and only
 * accepts living targets.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class AuraSlashProjectile extends TensuraProjectile {
   public AuraSlashProjectile(EntityType<? extends AuraSlashProjectile> entityType, Level level) {
      super(entityType, level);
   }

   public AuraSlashProjectile(Level levelIn, LivingEntity shooter) {
      super(TensuraEntityTypes.AURA_SLASH.get(), levelIn);
      this.m_5602_(shooter);
   }

   public void flyingParticles() {
   }

   public ResourceLocation[] getTextureLocation() {
      return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/aura_slash.png")};
   }

   protected void dealDamage(Entity target) {
      // A damage of zero or less skips the hit call entirely; otherwise the damage source carries
      // the projectile, m_37282_, the skill and its AP cost.
      if (this.damage > 0.0F) {
         target.m_6469_(TensuraDamageSources.auraSlash(this, this.m_37282_(), this.getSkill(), this.getApCost()), this.damage);
      }

   }

   public boolean shouldDiscardInLava() {
      return false;
   }

   public boolean shouldDiscardInWater() {
      return false;
   }

   public boolean piercingBlock() {
      return this.getSize() >= 2.0F;
   }

   public boolean piercingEntity() {
      return this.getSize() >= 2.0F;
   }

   /**
    * Narrows the parent's target check: a target must pass it and also be a LivingEntity.
    */
   protected boolean m_5603_(Entity pTarget) {
      if (!super.m_5603_(pTarget)) {
         return false;
      } else {
         return pTarget instanceof LivingEntity;
      }
   }

   protected void m_8060_(BlockHitResult pResult) {
      super.m_8060_(pResult);
      if (this.getSize() >= 2.0F && this.shouldGrief()) {
         this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 3.0F, 1.0F);
         // Keeps the launch away from the block at m_20097_ of m_37282_; with no m_37282_, every
         // position is allowed.
         Predicate<BlockPos> posPredicate = this.m_37282_() != null ? (pos) -> {
            return !Objects.equals(pos, this.m_37282_().m_20097_());
         } : (pos) -> {
            return true;
         };
         // Both radii come from the size cast to int, so size 3 gives 1 and 3, and size 2 gives 1
         // and 2. Each candidate block needs m_188503_(2) to return 1 and must also carry the
         // EARTH_MANIPULATING tag.
         SkillHelper.launchBlock(this, pResult.m_82450_(), (int)((double)0.5F * this.getSize()), (int)this.getSize(), 0.3F, 0.2F, (blockState) -> {
            return this.f_19796_.m_188503_(2) != 1 ? false : blockState.m_204336_(TensuraTags.Blocks.EARTH_MANIPULATING);
         }, posPredicate, this.getSkill());
      }
   }

   public Optional<SoundEvent> hitSound() {
      return Optional.of(SoundEvents.f_12317_);
   }
}
