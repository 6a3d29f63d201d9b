/*
 * Declares state about effects, which implementations save to and load from a CompoundTag through
 * INBTSerializable. Synced effects are keyed by ResourceLocation, and their add, remove and clear
 * calls also take the LivingEntity they concern. Each effect can also carry a source UUID. The
 * remaining members are getter and setter pairs for numbers, flags, a height with a separate
 * update value, and a warp position.
 */
package com.github.jalrovia.tensura.capability.effects;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

public interface ITensuraEffectsCapability extends INBTSerializable<CompoundTag> {
   boolean hasSyncedEffect(ResourceLocation effect);

   void addSyncedEffect(ResourceLocation effect, LivingEntity entity);

   void removeSyncedEffect(ResourceLocation effect, LivingEntity entity);

   void clearSyncedEffects(LivingEntity entity);

   /**
    * May return null; setEffectSource likewise accepts a null source.
    */
   @Nullable
   UUID getEffectSource(ResourceLocation effect);

   void setEffectSource(@Nullable UUID source, ResourceLocation effect);

   void removeEffectSource(ResourceLocation effect);

   double getInfectionAge();

   float getLockedXRot();

   float getLockedYRot();

   void setInfectionAge(double age);

   void setLockedXRot(float rot);

   void setLockedYRot(float rot);

   int getInsanityFOV();

   void setInsanityFOV(int fov);

   int getInsanityNightmare();

   void setInsanityNightmare(int nightmare);

   double getSeveranceAmount();

   void setSeveranceAmount(double amount);

   int getSeveranceRemoveSec();

   void setSeveranceRemoveSec(int seconds);

   boolean isNoKnockBack();

   void setNoKnockBack(boolean noKnockBack);

   boolean isNoDyingAnimation();

   void setNoDyingAnimation(boolean noDyingAnimation);

   boolean isColossusStarted();

   void setColossusStarted(boolean started);

   boolean isColossusPassed();

   void setColossusPassed(boolean passed);

   boolean isColossusWon();

   void setColossusWon(boolean won);

   /**
    * Returned as a BlockPos even though setWarpPos takes three doubles, so the stored coordinates
    * come back as whole block coordinates.
    */
   BlockPos getWarpPos();

   void setWarpPos(double x, double y, double z);

   int getWarpPortalTime();

   void setWarpPortalTime(int time);

   int getPresenceConceal();

   void setPresenceConceal(int conceal);

   int getPresenceSense();

   void setPresenceSense(int sense);

   float getHeight();

   void setHeight(float height);

   void setHeightUpdate(float heightUpdate);

   float getHeightUpdate();
}
