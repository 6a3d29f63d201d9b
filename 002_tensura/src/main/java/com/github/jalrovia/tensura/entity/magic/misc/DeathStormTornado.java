/*
 * An entity for a death-storm tornado: each tick it re-queries an area around itself for entities
 * that pass isTarget, pushes them upward and damages them on every tenth value of f_19797_. It
 * counts life down and removes itself once life drops below zero. When f_19797_ equals 1 on the
 * server, it launches nearby blocks once and sends an effect packet to clients. Only the MP cost
 * and skill survive a save; owner, damage and radius do not.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class DeathStormTornado extends Entity {
    @Nullable
    private Entity owner = null;
    /**
     * Amount passed to dealSplitElementalDamage on each damage pulse.
     */
    private float newDamage = 5;
    /**
     * Sets how far the search box reaches horizontally. It is also truncated to an int as the
     * block-launch amplifier, so 2.7 gives 2.
     */
    private float radius = 2;
    protected double mpCost = 0;
    protected @Nullable ManasSkillInstance skill = null;
    /**
     * Decremented once per tick. Starting at 200, removal happens when it reaches -1, after 201
     * ticks.
     */
    public int life = 200;

    public DeathStormTornado(Level worldIn) {
        super(TensuraEntityTypes.DEATH_STORM_TORNADO.get(), worldIn);
    }

    public DeathStormTornado(Level worldIn, Entity owner) {
        super(TensuraEntityTypes.DEATH_STORM_TORNADO.get(), worldIn);
        this.setOwner(owner);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Life, owner, damage and radius are not written, so a reloaded tornado falls back to 5
     * damage, radius 2, life 200 and no owner.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128347_("MPCost", this.getMpCost());
        if (this.skill != null) compound.m_128365_("skill", this.skill.toNBT());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        this.setMpCost(compound.m_128459_("MPCost"));
        // The skill is restored only when the key holds a compound tag; otherwise the current
        // value is kept.
        if (compound.m_128441_("skill") && compound.m_128423_("skill") instanceof CompoundTag tag) {
            this.skill = ManasSkillInstance.fromNBT(tag);
        }
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.WEATHER;
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * Every source counts as ignored unless its f_19328_ flag is set.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        return !source.f_19328_;
    }

    /**
     * Excludes the tornado itself, its owner, anything the owner's m_7307_ accepts, and players
     * for whom m_7500_ or m_5833_ holds. All other entities count only if m_6084_ is true.
     */
    private boolean isTarget(Entity target) {
        if (target == this) return false;
        if (target == this.getOwner()) return false;
        if (this.owner != null && this.owner.m_7307_(target)) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        return target.m_6084_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_() && this.life % 20 == 0) {
            this.f_19853_.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000.0F, 0.8F + this.f_19796_.m_188501_() * 0.2F, false);
        }

        // Column reaching from the tornado up into the sky
        AABB damageRange = this.m_20191_().m_82377_(this.radius, 30, this.radius).m_82363_(0.0D, 50.0D, 0.0D);

        List<Entity> targets = this.f_19853_.m_6249_(this, damageRange, this::isTarget);
        if (!targets.isEmpty()) {
            for (Entity target : targets) {
                // Adds 0.1 upward each tick that the target stays inside the box, so the lift
                // builds up over successive ticks.
                target.m_20256_(target.m_20184_().m_82520_(0, 0.1, 0));
                target.f_19864_ = true;
                target.f_19812_ = true;
                // Damage lands every tenth value of f_19797_, while the push above applies on
                // every tick.
                if (this.f_19797_ % 10 == 0) {
                    // Without an owner, a fixed source is used, so the damage is not attributed to
                    // any entity.
                    DamageSource source = this.getOwner() == null ? TensuraDamageSources.DEATH_TORNADO : TensuraDamageSources.deathTornado(this.getOwner());
                    // The source carries the MP cost and skill; 0.9 is the split ratio handed to
                    // the helper.
                    DamageSourceHelper.dealSplitElementalDamage(target, DamageSourceHelper.addSkillAndCost(source, this.getMpCost(), this.getSkill()), 0.9F, this.getNewDamage());
                }
            }
        }

        --this.life;
        if (this.life < 0) this.m_146870_();

        // Everything below runs only on the server, since it sends packets to tracking clients.
        if (this.f_19853_.m_5776_()) {
            return;
        }

        // Runs once; launching blocks on every tick would repeat the effect.
        if (this.f_19797_ == 1) {
            this.launchBlocks((int) this.radius);
            TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> this), new RequestFxSpawningPacket(new ResourceLocation("tensura:death_tornado"), this.m_19879_(), 0, 0, 0, false));
        }
    }

    protected void launchBlocks(int amplifier) {
        Level level = this.m_9236_();
        if (!TensuraGameRules.canSkillGrief(level)) return;
        // The amplifier drives each argument: 2 gives 3, 1, 0.333 and 0.222.
        SkillHelper.launchBlock(this, this.m_20182_(), amplifier + 1, 1, (float) amplifier / 6, (float) amplifier / 9, (state) -> {
            // A block qualifies only when the roll in 0..2 equals 1 (about one in three) and it
            // carries SKILL_BREAK_EASY; the position filter accepts every position.
            if (this.f_19796_.m_188503_(3) != 1) return false;
            return state.m_204336_(TensuraTags.Blocks.SKILL_BREAK_EASY);
        }, (pos) -> true, this.getSkill());
    }

    public @Nullable Entity getOwner() {
        return this.owner;
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    public float getNewDamage() {
        return this.newDamage;
    }

    public void setNewDamage(float newDamage) {
        this.newDamage = newDamage;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public double getMpCost() {
        return mpCost;
    }

    public void setMpCost(double mpCost) {
        this.mpCost = mpCost;
    }

    /**
     * Returns null when no skill was set or loaded.
     */
    public ManasSkillInstance getSkill() {
        return skill;
    }

    public void setSkill(ManasSkillInstance skill) {
        this.skill = skill;
    }

}
