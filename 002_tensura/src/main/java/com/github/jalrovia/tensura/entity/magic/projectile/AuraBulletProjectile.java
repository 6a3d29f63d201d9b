package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A bullet of condensed aura. It grows while its caster charges it; its colour deepens with the
 * power it holds, and it is drawn with the texture of that colour.
 */
public class AuraBulletProjectile extends TensuraProjectile {
    /**
     * Colour tier, used as the texture suffix: tier 2 loads aura_bullet_2.png.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(AuraBulletProjectile.class, EntityDataSerializers.f_135028_);

    public AuraBulletProjectile(EntityType<? extends AuraBulletProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public AuraBulletProjectile(Level level, LivingEntity shooter) {
        this(TensuraEntityTypes.AURA_BULLET.get(), level);
        this.m_5602_(shooter);
    }

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    public void setColor(int color) {
        this.f_19804_.m_135381_(COLOR, color);
    }

    /**
     * The colour tier for a power: 0 below 5, 1 up to 9, 2 up to 39, 3 from 40.
     */
    public int getColorBySize(int power) {
        // Boundaries: 4 gives 0, 5 gives 1, 9 gives 1, 10 gives 2, 39 gives 2, 40 gives 3. Any
        // negative power gives 0.
        if (power < 5) return 0;
        if (power < 10) return 1;
        if (power < 40) return 2;
        return 3;
    }

    public ResourceLocation[] getTextureLocation() {
        // setColor does not clamp, so this path follows whatever number was stored.
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/aura_bullet/aura_bullet_" + this.getColor() + ".png")};
    }

    public boolean shouldDiscardInWater() {
        // Returning false keeps the bullet alive in water.
        return false;
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0);
    }
}
