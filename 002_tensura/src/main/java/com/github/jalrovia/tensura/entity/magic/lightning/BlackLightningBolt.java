/*
 * BlackLightningBolt is a TenuraLightningBolt that uses BLACK_FIRE as its fire block and
 * black-lightning damage. On the server, each tick sends a black_strike effect request to entities
 * tracking it. On the tick when f_20860_ equals 1, it also sends getAdditionalVisual()
 * light_strike requests at random x and z offsets. Its area damage hits entities within an
 * electric radius, enlarged by half when m_20072_ is true, and splits elemental damage through
 * DamageSourceHelper. If TensuraGameRules.canSkillGrief allows it, the bolt then calls
 * placeFireAndMeltGlass.
 */
package com.github.jalrovia.tensura.entity.magic.lightning;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public class BlackLightningBolt extends TenuraLightningBolt {
    public BlackLightningBolt(Level pLevel) {
        super(TensuraEntityTypes.BLACK_LIGHTNING_BOLT.get(), pLevel);
    }

    public BlackLightningBolt(Level pLevel, Entity owner) {
        super(TensuraEntityTypes.BLACK_LIGHTNING_BOLT.get(), pLevel, owner);
    }

    /**
     * Returns the default state of the BLACK_FIRE block as this bolt's fire block.
     */
    protected BlockState getFireBlock() {
        return ((Block) TensuraBlocks.BLACK_FIRE.get()).m_49966_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Packets are sent only when m_5776_ is false, after the superclass tick has run.
        if (f_19853_.m_5776_()) return;
        TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> this),
                new RequestFxSpawningPacket(new ResourceLocation("tensura:black_strike"), m_19879_(), 0, -1, 0, true));

        // The extra light strikes are requested on a single tick, when f_20860_ is 1, not every
        // tick.
        if (this.f_20860_ != 1) return;
        for (int i = 0; i < getAdditionalVisual(); i++) {
            // A random float r becomes 2r - 1, so r = 0.25 gives an offset of -0.5.
            double xOffsets = f_19796_.m_188501_() * 2.0F - 1.0F;
            double zOffsets = f_19796_.m_188501_() * 2.0F - 1.0F;
            TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> this),
                    new RequestFxSpawningPacket(new ResourceLocation("tensura:light_strike"), m_19879_(), xOffsets, -1, zOffsets, true));
        }
    }

    @Override
    protected void doAoEDamage() {
        // A radius of 4 becomes 6 when m_20072_ is true.
        float electricRadius = this.m_20072_() ? this.getRadius() * 1.5F : this.getRadius();
        // Inflating the box by the electric radius pre-filters candidates; the lambda then keeps
        // only those passing canHit whose m_20270_ distance is below that radius.
        List<Entity> list = this.f_19853_.m_6249_(this, this.m_20191_().m_82400_(electricRadius), (candidate) -> {
            return this.canHit(candidate) && candidate.m_20270_(this) < electricRadius;
        });
        // The source is built once, before the loop, and reused for every hit entity; a null owner
        // uses the shared BLACK_LIGHTNING source.
        DamageSource lightning = this.getOwner() == null ? TensuraDamageSources.BLACK_LIGHTNING: TensuraDamageSources.blackLightning(this.getOwner());
        for (Entity entity : list) {
            TensuraParticleHelper.addServerParticlesAroundSelf(entity, TensuraParticles.BLACK_LIGHTNING_SPARK.get(), 1.0D);
            DamageSourceHelper.dealSplitElementalDamage(entity, DamageSourceHelper.addSkillAndCost(lightning, getMpCost(), getSkill()),
                    0.9F, getTensuraDamage());

            // m_8038_ takes a ServerLevel, so it is called only when the level is one.
            if (this.f_19853_ instanceof ServerLevel level) {
                entity.m_8038_(level, this);
            }
        }

        // The radius is cast to int, so 2.7 passes 2.
        if (TensuraGameRules.canSkillGrief(this.f_19853_)) this.placeFireAndMeltGlass(this.m_20182_(), (int) this.getRadius());
    }
}
