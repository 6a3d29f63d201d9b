/*
 * A tameable slime keeps its size, colour variant and type as three integers in synced entity
 * data, plus an unsynced produce countdown. setSize ties size to the rest: it stores a clamped
 * value, runs m_6210_ and rewrites two attribute bases, while m_6972_ scales dimensions from the
 * same stored size. The spawn hook rolls a size and a variant, and the tick counts the produce
 * timer down. The save and load methods copy all four values under named keys.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.entity.variant.SlimeType;
import com.github.jalrovia.tensura.entity.variant.SlimeVariant;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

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
 * A slime. Its size scales its body (size 2 is the type's own size), its health (twice the size
 * squared) and its attack (the size). Its colour is its variant, and its type records where it came
 * from. A slime given a produce time drops a slime chunk when the time runs out, and again every
 * five minutes after.
 */
public class SlimeEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Synced integer keys; m_8097_ must register each one with a default before the getters and
     * setters below can use it.
     */
    private static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(SlimeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(SlimeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SLIME_TYPE = SynchedEntityData.m_135353_(SlimeEntity.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public SlimeEntity(EntityType<? extends SlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // These are the values the getters return until a setter, a load or the spawn hook changes
        // them: size 2, variant id 0 and type id 0.
        this.f_19804_.m_135372_(SIZE, 2);
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(SLIME_TYPE, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Writes the four values under Size, Variant, SlimeType and ProduceTime. m_7378_ reads
        // back the same keys, so renaming one means changing both.
        compound.m_128405_("Size", this.getSizeData());
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128405_("SlimeType", this.getTypeId());
        compound.m_128405_("ProduceTime", this.slimeProduceTime);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // setSizeData stores the saved size exactly as read: unlike setSize it does not clamp to
        // 1..127 and does not touch the attributes.
        this.setSizeData(compound.m_128451_("Size"));
        this.setTypeVariant(compound.m_128451_("Variant"));
        this.setTypeId(compound.m_128451_("SlimeType"));
        this.slimeProduceTime = compound.m_128451_("ProduceTime");
    }

    public int getSizeData() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSizeData(int value) {
        this.f_19804_.m_135381_(SIZE, value);
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    public int getTypeId() {
        return this.f_19804_.m_135370_(SLIME_TYPE);
    }

    public void setTypeId(int value) {
        this.f_19804_.m_135381_(SLIME_TYPE, value);
    }

    /**
     * Ticks until the next slime chunk; 0 means the slime produces none.
     */
    public int slimeProduceTime = 0;

    /**
     * Clamps to 1..127, stores the value and runs m_6210_. It then sets the f_22276_ base to
     * 2·size² and the f_22281_ base to size: size 3 gives 18 and 3, size 0 becomes 1 and gives 2
     * and 1, and 200 becomes 127 and gives 32258. Either attribute is skipped if it is missing.
     * With resetHealth, m_21153_ is called with m_21233_ only after both bases are set.
     */
    public void setSize(int size, boolean resetHealth) {
        int clamped = Math.max(1, Math.min(size, 127));
        this.setSizeData(clamped);
        this.m_6210_();
        AttributeInstance health = this.m_21051_(Attributes.f_22276_);
        if (health != null) health.m_22100_(2.0 * clamped * clamped);
        AttributeInstance attack = this.m_21051_(Attributes.f_22281_);
        if (attack != null) attack.m_22100_(clamped);
        if (resetHealth) this.m_21153_(this.m_21233_());
    }

    public int getSize() {
        return this.getSizeData();
    }

    public SlimeVariant getVariant() {
        // Masks the stored id to its low eight bits before the lookup, so 257 reads as variant 1;
        // setVariant applies the same mask on the way in.
        return SlimeVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(SlimeVariant variant) {
        this.setTypeVariant(variant.getId() & 255);
    }

    public SlimeType getSlimeType() {
        // Looks up the stored id without the 255 mask that getVariant applies.
        return SlimeType.byId(this.getTypeId());
    }

    public void setType(SlimeType type) {
        this.setTypeId(type.getId());
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // When the SIZE entry is reported changed, this runs m_6210_, the same step setSize takes.
        // A size that arrives through synced data or setSizeData therefore gets that step too;
        // every key, SIZE included, still goes on to super.
        if (SIZE.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Scales the parent dimensions by size/2: size 2 keeps them, size 1 halves them and size
        // 10 makes them five times larger.
        return super.m_6972_(pose).m_20388_(this.getSize() / 2.0F);
    }

    public void m_8119_() {
        super.m_8119_();
        // When the level's f_46443_ flag is set, the countdown and the drop are skipped for this
        // tick.
        if (this.f_19853_.f_46443_) return;
        // Counts down only from a positive value, so 0 or a negative value never fires. At 1 the
        // decrement reaches 0, one slime chunk is dropped and the timer restarts at 6000.
        if (this.slimeProduceTime > 0 && --this.slimeProduceTime == 0) {
            this.m_19998_(TensuraMobDropItems.SLIME_CHUNK.get());
            this.slimeProduceTime = 6000;
        }
    }

    /**
     * The size a slime spawns at: 1 to 3.
     */
    protected int getSpawnSize() {
        // The three-outcome roll is shifted up by one; SupermassiveSlimeEntity overrides this to
        // move the range.
        return 1 + this.f_19796_.m_188503_(3);
    }

    /**
     * A new slime gets its spawn size and a random colour.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // setSize runs first with resetHealth true, so the new attribute bases are in place before
        // the parent hook. The variant is rolled over the count of SlimeVariant values.
        this.setSize(this.getSpawnSize(), true);
        this.setVariant(SlimeVariant.byId(this.f_19796_.m_188503_(SlimeVariant.values().length)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        // Picks walk or idle from isMoving and loops that clip from the "animation.slime." set.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.slime." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with transition length 0; subclasses such as SupermassiveSlimeEntity
        // inherit it unchanged.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
