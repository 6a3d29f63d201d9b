/*
 * Severance cutter on top of the space cut at size 3, piercing both blocks and entities. Its
 * damage is replaced with a severance blade source that carries the MP cost and skill. Only when
 * the skill is Absolute Severance does that source also ignore resistance.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSource;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SeveranceCutterProjectile extends SpaceCutProjectile {

    public SeveranceCutterProjectile(EntityType<? extends SeveranceCutterProjectile> type, Level level) {
        super(type, level);
        this.setSize(3.0F);
    }

    public SeveranceCutterProjectile(Level worldIn, LivingEntity shooter) {
        // Chains through this(...), so setSize(3.0F) runs twice. invis is set false only on this
        // path; instances made by the type constructor keep the parent's value.
        this(TensuraEntityTypes.SEVERANCE_CUTTER.get(), worldIn);
        this.m_5602_(shooter);
        this.setSize(3.0F);
        this.invis = false;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/dimension_cut/severence_blade.png")};
    }

    @Override
    public boolean piercingBlock() {
        return true;
    }

    @Override
    public boolean piercingEntity() {
        return true;
    }

    @Override
    protected void dealDamage(Entity target) {
        // Zero or negative damage returns before any damage source is built, so nothing is sent to
        // the target.
        if (this.damage <= 0.0F) return;
        TensuraDamageSource damageSource = DamageSourceHelper.turnTensura(TensuraDamageSources.severanceBlade(this, this.m_37282_())).setMpCost(this.mpCost).setSkill(this.getSkill());
        // Any other skill keeps the default resistance handling; setIgnoreResistance(1.0F) is
        // applied only for ABSOLUTE_SEVERANCE.
        if (this.getSkill().getSkill().equals(UniqueSkills.ABSOLUTE_SEVERANCE.get())) {
            damageSource = damageSource.setIgnoreResistance(1.0F);
        }

        target.m_6469_(damageSource, this.damage);
    }
}
