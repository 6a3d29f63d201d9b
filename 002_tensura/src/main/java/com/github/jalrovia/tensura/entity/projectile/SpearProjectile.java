/*
 * Implements a thrown spear as an arrow-like projectile whose damage, piercing, loyalty return and
 * speed factor all come from the item stack it carries in synced entity data. The constructor that
 * takes a shooter stores that stack. setSourceItem also derives the synced loyalty level from the
 * stack, so the two stay in step unless a saved "Loyalty" value overrides it on load. Entity hits
 * in m_5790_ count pierced targets until finishPiercing is set; after that, m_6351_ stops finding
 * entities and m_8119_ may steer a loyal spear back toward its owner. Despawn counting is skipped
 * for loyal spears that can be picked up.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.item.templates.custom.SimpleSpearItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SpearProjectile extends AbstractArrow {
    /**
     * Both accessors are registered once in the static block and get their defaults in m_8097_, so
     * the getters below always have a value.
     */
    protected static final EntityDataAccessor<Integer> LOYALTY_LEVEL;
    private static final EntityDataAccessor<ItemStack> SOURCE_ITEM;

    static {
        LOYALTY_LEVEL = SynchedEntityData.m_135353_(SpearProjectile.class, EntityDataSerializers.f_135028_);
        SOURCE_ITEM = SynchedEntityData.m_135353_(SpearProjectile.class, EntityDataSerializers.f_135033_);
    }

    /**
     * Set once the pierce limit is reached or once f_36704_ exceeds 4. It blocks further entity
     * hits, lets the loyalty return begin, and is saved as "DealtDamage".
     */
    private boolean finishPiercing;
    /**
     * Number of entity hits so far; it is not saved, so it restarts at zero after a reload.
     */
    private int piercingEntity = 0;
    /**
     * Counts return updates in m_8119_; the return sound plays only while this is still zero, so
     * only on the first one.
     */
    public int clientSideReturnKunaiTickCount;

    public SpearProjectile(EntityType<? extends SpearProjectile> type, Level level) {
        super(type, level);
    }

    public SpearProjectile(Level worldIn, LivingEntity shooter, ItemStack pStack, boolean right) {
        super((EntityType) TensuraEntityTypes.SPEAR.get(), shooter, worldIn);
        this.setSourceItem(pStack.m_41777_());
        // The spawn point sits half the shooter's width to one side. rot is f_20885_ plus 60
        // degrees for the right side or minus 60 for the left, converted to radians for sin and
        // cos. With a width of 0.6 the offset is 0.3 blocks, and the height is 0.2 below m_20188_.
        float rot = shooter.f_20885_ + (right ? 60 : -60);
        this.m_6034_(shooter.m_20185_() - (shooter.m_20205_() * 0.5) * Mth.m_14031_(rot * 0.017453292F), shooter.m_20188_() - 0.20000000298023224, shooter.m_20189_() + (shooter.m_20205_() * 0.5) * Mth.m_14089_(rot * 0.017453292F));
    }

    public SpearProjectile(Level pLevel, double pX, double pY, double pZ) {
        super((EntityType) TensuraEntityTypes.SPEAR.get(), pX, pY, pZ, pLevel);
    }

    public ItemStack m_7941_() {
        return this.getSourceItem();
    }

    @Nullable
    protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
        // Once finishPiercing is set, no entity hit is returned, so a spent spear passes through
        // further entities.
        return this.finishPiercing ? null : super.m_6351_(pStartVec, pEndVec);
    }

    /**
     * A return owner must exist and pass m_6084_, and a ServerPlayer must also have m_5833_ false.
     */
    private boolean isAcceptableReturnOwner() {
        Entity entity = this.m_37282_();
        if (entity == null) {
            return false;
        } else if (!entity.m_6084_()) {
            return false;
        } else {
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        }
    }

    public void m_8119_() {
        if (this.f_36704_ > 4) {
            this.finishPiercing = true;
        }

        Entity owner = this.m_37282_();
        int loyalty = this.getLoyaltyLevel();
        // The return only starts for a loyal spear that is spent or passes m_36797_, still has an
        // owner, and itself passes m_6084_.
        if (loyalty > 0 && (this.finishPiercing || this.m_36797_()) && owner != null && this.m_6084_()) {
            if (!this.isAcceptableReturnOwner()) {
                // An owner that cannot take the spear back ends the flight. On the server, if
                // pickup is allowed, the stack is dropped as an item 0.1 up before the entity is
                // discarded.
                if (!this.f_19853_.f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                Vec3 vec3 = owner.m_146892_().m_82546_(this.m_20182_());
                // The height is pulled toward the owner's eye level by 0.015 × loyalty of the
                // vertical gap on each update; with loyalty 3 and a 10 block gap that is 0.45
                // blocks.
                this.m_20343_(this.m_20185_(), this.m_20186_() + vec3.f_82480_ * 0.015 * (double) loyalty, this.m_20189_());
                if (this.f_19853_.f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                double returnSpeed = 0.05 * (double) loyalty;
                // Velocity loses 5% and gains 0.05 × loyalty toward the owner, so loyalty 3 adds
                // 0.15 per update. This runs before super.m_8119_ so that the parent's movement
                // uses the steered velocity.
                this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(vec3.m_82541_().m_82490_(returnSpeed)));
                if (this.clientSideReturnKunaiTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnKunaiTickCount;
            }
        }

        super.m_8119_();
    }

    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        // Hits do nothing at all unless the carried item is a SimpleSpearItem.
        if (this.getSourceItem().m_41720_() instanceof SimpleSpearItem) {
            SimpleSpearItem spear = (SimpleSpearItem) this.getSourceItem().m_41720_();
            // Base damage is m_36789_() plus spear.m_43314_().m_6631_() plus 2; for example 2.0 +
            // 4.0 + 2 = 8. The enchantment bonus against a living target's m_6336_ is then added.
            float projectileDamage = (float) (this.m_36789_() + spear.m_43314_().m_6631_() + 2.0);
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity) entity;
                projectileDamage += EnchantmentHelper.m_44833_(this.getSourceItem(), livingentity.m_6336_());
            }

            Entity ownerEntity = this.m_37282_();
            // With no owner, the spear itself is used as the attacker.
            DamageSource damagesource = TensuraDamageSources.spear(this, (Entity) Objects.requireNonNullElse(ownerEntity, this));
            if (entity.m_6469_(damagesource, projectileDamage)) {
                // For an entity of type EntityType.f_20566_ the method returns here, which skips
                // the enchantment effects and the pierce counter.
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }

                if (entity instanceof LivingEntity) {
                    LivingEntity livingEntity = (LivingEntity) entity;
                    if (ownerEntity instanceof LivingEntity) {
                        LivingEntity owner = (LivingEntity) ownerEntity;
                        EnchantmentHelper.m_44823_(livingEntity, ownerEntity);
                        EnchantmentHelper.m_44896_(owner, livingEntity);
                        EngravingEnchantment.doAdditionalAttack(this.getSourceItem(), owner, entity, projectileDamage);
                        // Sets the target on fire for 3 × the source stack's Enchantments.f_44981_
                        // level; level 0 gives 0.
                        pResult.m_82443_().m_20254_(3 * this.getSourceItem().getEnchantmentLevel(Enchantments.f_44981_));
                    }

                    this.m_7761_(livingEntity);
                }
            }

            ++this.piercingEntity;
            // The limit is 1 + the Enchantments.f_44961_ level, so level 2 ends piercing on the
            // third counted hit. Velocity is then reversed and scaled to 1% horizontally and 10%
            // vertically.
            if (this.piercingEntity >= 1 + this.getSourceItem().getEnchantmentLevel(Enchantments.f_44961_)) {
                this.finishPiercing = true;
                this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
                float soundVolume = 1.0F;
                this.m_5496_(SoundEvents.f_12514_, soundVolume, 1.0F);
            }
        }
    }

    protected boolean m_142470_(Player pPlayer) {
        // Besides the parent rule, a spear passing m_36797_ can be taken by a player who passes
        // m_150171_, if the inventory accepts its stack.
        return super.m_142470_(pPlayer) || this.m_36797_() && this.m_150171_(pPlayer) && pPlayer.m_150109_().m_36054_(this.m_7941_());
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    public void m_6123_(Player pEntity) {
        // Only a player passing m_150171_ reaches the parent pickup logic, unless the spear has no
        // owner.
        if (this.m_150171_(pEntity) || this.m_37282_() == null) {
            super.m_6123_(pEntity);
        }

    }

    public ItemStack getSourceItem() {
        return this.f_19804_.m_135370_(SOURCE_ITEM);
    }

    public void setSourceItem(ItemStack pStack) {
        this.f_19804_.m_135381_(SOURCE_ITEM, pStack);
        this.setLoyaltyLevel(EnchantmentHelper.m_44928_(pStack));
    }

    public int getLoyaltyLevel() {
        return this.f_19804_.m_135370_(LOYALTY_LEVEL);
    }

    public void setLoyaltyLevel(int level) {
        this.f_19804_.m_135381_(LOYALTY_LEVEL, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(LOYALTY_LEVEL, 0);
        // Until setSourceItem is called, the spear carries a default diamond spear stack with
        // loyalty 0.
        this.f_19804_.m_135372_(SOURCE_ITEM, ((Item) TensuraToolItems.DIAMOND_SPEAR.get()).m_7968_());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The item is read only when "Source Item" holds a compound (tag type 10); otherwise the
        // current stack stays.
        if (pCompound.m_128425_("Source Item", 10)) {
            this.setSourceItem(ItemStack.m_41712_(pCompound.m_128469_("Source Item")));
        }

        // Runs after setSourceItem, so the saved loyalty overrides the level derived from the
        // item; a missing key yields 0.
        this.setLoyaltyLevel(pCompound.m_128451_("Loyalty"));
        this.finishPiercing = pCompound.m_128471_("DealtDamage");
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("DealtDamage", this.finishPiercing);
        pCompound.m_128365_("Source Item", this.getSourceItem().m_41739_(new CompoundTag()));
        pCompound.m_128405_("Loyalty", this.getLoyaltyLevel());
    }

    public void m_6901_() {
        int loyalty = this.getLoyaltyLevel();
        // The despawn counter advances only when pickup is not allowed or the spear has no
        // loyalty. A loyal spear that can be picked up is never discarded through this path.
        if (this.f_36705_ != Pickup.ALLOWED || loyalty <= 0) {
            ++this.f_36697_;
            if (this.f_36697_ >= TensuraConfig.INSTANCE.entitiesConfig.spearDespawn.get()) {
                this.m_146870_();
            }
        }

    }

    protected float m_6882_() {
        // Grows with the Enchantments.f_44956_ level: 0.79 at level 0 and 0.91 at level 3.
        return 0.79F + (float) this.getSourceItem().getEnchantmentLevel(Enchantments.f_44956_) * 0.04F;
    }
}
