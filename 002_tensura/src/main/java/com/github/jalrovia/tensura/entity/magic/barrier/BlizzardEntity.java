/*
 * Runs a frost barrier that stays on its owner and freezes water around it. Each m_8119_ call
 * re-anchors it on the owner and removes it with m_146870_ when another BlizzardEntity of the same
 * owner overlaps the owner or the owner fails m_6084_. On the server it sends a blizzard effect
 * packet whenever f_19797_ is a multiple of 5. Every 10, when skill griefing is allowed, it turns
 * some water blocks within getRadius into Blocks.f_50449_ between Forge SkillGriefEvent Pre and
 * Post posts. hitTarget collects nearby living entities and passes those accepted by m_5603_ to
 * applyEffect, which damages them and adds stacking CHILL.
 */
package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;

public class BlizzardEntity extends BarrierEntity {
    public BlizzardEntity(Level world, LivingEntity owner) {
        this((EntityType) TensuraEntityTypes.BLIZZARD.get(), world);
        this.m_5602_(owner);
        this.f_19811_ = false;
    }

    public BlizzardEntity(EntityType<? extends BlizzardEntity> entityType, Level world) {
        super(entityType, world);
    }

    public boolean canWalkThrough() {
        return true;
    }

    public boolean blockBuilding() {
        return false;
    }

    public boolean isMultipartEntity() {
        return false;
    }

    public boolean m_6469_(DamageSource damageSource, float v) {
        return false;
    }

    public void m_8119_() {
        super.m_8119_();
        Entity owner = this.m_37282_();
        if (owner != null) {
            // The barrier takes the owner's x and z, with y raised by half of the owner's
            // m_20206_, so it stays centred on the owner.
            this.m_6034_(owner.m_20185_(), owner.m_20186_() + owner.m_20206_() / 2.0F, owner.m_20189_());
            // Only other blizzards with this same owner that intersect the owner's m_20191_ box
            // count; excluding this entity keeps a lone blizzard from finding itself.
            List<BlizzardEntity> list = this.m_9236_().m_6443_(BlizzardEntity.class, owner.m_20191_(), (otherEntity) -> {
                return otherEntity.m_37282_() == owner && otherEntity != this;
            });
            // With no owner, neither removal check runs.
            if (!list.isEmpty() || !owner.m_6084_()) {
                this.m_146870_();
            }
        }

        // Packets and block changes happen only when m_5776_ is false.
        if (!this.f_19853_.m_5776_()) {
            if (this.f_19797_ % 5 == 0) {
                // The effect request goes to everyone tracking this entity and to the entity
                // itself.
                TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                    return this;
                }), new RequestFxSpawningPacket(new ResourceLocation("tensura:blizzard"), this.m_19879_(), 0.0D, 0.0D, 0.0D, true));
            }

            if (this.f_19797_ % 10 == 0 && TensuraGameRules.canSkillGrief(this.f_19853_)) {
                // Returns from the whole call when the area within 5 blocks is not loaded, so the
                // scan below stays inside loaded chunks.
                if (!this.f_19853_.isAreaLoaded(this.m_20183_(), 5)) return;
                BlockPos.m_121921_((new AABB(this.m_20183_())).m_82400_((double)this.getRadius())).forEach((pos) -> {
                    // Trims the cube from m_82400_ to a sphere by comparing against radius
                    // squared: with radius 3, a block offset by (2,2,1) scores 9 and is kept,
                    // while (2,2,2) scores 12 and is skipped.
                    if (this.m_20275_((double)pos.m_123341_(), (double)pos.m_123342_(), (double)pos.m_123343_()) <= (double)(this.getRadius() * this.getRadius())) {
                        if (this.f_19853_.m_8055_(pos).m_60713_(Blocks.f_49990_)) {
                            if (this.f_19853_.m_6425_(pos).m_76170_()) {
                                // The block above must not also be Blocks.f_49990_.
                                if (!this.f_19853_.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_)) {
                                    // Passes only when the random float is at most 0.2, so about
                                    // one eligible block in five changes per pass.
                                    if (!(this.f_19796_.m_188501_() > 0.2F)) {
                                        SkillGriefEvent.Pre preEvent = new SkillGriefEvent.Pre(owner, this.getSkill(), pos);
                                        // A cancelled Pre event skips both the block change and
                                        // the Post event.
                                        if (!MinecraftForge.EVENT_BUS.post(preEvent)) {
                                            this.f_19853_.m_46597_(pos, Blocks.f_50449_.m_49966_());
                                            // The delay given to m_186460_ is drawn from 200 to
                                            // 400.
                                            this.f_19853_.m_186460_(pos, Blocks.f_50449_, Mth.m_216271_(this.f_19796_, 200, 400));
                                            MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(owner, this.getSkill(), pos));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

    }



    protected void hitTarget() {
        // The box spans getRadius on every side and reaches getHeight higher above the entity than
        // below it.
        AABB boundingBox = new AABB(this.m_20185_() - (double)this.getRadius(), this.m_20186_() - (double)this.getRadius(), this.m_20189_() - (double)this.getRadius(), this.m_20185_() + (double)this.getRadius(), this.m_20186_() + (double)this.getRadius() + (double)this.getHeight(), this.m_20189_() + (double)this.getRadius());
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, boundingBox);
        Iterator iterator = targets.iterator();

        while(iterator.hasNext()) {
            LivingEntity target = (LivingEntity)iterator.next();
            if (this.m_5603_(target)) {
                this.applyEffect(target);
            }
        }

    }

    public void applyEffect(LivingEntity target) {
        Entity owner = this.m_37282_();
        // Skips the owner and anything m_7307_ reports as allied with it; with no owner, every
        // target is attacked.
        if ((owner == null || !target.m_7307_(owner)) && target != owner) {
            // The fourth argument scales with MP cost: a getMpCost of 50 gives 5.0.
            DamageSource source = TensuraDamageSources.indirectElementalAttack("tensura.water_attack", this, this.m_37282_(), (double)this.getMpCost() / 10.0, this.getSkill(), true);
            // CHILL is added only when the hit lands and f_19797_ is a multiple of 400.
            if (target.m_6469_(source, (float)this.getDamage()) && this.f_19797_ % 400 == 0) {
                int chill = 0;
                MobEffectInstance chillEffect = target.m_21124_(TensuraMobEffects.CHILL.get());
                if (chillEffect != null) {
                    // Stacks by one level: an existing CHILL at amplifier 1 makes the new one 2,
                    // and with no CHILL it starts at 0.
                    chill = chillEffect.m_19564_() + 1;
                }

                SkillHelper.checkThenAddEffectSource(target, owner, new MobEffectInstance(TensuraMobEffects.CHILL.get(), 420, chill, false, false, false));
            }

        }
    }
}
