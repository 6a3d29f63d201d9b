/*
 * Larger SpaceCutProjectile that starts at size 2, always pierces blocks and supplies eight
 * texture frames instead of one.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class DimensionCutProjectile extends SpaceCutProjectile {
    public DimensionCutProjectile(EntityType<? extends DimensionCutProjectile> type, Level level) {
        super(type, level);
        this.setSize(2);
    }

    /**
     * Delegates to the type constructor with the DIMENSION_CUT registry entry, so the size is set
     * there and then again here, after m_5602_ receives the shooter.
     */
    public DimensionCutProjectile(Level worldIn, LivingEntity shooter) {
        this(TensuraEntityTypes.DIMENSION_CUT.get(), worldIn);
        this.m_5602_(shooter);
        this.setSize(2);
    }

    /**
     * Returns true whatever the size, whereas AuraSlashProjectile pierces only at size 2 or more.
     */
    public boolean piercingBlock() {
        return true;
    }

    /**
     * The frames are listed in order from dimension_cut_0 to dimension_cut_7 under the same
     * folder, so each array index matches the number in its file name.
     */
    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_0.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_1.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_2.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_3.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_4.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_5.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_6.png"), new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/dimension_cut_7.png")};
    }
}
