// Stand-in for net.minecraft.world.entity.TamableAnimal: an animal with an owner (UUID), tame/sitting flags (kept in the synched
// byte f_21798_: bit 1 sitting pose, bit 4 tame) and an ordered-to-sit flag. The owner is looked up among the level's entities.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    protected static final EntityDataAccessor<Byte> f_21798_ = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.BYTE);

    /**
     * This is a plain field here, so it is not synched to clients as the game's owner data is.
     */
    @Nullable private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.define(f_21798_, (byte) 0);
    }

    private boolean flag(int bit) { return (this.f_19804_.get(f_21798_) & bit) != 0; }

    private void setFlag(int bit, boolean on) {
        byte b = this.f_19804_.get(f_21798_);
        this.f_19804_.set(f_21798_, (byte) (on ? b | bit : b & ~bit));
    }

    public boolean isTame() { return m_21824_(); }
    public boolean m_21824_() { return flag(4); }
    public void setTame(boolean tame) { m_7105_(tame); }
    /**
     * This only flips the bit; the game's setTame also reassesses the tame goals.
     */
    public void m_7105_(boolean tame) { setFlag(4, tame); }
    /** 001's form; applying side effects (attribute changes) is the second argument. */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { setTame(tame); }

    public boolean m_21825_() { return flag(1); }
    public void setInSittingPose(boolean sitting) { m_21837_(sitting); }
    public void m_21837_(boolean sitting) { setFlag(1, sitting); }
    @Override public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean v) { this.orderedToSit = v; }

    @Override @Nullable public UUID m_21805_() { return ownerUUID; }
    public void setOwnerUUID(@Nullable UUID id) { m_21816_(id); }
    public void m_21816_(@Nullable UUID id) { this.ownerUUID = id; }

    /** Makes player the owner. */
    public void tame(Player player) { m_21828_(player); }
    /**
     * Unlike the game, this fires no taming stat or advancement trigger.
     */
    public void m_21828_(Player player) {
        setTame(true);
        setOwnerUUID(player.getUUID());
    }

    @Override @Nullable public LivingEntity getOwner() { return m_21826_(); }
    @Nullable public LivingEntity m_21826_() { return OwnableEntity.super.getOwner(); }

    /** Whether this pet should attack target for its owner. */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }

    public boolean isOwnedBy(LivingEntity entity) { return m_21830_(entity); }
    /**
     * This matches by UUID, so an owner absent from the level still counts; the game compares the
     * entity against getOwner().
     */
    public boolean m_21830_(LivingEntity entity) { return entity.getUUID().equals(m_21805_()); }

    @Override
    public boolean m_7307_(Entity other) {
        if (isTame()) {
            LivingEntity owner = getOwner();
            if (other == owner) return true;
            if (owner != null) return owner.isAlliedTo(other);
        }
        return super.m_7307_(other);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.hasUUID("Owner")) {
            setOwnerUUID(tag.getUUID("Owner"));
            setTame(true);
        } else {
            setOwnerUUID(null);
        }
        orderedToSit = tag.getBoolean("Sitting");
        setInSittingPose(orderedToSit);
    }
}
