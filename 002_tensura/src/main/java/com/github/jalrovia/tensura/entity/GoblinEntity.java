/*
 * Defines a player-like goblin with two synced values, a skin id and a hobgoblin flag, registered
 * with defaults, saved and restored under their own keys, and read through getters and setters.
 * getSkin and setSkin convert between the raw id and GoblinVariant.Skin, keeping only the low 8
 * bits. Spawn setup rolls a random skin, and evolve sets the hobgoblin flag.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.subclass.IRanking;
import com.github.jalrovia.tensura.entity.human.PlayerLikeEntity;
import com.github.jalrovia.tensura.entity.variant.GoblinVariant;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;

/**
 * A goblin of the forest villages. Its skin tone is its skin variant; a named goblin evolves into
 * a hobgoblin and grows.
 */
public class GoblinEntity extends PlayerLikeEntity implements IRanking {
    /**
     * Raw skin id; getSkin and setSkin mask it to 0..255.
     */
    private static final EntityDataAccessor<Integer> SKIN = SynchedEntityData.m_135353_(GoblinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Hobgoblin flag, false by default and set by evolve.
     */
    private static final EntityDataAccessor<Boolean> HOBGOBLIN = SynchedEntityData.m_135353_(GoblinEntity.class, EntityDataSerializers.f_135035_);

    public GoblinEntity(EntityType<? extends GoblinEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base attributes, including Forge's swim-speed attribute at 1.5.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 1.5)
                .m_22265_();
    }

    /**
     * Defaults: skin 0 and not a hobgoblin.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN, 0);
        this.f_19804_.m_135372_(HOBGOBLIN, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Skin", this.getSkinId());
        compound.m_128379_("Hobgoblin", this.isHobgoblin());
    }

    /**
     * A missing key reads back as 0 or false, giving skin id 0 and a plain goblin.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setSkinId(compound.m_128451_("Skin"));
        this.setHobgoblin(compound.m_128471_("Hobgoblin"));
    }

    public int getSkinId() {
        return this.f_19804_.m_135370_(SKIN);
    }

    public void setSkinId(int value) {
        this.f_19804_.m_135381_(SKIN, value);
    }

    public boolean isHobgoblin() {
        return this.f_19804_.m_135370_(HOBGOBLIN);
    }

    public void setHobgoblin(boolean value) {
        this.f_19804_.m_135381_(HOBGOBLIN, value);
    }

    public GoblinVariant.Skin getSkin() {
        // Masks to the low 8 bits before the lookup: a raw 258 looks up id 2.
        return GoblinVariant.Skin.byId(this.getSkinId() & 255);
    }

    public void setSkin(GoblinVariant.Skin skin) {
        // Stores the skin's id masked the same way, so it round-trips through getSkin for ids 0 to
        // 255.
        this.setSkinId(skin.getId() & 255);
    }

    /**
     * Naming turns a goblin into a hobgoblin.
     */
    public void evolve() {
        // Only flips the synced flag; calling it again changes nothing, and nothing here changes
        // size or attributes.
        this.setHobgoblin(true);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Picks an index uniformly from 0 to the number of skins minus one (with 4 skins, one of
        // 0..3) and maps it back through byId, before the parent's spawn setup runs.
        this.setSkin(GoblinVariant.Skin.byId(this.f_19796_.m_188503_(GoblinVariant.Skin.values().length)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }
}
