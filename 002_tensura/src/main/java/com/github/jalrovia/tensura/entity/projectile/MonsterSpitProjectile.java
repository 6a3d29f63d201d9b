/*
 * A plain projectile that leaves all of its effects to an owner implementing
 * SpittingRangedMonster: the owner supplies particles each tick, an impact effect and the effect
 * on a living target. Each tick it ray-tests along its motion and passes any non-miss result to
 * the Forge impact event, and to m_6532_ unless the event cancels it. It then either ends itself
 * with m_142687_ when m_20077_ or m_20072_ holds, or applies drag, moves and adds a downward step.
 * Hitting any entity other than the owner, or any block, ends it through m_146870_.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.api.entity.subclass.SpittingRangedMonster;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class MonsterSpitProjectile extends Projectile {
    public MonsterSpitProjectile(EntityType<? extends MonsterSpitProjectile> entityType,Level level){
        super(entityType,level);
    }

    public MonsterSpitProjectile(Level level,LivingEntity monster){
        this(TensuraEntityTypes.MONSTER_SPIT.get(),level);
        // The monster goes to m_5602_, and m_37282_ later returning a SpittingRangedMonster is
        // what turns on every callback in this class.
        this.m_5602_(monster);
    }

    public void m_8119_(){
        super.m_8119_();
        if(this.m_37282_() instanceof SpittingRangedMonster entity){
            entity.spitParticle(this);
        }
        HitResult rayTraceResult=ProjectileUtil.m_37294_(this,this::m_5603_);
        if(rayTraceResult.m_6662_()!=HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this,rayTraceResult)){
            this.m_6532_(rayTraceResult);
        }
        if(this.m_20077_() || this.m_20072_()){
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }else{
            // Motion is scaled by 0.99, added to the position and then, unless m_20068_ holds,
            // lowered by 0.02 in y. A y speed of 0.5 becomes 0.495 and then 0.475.
            this.m_20256_(this.m_20184_().m_82490_(0.99F));
            this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
            ProjectileUtil.m_37284_(this,1.0F);
            if(!this.m_20068_()){
                this.m_20256_(this.m_20184_().m_82520_(0.0D,-0.02F,0.0D));
            }
        }
        this.m_20101_();
    }

    /**
     * No synched data is defined for this entity.
     */
    protected void m_8097_(){
    }

    /**
     * Hands out this entity's own f_19796_ RandomSource.
     */
    public RandomSource getRandom(){
        return this.f_19796_;
    }

    @Override
    protected void m_6532_(HitResult result){
        // impactEffect runs only when f_46443_ is false, and it receives f_19790_, f_19791_ and
        // f_19792_ rather than the hit location. super.m_6532_ runs in every case.
        if(!this.f_19853_.f_46443_ && this.m_37282_() instanceof SpittingRangedMonster monster){
            double x=this.f_19790_;
            double y=this.f_19791_;
            double z=this.f_19792_;
            monster.impactEffect(this,x,y,z);
        }
        super.m_6532_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result){
        Entity entity=result.m_82443_();
        // Hitting the owner returns early without m_146870_, so the spit is not ended by its own
        // shooter.
        if(entity==this.m_37282_()){
            return;
        }
        // spitHit needs both a SpittingRangedMonster owner and a LivingEntity target, but any
        // other non-owner entity still ends the spit.
        if(this.m_37282_() instanceof SpittingRangedMonster monster && entity instanceof LivingEntity livingEntity){
            monster.spitHit(livingEntity);
        }
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result){
        super.m_8060_(result);
        this.m_146870_();
    }
}
