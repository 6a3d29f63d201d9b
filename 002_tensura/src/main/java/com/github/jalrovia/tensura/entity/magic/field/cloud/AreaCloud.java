/*
 * AreaCloud adds a synced height to AreaField and sizes the entity from it: width is twice the
 * radius and height is the stored value, clamped to 0 through 50. Height is saved and loaded under
 * the "Height" tag, and both a synced change and setHeight call m_6210_. On the server, hitTarget
 * collects living entities inside the bounding box. It then applies the effect to those that pass
 * m_5603_ and lie within the radius of the cloud's position.
 */
package com.github.jalrovia.tensura.entity.magic.field.cloud;

import com.github.jalrovia.tensura.entity.magic.field.AreaField;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class AreaCloud extends AreaField {
    /**
     * Synced height value, given a default of 0.5 in m_8097_.
     */
    private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(AreaCloud.class, EntityDataSerializers.f_135029_);
    public AreaCloud(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(HEIGHT, 0.5F);
    }

    /**
     * Height is read before the superclass loads its own data and goes through setHeight's clamp
     * like any other value.
     */
    protected void m_7378_(CompoundTag pCompound) {
        this.setHeight(pCompound.m_128457_("Height"));
        super.m_7378_(pCompound);
    }

    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128350_("Height", this.getHeight());
        super.m_7380_(pCompound);
    }

    public void m_7350_(EntityDataAccessor<?> pKey) {
        // Only a change to HEIGHT triggers m_6210_; other keys go straight to the superclass.
        if (HEIGHT.equals(pKey)) this.m_6210_();
        super.m_7350_(pKey);
    }

    public float getHeight() {
        return this.m_20088_().m_135370_(HEIGHT);
    }

    /**
     * Out-of-range values are clamped, so setHeight(80) stores 50 and setHeight(-1) stores 0.
     */
    public void setHeight(float pRadius) {
        this.m_20088_().m_135381_(HEIGHT, Mth.m_14036_(pRadius, 0.0F, 50.0F));
        this.m_6210_();
    }

    /**
     * Width is the diameter: a radius of 3 gives a width of 6, paired with the stored height.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        return EntityDimensions.m_20395_(this.getRadius() * 2.0F, this.getHeight());
    }

    @Override
    protected void hitTarget(boolean instant) {
        // Target search and effects run only when m_5776_ is false.
        if (this.m_9236_().m_5776_()) return;
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
        for (LivingEntity target : targets) {
            if (!this.m_5603_(target)) continue;
            // Squared distance is compared with squared radius. With radius 4, an entity at
            // squared distance 16 or more is skipped even though it is inside the box.
            if (target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) >= this.getRadius() * this.getRadius()) continue;
            this.applyEffect(target, instant);
        }
    }
}
