/*
 * Adds to the shared horse base a synced countdown of rainbow horn ticks, held as one integer
 * entry. m_8097_ registers the entry, the save and load methods copy it under RainbowHornTicks,
 * and the tick lowers it toward zero. The getter and setter are the only paths to the value, and
 * the spawn rule defers to the shared grass rule.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * A unicorn: a horse with a healing horn that can be tamed, ridden and armoured like one. While
 * its rainbow horn ticks run, its horn shines in all colours.
 */
public class UnicornEntity extends TensuraHorseEntity {
    /**
     * Synced so that both sides read the same remaining count; m_8097_ registers it with 0, which
     * means no effect.
     */
    private static final EntityDataAccessor<Integer> RAINBOW_HORN_TICKS = SynchedEntityData.m_135353_(UnicornEntity.class, EntityDataSerializers.f_135028_);

    public UnicornEntity(EntityType<? extends UnicornEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Also sets f_22288_, which none of the other chains shown here sets.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22288_, 0.8)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    protected void m_8097_() {
        // super runs first so the parent's entries are registered before this one, which starts at
        // 0.
        super.m_8097_();
        this.f_19804_.m_135372_(RAINBOW_HORN_TICKS, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saving the count lets an effect in progress continue after a reload.
        compound.m_128405_("RainbowHornTicks", this.getRainbowHornTicks());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Loads through the setter, so the synced entry is updated, not just a local copy.
        this.setRainbowHornTicks(compound.m_128451_("RainbowHornTicks"));
    }

    public int getRainbowHornTicks() {
        return this.f_19804_.m_135370_(RAINBOW_HORN_TICKS);
    }

    public void setRainbowHornTicks(int value) {
        this.f_19804_.m_135381_(RAINBOW_HORN_TICKS, value);
    }

    /**
     * Grazes on grass like the other grassland animals.
     */
    public static boolean checkUnicornSpawnRules(EntityType<UnicornEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Called through TensuraTamableEntity by name even though this class extends
        // TensuraHorseEntity; all five arguments pass through unchanged.
        return TensuraTamableEntity.checkGrassMobSpawnRules(type, level, reason, pos, random);
    }

    public void m_8119_() {
        super.m_8119_();
        // Lowers the count by one per tick while it is positive and f_46443_ is false. For
        // example, 40 reaches 0 after 40 such ticks and then stays there, so this step never makes
        // it negative.
        if (!this.f_19853_.f_46443_ && this.getRainbowHornTicks() > 0) this.setRainbowHornTicks(this.getRainbowHornTicks() - 1);
    }
}
