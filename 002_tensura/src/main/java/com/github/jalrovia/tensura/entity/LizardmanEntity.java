/*
 * Defines a humanoid NPC with a synced variant int and a synced dragonewt flag. Both are saved
 * under "Variant" and "Dragonewt" and read back from the same keys. Its spawn check accepts either
 * the shared Tensura rule or a fluid match at the block below. m_6518_ rolls the variant, and a
 * GeckoLib controller loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.entity.variant.LizardmanVariant;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * A lizardman of the marshes. Its scales are its variant; one evolved into a dragonewt has wings.
 */
public class LizardmanEntity extends HumanoidNPCEntity implements IAnimatable {
    /**
     * Synced int holding the raw variant. getVariant masks it to 8 bits before the lookup.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(LizardmanEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced boolean read by isDragonewt and written by setDragonewt. Only the tag load sets it in
     * this class.
     */
    private static final EntityDataAccessor<Boolean> DRAGONEWT = SynchedEntityData.m_135353_(LizardmanEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public LizardmanEntity(EntityType<? extends LizardmanEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Beyond the vanilla keys, this sets Forge's SWIM_SPEED to 2.5. The value is fetched when
        // the builder runs, so the Forge attribute must already be registered.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.5)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        // Both keys are defined before any getter runs. A new lizardman starts at variant 0 and
        // not as a dragonewt.
        this.f_19804_.m_135372_(DRAGONEWT, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        // Saved next to the variant, and m_7378_ restores both from the same keys.
        compound.m_128379_("Dragonewt", this.isDragonewt());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTypeVariant(compound.m_128451_("Variant"));
        this.setDragonewt(compound.m_128471_("Dragonewt"));
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    public boolean isDragonewt() {
        return this.f_19804_.m_135370_(DRAGONEWT);
    }

    public void setDragonewt(boolean value) {
        this.f_19804_.m_135381_(DRAGONEWT, value);
    }

    public LizardmanVariant getVariant() {
        // Only the low 8 bits reach byId, so a stored 259 looks up 3.
        return LizardmanVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(LizardmanVariant variant) {
        this.setTypeVariant(variant.getId() & 255);
    }

    /**
     * Spawns on the ground like the others, or at the water's edge.
     */
    public static boolean checkLizardSpawnRules(EntityType<LizardmanEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // This is an OR. When checkTensuraMobSpawnRules passes, the fluid at pos.m_7495_() is
        // never checked. When it fails, the spawn is still allowed if that fluid matches
        // FluidTags.f_13131_.
        return checkTensuraMobSpawnRules(type, level, reason, pos, random) || level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Replaces the variant before the super call. The count of LizardmanVariant constants is
        // the bound for the draw.
        this.setVariant(LizardmanVariant.byId(this.f_19796_.m_188503_(LizardmanVariant.values().length)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        // Builds animation.lizardman. plus walk or idle from event.isMoving(). CONTINUE keeps the
        // loop playing.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.lizardman." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The single controller, named controller, with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
