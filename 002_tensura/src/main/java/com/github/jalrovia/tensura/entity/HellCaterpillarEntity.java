/*
 * Defines a tamable caterpillar whose life runs through four synced values: a MothVariant colour
 * id, a count of mouthfuls eaten, a flag that cocooning has begun, and a cocooned flag. On the
 * server, each update adds a mouthful every 40 ticks while it stands on grass or leaves. The
 * cocoon goal is registered alongside floating and strolling, and makeCocoon switches the
 * caterpillar into the cocooned state. While cocooned, the update freezes horizontal motion and
 * counts to 2400 ticks, then hatch spawns a young HellMothEntity that carries over colour, owner
 * and name, and removes the caterpillar.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.ai.CaterpillarTryToCocoonGoal;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.entity.variant.MothVariant;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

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
 * The larva of the hell moth. It feeds on grass and leaves; once it has eaten enough it looks for a
 * leafy branch over a trunk, spins a cocoon there, and after two minutes in it hatches as a young
 * hell moth of its own colour.
 */
public class HellCaterpillarEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Raw MothVariant id, masked to 0..255 by getVariant and setVariant and passed on to the moth
     * at hatch.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(HellCaterpillarEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Mouthfuls eaten, raised by one at each 40-tick check on grass or leaves; nothing in this
     * class lowers it.
     */
    private static final EntityDataAccessor<Integer> GRASS_EATEN = SynchedEntityData.m_135353_(HellCaterpillarEntity.class, EntityDataSerializers.f_135028_);
    /**
     * True once cocooning has begun but before the cocoon is made; makeCocoon clears it.
     */
    private static final EntityDataAccessor<Boolean> START_COCOON = SynchedEntityData.m_135353_(HellCaterpillarEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Once true, m_8119_ holds the caterpillar in place and runs the hatch countdown instead of
     * feeding.
     */
    private static final EntityDataAccessor<Boolean> COCOONED = SynchedEntityData.m_135353_(HellCaterpillarEntity.class, EntityDataSerializers.f_135035_);
    /**
     * One factory per instance, returned by getFactory so the animation state stays with this
     * entity.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public HellCaterpillarEntity(EntityType<? extends HellCaterpillarEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base attribute values for the entity type, rebuilt on each call.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22265_();
    }

    /**
     * Defaults: variant 0, nothing eaten, and neither cocoon flag set.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(GRASS_EATEN, 0);
        this.f_19804_.m_135372_(START_COCOON, false);
        this.f_19804_.m_135372_(COCOONED, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128405_("GrassEaten", this.getGrassEaten());
        compound.m_128379_("StartCocoon", this.hasStartedCocoon());
        compound.m_128379_("Cocooned", this.isCocooned());
    }

    /**
     * A missing key reads back as 0 or false, so an older tag restores an uncocooned caterpillar
     * with nothing eaten.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTypeVariant(compound.m_128451_("Variant"));
        this.setGrassEaten(compound.m_128451_("GrassEaten"));
        this.setStartCocoon(compound.m_128471_("StartCocoon"));
        this.setCocooned(compound.m_128471_("Cocooned"));
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    public int getGrassEaten() {
        return this.f_19804_.m_135370_(GRASS_EATEN);
    }

    public void setGrassEaten(int value) {
        this.f_19804_.m_135381_(GRASS_EATEN, value);
    }

    public boolean hasStartedCocoon() {
        return this.f_19804_.m_135370_(START_COCOON);
    }

    public void setStartCocoon(boolean value) {
        this.f_19804_.m_135381_(START_COCOON, value);
    }

    public boolean isCocooned() {
        return this.f_19804_.m_135370_(COCOONED);
    }

    public void setCocooned(boolean value) {
        this.f_19804_.m_135381_(COCOONED, value);
    }

    /**
     * Ticks spent cocooned; reset by makeCocoon and held only in memory, not in the save tag.
     */
    private int cocoonTicks;

    /**
     * Goals run by priority, lowest number first: float, then the cocoon goal with arguments 1.0
     * and 16, then a random stroll at speed 0.8.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CaterpillarTryToCocoonGoal(this, 1.0, 16));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
    }

    /**
     * On grass or on leaves, and never on Peaceful.
     */
    public static boolean checkCaterpillarSpawnRules(EntityType<HellCaterpillarEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Peaceful rules out any spawn; otherwise either the inherited grass rule passes or the
        // block below carries the same tag checked for feeding.
        return level.m_46791_() != Difficulty.PEACEFUL && (checkGrassMobSpawnRules(type, level, reason, pos, random) || level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13035_));
    }

    public MothVariant getVariant() {
        // Masks to the low 8 bits before the lookup, so only ids 0..255 reach byId.
        return MothVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(MothVariant variant) {
        this.setTypeVariant(variant.getId() & 255);
    }

    /**
     * Wraps the caterpillar in its cocoon, where it stays still until it hatches.
     */
    public void makeCocoon() {
        // Sets the cocooned flag, clears the start flag and zeroes the counter so a full 2400-tick
        // wait begins from this call; the last step halts navigation.
        this.setCocooned(true);
        this.setStartCocoon(false);
        this.cocoonTicks = 0;
        this.m_21573_().m_26573_();
    }

    public void m_8119_() {
        super.m_8119_();
        // The countdown, feeding and hatching run on the server only.
        if (this.f_19853_.f_46443_) return;
        if (this.isCocooned()) {
            // Multiplies motion by (0, 1, 0): horizontal speed drops to 0 while vertical motion
            // stays, so it can still fall.
            this.m_20256_(this.m_20184_().m_82542_(0.0, 1.0, 0.0));
            // 2400 ticks at 20 per second is the two minutes; the return skips feeding while
            // cocooned.
            if (++this.cocoonTicks >= 2400) this.hatch();
            return;
        }
        // A mouthful of grass or leaves every two seconds while standing on it.
        if (this.f_19797_ % 40 == 0) {
            // The block directly under the caterpillar's feet position.
            var below = this.f_19853_.m_8055_(this.m_20183_().m_7495_());
            // Grass is matched as a block and leaves by tag; each hit adds 1, so 10 mouthfuls take
            // at least 400 ticks.
            if (below.m_60713_(Blocks.f_50440_) || below.m_204336_(BlockTags.f_13035_)) this.setGrassEaten(this.getGrassEaten() + 1);
        }
    }

    /**
     * Turns into a young hell moth of the same colour, owner and name.
     */
    protected void hatch() {
        // If the type yields no entity, nothing happens and the caterpillar stays; the counter is
        // still at or above 2400, so hatch runs again on the next update.
        HellMothEntity moth = TensuraEntityTypes.HELL_MOTH.get().m_20615_(this.f_19853_);
        if (moth == null) return;
        // Same position and rotation as the caterpillar.
        moth.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
        moth.setVariant(this.getVariant());
        // The negative age makes the moth young; it counts up toward 0, the adult age.
        moth.m_146762_(-24000);
        // Owner is copied only when one is set, and the moth is then marked tamed as well.
        if (this.m_21805_() != null) {
            moth.m_21816_(this.m_21805_());
            moth.m_7105_(true);
        }
        // A name is copied only when the caterpillar has a custom one.
        if (this.m_8077_()) moth.m_6593_(this.m_7770_());
        // The moth joins the level before the caterpillar is removed.
        this.f_19853_.m_7967_(moth);
        this.m_146870_();
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Chooses walk or idle from GeckoLib's moving flag and loops it; CONTINUE keeps the
        // controller playing.
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hell_caterpillar." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a 0-tick transition, driven by predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
