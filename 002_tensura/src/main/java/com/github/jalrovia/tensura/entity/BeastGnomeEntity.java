/*
 * Defines a tamable spirit mob whose small form is one synced boolean. Changing the flag through
 * setShrunk fires the data-update hook, which makes the entity take its size again from m_6972_.
 * That method scales the normal dimensions to a tenth while the flag is on. The flag is saved and
 * loaded with the tag, and one GeckoLib controller loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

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
 * A great earth spirit in the shape of a beast. It can shrink to a small form, in which its
 * hitbox and shadow shrink with it.
 */
public class BeastGnomeEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * The flag is synced so the update hook fires on the client too, keeping its box the same size
     * as the server's.
     */
    private static final EntityDataAccessor<Boolean> SHRUNK = SynchedEntityData.m_135353_(BeastGnomeEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BeastGnomeEntity(EntityType<? extends BeastGnomeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 150.0)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Starts false, so a fresh gnome has its full size.
        this.f_19804_.m_135372_(SHRUNK, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Shrunk", this.isShrunk());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Loading goes through setShrunk, so a gnome saved small comes back small and the update
        // hook resizes its box. A missing Shrunk key reads as false.
        this.setShrunk(compound.m_128471_("Shrunk"));
    }

    public boolean isShrunk() {
        return this.f_19804_.m_135370_(SHRUNK);
    }

    public void setShrunk(boolean value) {
        this.f_19804_.m_135381_(SHRUNK, value);
    }

    /**
     * Entity dimensions are cached, so without m_6210_ a changed flag would leave the old box in
     * place. The call runs before super and only for SHRUNK, never for other entries.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SHRUNK.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    /**
     * While shrunk, scales both width and height by 0.1, so a box 2 wide and 3 tall becomes 0.2 by
     * 0.3. Every pose gets the same factor.
     */
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions dimensions = super.m_6972_(pose);
        return this.isShrunk() ? dimensions.m_20388_(0.1F) : dimensions;
    }

    /**
     * Picks animation.beast_gnome.walk or animation.beast_gnome.idle from movement and loops it,
     * whatever size the gnome is. The name must exist in the animation file.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.beast_gnome." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition of 0 swaps clips at once, with no blending.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
