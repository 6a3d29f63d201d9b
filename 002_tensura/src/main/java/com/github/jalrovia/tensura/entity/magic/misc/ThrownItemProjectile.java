/*
 * Flies a copy of an item stack as an arrow-style projectile, and on impact does something that
 * depends on the item. It can deal damage with enchantment bonuses, apply potion or web effects,
 * set fire, empty a liquid container, or explode. Each tick it may first steer toward the position
 * and entity that ThrowerSkill reports for a player owner. When its synced loyalty level is
 * positive, it flies back toward the owner once piercing ends. Block-changing outcomes are gated
 * by TensuraGameRules.canSkillGrief and by a SkillGriefEvent.Pre/Post pair on the Forge bus. The
 * source item and loyalty are synced entity data, while piercing state and weapon damage are kept
 * in NBT.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.common.ThoughtCommunicationSkill;
import com.github.jalrovia.tensura.ability.skill.unique.ThrowerSkill;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.entity.human.ShinjiTanimuraEntity;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.item.custom.KunaiItem;
import com.github.jalrovia.tensura.item.custom.OrbOfDominationItem;
import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DispensibleContainerItem;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class ThrownItemProjectile extends AbstractArrow {
    /**
     * Synced stack whose item decides every impact behaviour; m_8097_ starts it as the kunai's
     * m_7968_ stack.
     */
    private static final EntityDataAccessor<ItemStack> SOURCE_ITEM = SynchedEntityData.m_135353_(ThrownItemProjectile.class, EntityDataSerializers.f_135033_);
    /**
     * Synced, so the return-flight branch in m_8119_ runs with the same level on both client and
     * server.
     */
    protected static final EntityDataAccessor<Integer> LOYALTY_LEVEL = SynchedEntityData.m_135353_(ThrownItemProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Added to every hit's damage; it is set only by the shooter constructor and is not written by
     * m_7380_, so other instances start at 0.
     */
    private float baseDamage;
    /**
     * Once true, m_6351_ finds no entities, homing stops and a loyal projectile starts returning;
     * it is saved under the key "DealtDamage".
     */
    private boolean finishPiercing;
    /**
     * Counts hitEntity calls in this flight, rejected hits included, and is compared with the
     * stack's f_44961_ enchantment level.
     */
    private int piercingEntity = 0;
    /**
     * Overrides the item's looked-up base damage in hitEntity only when greater than 1.
     */
    private float weaponDamage;
    /**
     * The return sound plays only while this is 0, so once per return flight.
     */
    public int clientSideReturnKunaiTickCount;

    public ThrownItemProjectile(EntityType<? extends ThrownItemProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Spawns beside the shooter, 60 degrees to the right or left of f_20885_, at half the
     * shooter's width and 0.2 below m_20188_.
     */
    public ThrownItemProjectile(Level worldIn, LivingEntity shooter, ItemStack pStack, boolean right, float baseDamage) {
        super(TensuraEntityTypes.THROWN_ITEM.get(), shooter, worldIn);
        this.setSourceItem(pStack.m_41777_());
        this.baseDamage = baseDamage;
        // Worked example: f_20885_ 90 with right true gives rot 150, and 0.017453292 turns degrees
        // into radians. sin is 0.5 and cos is about -0.866, so x shifts by -0.25×width and z by
        // -0.433×width.
        float rot = shooter.f_20885_ + (right ? 60 : -60);
        this.m_6034_(shooter.m_20185_() - shooter.m_20205_() * 0.5 * Mth.m_14031_(rot * 0.017453292F),
                shooter.m_20188_() - 0.20000000298023224,
                shooter.m_20189_() + shooter.m_20205_() * 0.5 * Mth.m_14089_(rot * 0.017453292F));
    }

    public ItemStack m_7941_() {
        return this.getSourceItem();
    }

    @Nullable
    protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
        // After piercing ends, no entity is returned as hit, so a returning projectile passes
        // through mobs instead of damaging them again.
        return this.finishPiercing ? null : super.m_6351_(pStartVec, pEndVec);
    }

    /**
     * The owner must exist and pass m_6084_, and if it is a ServerPlayer it must also fail
     * m_5833_; otherwise the return is abandoned.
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

    /**
     * Order matters: homing and the return pull change velocity before super.m_8119_ moves the
     * entity with it.
     */
    public void m_8119_() {
        if (m_37282_() instanceof Player owner) {
            BlockPos pos = ThrowerSkill.getHomingPos(owner);
            if (pos != null && !this.finishPiercing && this.m_6084_()) {
                homing(pos, ThrowerSkill.getHomingEntity(owner));
            }
        }
        // Being stuck for more than 5 of the f_36704_ ticks also ends piercing, which lets a loyal
        // projectile pull itself free and return.
        if (this.f_36704_ > 5) {
            this.finishPiercing = true;
        }

        Entity ownerEntity = this.m_37282_();
        // A source stack matching Items.f_41852_ is treated as loyalty 0, so it never returns.
        int level = this.getSourceItem().m_150930_(Items.f_41852_) ? 0 : this.getLoyaltyLevel();
        if (level > 0 && (this.finishPiercing || this.m_36797_()) && ownerEntity != null && this.m_6084_()) {
            // With an unusable owner, the server drops the pickup stack (only when pickup is
            // ALLOWED) and the entity is removed on both sides.
            if (!this.isAcceptableReturnOwner()) {
                if (!this.f_19853_.f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                Vec3 vec3 = ownerEntity.m_146892_().m_82546_(this.m_20182_());
                // Lifts y by 1.5% of the vertical gap per loyalty level each tick; for example,
                // level 2 with the owner 10 blocks higher adds 0.3.
                this.m_20343_(this.m_20185_(), this.m_20186_() + vec3.f_82480_ * 0.015 * level, this.m_20189_());
                if (this.f_19853_.f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                // Speed is damped to 95% and then 0.05×level is added toward the owner; at level 3
                // that adds 0.15 per tick, so speed settles near 0.15/0.05 = 3 blocks per tick.
                double returnSpeed = 0.05 * level;
                this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(vec3.m_82541_().m_82490_(returnSpeed)));
                if (this.clientSideReturnKunaiTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnKunaiTickCount;
            }
        }

        super.m_8119_();
    }

    /**
     * Lifetime only advances when pickup is not ALLOWED or loyalty is 0 or less; a loyal, pickable
     * projectile never expires here.
     */
    public void m_6901_() {
        int loyaltyLevel = this.getLoyaltyLevel();
        if (this.f_36705_ != Pickup.ALLOWED || loyaltyLevel <= 0) {
            ++this.f_36697_;
            // Removed once the f_36697_ counter reaches the thrownItem limit from TensuraConfig.
            if (this.f_36697_ >= (Integer)TensuraConfig.INSTANCE.entitiesConfig.thrownItem.get()) {
                this.m_146870_();
            }
        }
    }

    /**
     * Blends the current motion with a 0.3-length vector aimed at the block centre raised 0.75. It
     * then moves and sets motion directly, and it hits the given entity once that entity is closer
     * than 0.5.
     */
    private void homing(@Nullable BlockPos pos, @Nullable LivingEntity living) {
        if (pos == null) {
            return;
        }

        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        double motionX = this.m_20184_().f_82479_;
        double motionY = this.m_20184_().f_82480_;
        double motionZ = this.m_20184_().f_82481_;
        // A homing position at 0,0,0 skips the blend, but the projectile still advances by its own
        // motion below.
        if (pos.m_123341_() != 0 || pos.m_123342_() != 0 || pos.m_123343_() != 0) {
            Vec3 targetVector = new Vec3(pos.m_123341_() + 0.5 - posX, pos.m_123342_() + 0.75 - posY, pos.m_123343_() + 0.5 - posZ);
            double length = targetVector.m_82553_();
            // Normalises the aim to length 0.3; the length is measured before scaling so the
            // weight below can use the true distance.
            targetVector = targetVector.m_82490_(0.3 / length);
            double weight = 0.0;
            // Within 3 blocks the pull grows: at distance 1 the weight is 0.6, so motion becomes
            // 0.3×old plus 0.7×aim, and at distance 0 it reaches 0.9.
            if (length <= 3.0) {
                weight = (3.0 - length) * 0.3;
            }

            motionX = (0.9 - weight) * motionX + (0.1 + weight) * targetVector.f_82479_;
            motionY = (0.9 - weight) * motionY + (0.1 + weight) * targetVector.f_82480_;
            motionZ = (0.9 - weight) * motionZ + (0.1 + weight) * targetVector.f_82481_;
        }

        posX += motionX;
        posY += motionY;
        posZ += motionZ;
        this.m_6034_(posX, posY, posZ);
        this.m_20334_(motionX, motionY, motionZ);
        // Proximity hits go through hitEntity directly, so they also count toward piercing even
        // without a collision.
        if (living != null && living.m_20270_(this) < 0.5) {
            this.hitEntity(living);
        }

    }

    /**
     * Empty stacks and stacks tagged "FakeItem" are removed after their first entity hit, whatever
     * the piercing level.
     */
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        this.hitEntity(entity);
        ItemStack source = getSourceItem();
        if (source.m_41619_()) {
            this.m_146870_();
        }

        if (source.m_41783_() != null && source.m_41783_().m_128471_("FakeItem")) {
            this.m_146870_();
        }

    }

    /**
     * Damage is baseDamage, plus weaponDamage (or DamageSourceHelper's value for the item), plus
     * the EnchantmentHelper bonus against the target's m_6336_. Example: base 2 with weaponDamage
     * 0 and a helper value of 6 deals 8 before enchantments.
     */
    public void hitEntity(Entity entity) {
        ItemStack sourceStack = this.getSourceItem();
        Item item = sourceStack.m_41720_();
        float damage = this.baseDamage;
        if (this.weaponDamage > 1.0F) {
            damage += this.weaponDamage;
        } else {
            damage += DamageSourceHelper.getWeaponBaseDamage(item);
        }

        if (entity instanceof LivingEntity livingEntity) {
            damage += EnchantmentHelper.m_44833_(sourceStack, livingEntity.m_6336_());
        }

        Entity ownerEntity = this.m_37282_();
        DamageSource damageSource = DamageSource.m_19361_(this, this.m_37282_());
        // Healing potions and the Orb of Domination deal 0 damage through a source changed by
        // m_181120_; their effects still apply only if m_6469_ reports the hit as accepted.
        if (item instanceof HealingPotionItem || item instanceof OrbOfDominationItem) {
            damageSource = damageSource.m_181120_();
            damage = 0.0F;
        }

        if (entity.m_6469_(damageSource, damage)) {
            // Hits on the EntityType f_20566_ return here, skipping item effects and piercing
            // bookkeeping, so they never end piercing.
            if (entity.m_6095_() == EntityType.f_20566_) {
                return;
            }

            if (entity instanceof LivingEntity target) {
                // Removal does not stop this call: owner-side item hooks, enchantment effects and
                // the piercing count below still run.
                if (this.applySpecialItemEffects(target)) {
                    this.m_146870_();
                }

                if (ownerEntity instanceof LivingEntity owner) {
                    item.m_7579_(sourceStack, target, owner);
                    if (owner instanceof Player player) {
                        item.m_6880_(sourceStack, player, target, InteractionHand.MAIN_HAND);
                    }

                    if (owner instanceof ShinjiTanimuraEntity shinji) {
                        shinji.applyVirus(target);
                    }

                    EnchantmentHelper.m_44823_(target, owner);
                    EnchantmentHelper.m_44896_(owner, target);
                    EngravingEnchantment.doAdditionalAttack(sourceStack, owner, entity, damage);
                    // Burns for 3 units per level of the stack's f_44981_ enchantment; with level
                    // 0 this passes 0.
                    entity.m_20254_(3 * sourceStack.getEnchantmentLevel(Enchantments.f_44981_));
                    if (this.getSourceItem().m_41613_() <= 0) {
                        this.m_146870_();
                    }
                }

                this.m_7761_(target);
            }
        }

        ++this.piercingEntity;
        // Piercing ends on the hit where the count reaches the level, and never later than the
        // first hit for levels 0 or 1. At level 3 it ends on the third hit.
        if (this.piercingEntity >= sourceStack.getEnchantmentLevel(Enchantments.f_44961_)) {
            this.finishPiercing = true;
            // Reverses and slows the motion, scaling x and z by -0.01 and y by -0.1, so the
            // projectile bounces back off the last target.
            this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
            this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
        }

    }

    /**
     * Returns true when the item was used up by its effect and the projectile should be removed.
     * Checks run in order: Items.f_41863_, the two sticky cobwebs, potions, Items.f_42613_, and
     * finally liquid containers.
     */
    protected boolean applySpecialItemEffects(LivingEntity target) {
        ItemStack sourceStack = this.getSourceItem();
        Item item = sourceStack.m_41720_();
        if (item.equals(Items.f_41863_)) {
            // Items.f_41863_ applies WEBBED for 100 ticks, half the 200 given by the sticky
            // cobwebs below.
            target.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.WEBBED.get(), 100));
            return true;
        } else if (!item.equals(TensuraBlocks.Items.STICKY_COBWEB.get()) && !item.equals(TensuraBlocks.Items.STICKY_STEEL_COBWEB.get())) {
            if (item instanceof PotionItem) {
                if (!this.f_19853_.f_46443_) {
                    // Only the server applies potion effects. Instant effects (m_8093_) act once
                    // at their amplifier with scale 1.0, and each other effect is added as a new
                    // instance built from the potion's one.
                    for (MobEffectInstance effectInstance : PotionUtils.m_43547_(sourceStack)) {
                        if (effectInstance.m_19544_().m_8093_()) {
                            effectInstance.m_19544_().m_19461_(this, this.m_37282_(), target, effectInstance.m_19564_(), 1.0);
                        } else {
                            target.m_7292_(new MobEffectInstance(effectInstance));
                        }
                    }
                }

                this.f_19853_.m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12436_, SoundSource.PLAYERS, 1.0F, 1.0F);
                return true;
            } else if (item.equals(Items.f_42613_)) {
                target.m_20254_(5);
                return true;
            } else {
                // Any other item is consumed only if it is a DispensibleContainerItem, with the
                // target's block position used as the spill point.
                return this.spawnEntityItem(sourceStack, this.f_19853_, this.m_20183_(), (BlockHitResult)null, target);
            }
        } else {
            target.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.WEBBED.get(), 200));
            return true;
        }
    }

    /**
     * Returns false only for items that are not DispensibleContainerItem; for containers it always
     * returns true, even when nothing is placed. The owner is null unless m_37282_ is a Player.
     */
    private boolean spawnEntityItem(ItemStack itemstack, Level pLevel, BlockPos blockpos, @Nullable BlockHitResult hitResult, @Nullable LivingEntity target) {
        if (itemstack.m_41720_() instanceof DispensibleContainerItem item) {
            Player owner = m_37282_() instanceof Player player ? player : null;
            item.m_142131_(owner, pLevel, itemstack, blockpos);
            if (owner != null && target != null) {
                ThoughtCommunicationSkill.attackCommand(this, owner, target, 3.0);
            }

            // A non-creative player owner gets the emptied bucket back as an item entity at the
            // spill position.
            if (owner != null && !owner.m_7500_() && item instanceof BucketItem) {
                pLevel.m_7967_(new ItemEntity(pLevel, blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), BucketItem.m_40699_(itemstack, owner)));
            }

            // Contents are placed only when the throwerLiquid config is on, the game rule allows
            // skill griefing, and the Pre event is not cancelled.
            if (!(Boolean)TensuraConfig.INSTANCE.skillsConfig.throwerLiquid.get()) {
                return true;
            } else if (!TensuraGameRules.canSkillGrief(this.f_19853_)) {
                return true;
            } else {
                SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.m_37282_(), (ManasSkillInstance)null, blockpos);
                if (MinecraftForge.EVENT_BUS.post(preGrief)) {
                    return true;
                } else if (item.emptyContents(owner, pLevel, blockpos, hitResult, itemstack)) {
                    if (owner != null) {
                        if (owner instanceof ServerPlayer) {
                            ServerPlayer serverPlayer = (ServerPlayer)owner;
                            CriteriaTriggers.f_10591_.m_59469_(serverPlayer, blockpos, itemstack);
                        }

                        owner.m_36246_(Stats.f_12982_.m_12902_(itemstack.m_41720_()));
                    }

                    MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(this.m_37282_(), (ManasSkillInstance)null, blockpos));
                }

                return true;
            }
        } else {
            return false;
        }
    }

    protected void m_6532_(HitResult pResult) {
        Item item = this.getSourceItem().m_41720_();
        // Only the three listed items explode; every other item takes the normal arrow hit path.
        if (!item.equals(Items.f_41996_) && !item.equals(Items.f_42693_) && !item.equals(Items.f_42729_)) {
            super.m_6532_(pResult);
        } else {
            float radius = item.equals(Items.f_42729_) ? 3.0F : 2.0F;
            Explosion.BlockInteraction interaction;
            // With griefing allowed but the Pre event cancelled, there is no explosion at all.
            // With the game rule off, an explosion still happens but breaks no blocks.
            if (TensuraGameRules.canSkillGrief(this.f_19853_)) {
                SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.m_37282_(), (ManasSkillInstance)null, this.m_20185_(), this.m_20186_(), this.m_20189_());
                if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
                    interaction = Explosion.BlockInteraction.BREAK;
                    this.f_19853_.m_46518_(this.m_37282_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, false, interaction);
                    MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(this.m_37282_(), (ManasSkillInstance)null, this.m_20185_(), this.m_20186_(), this.m_20189_()));
                }
            } else {
                interaction = Explosion.BlockInteraction.NONE;
                this.f_19853_.m_46518_(this.m_37282_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, false, interaction);
            }

            // Emits the game event at the hit point for entity hits, or with the block state for
            // block hits, and the projectile is then removed.
            HitResult.Type type = pResult.m_6662_();
            if (type == HitResult.Type.ENTITY) {
                this.f_19853_.m_214171_(GameEvent.f_157777_, pResult.m_82450_(), GameEvent.Context.m_223719_(this, null));
            } else if (type == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult)pResult;
                BlockPos blockpos = blockHitResult.m_82425_();
                this.f_19853_.m_220407_(GameEvent.f_157777_, blockpos, GameEvent.Context.m_223719_(this, this.f_19853_.m_8055_(blockpos)));
            }

            this.m_146870_();
        }
    }

    /**
     * super.m_8060_ runs first; the removal checks after it only discard the entity and do not
     * return, so later branches may still run.
     */
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        ItemStack source = this.getSourceItem();
        if (source.m_41619_()) {
            this.m_146870_();
        }

        if (source.m_41783_() != null && source.m_41783_().m_128471_("FakeItem")) {
            this.m_146870_();
        }

        // Potions of either kind never stay stuck in a block.
        if (source.m_41720_() instanceof PotionItem || source.m_41720_() instanceof HealingPotionItem) {
            this.m_146870_();
        }

        if (!this.f_19853_.m_5776_()) {
            // Fire or liquid goes into the block next to the struck face, not into the struck
            // block.
            BlockPos blockpos = pResult.m_82425_().m_121945_(pResult.m_82434_());
            if (source.m_41720_() instanceof FireChargeItem) {
                // A fire charge is removed only when griefing is allowed and that neighbour passes
                // m_46859_; otherwise it stays like a normal stuck projectile.
                if (TensuraGameRules.canSkillGrief(this.f_19853_) && this.f_19853_.m_46859_(blockpos)) {
                    SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.m_37282_(), (ManasSkillInstance)null, blockpos);
                    if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
                        this.f_19853_.m_46597_(blockpos, BaseFireBlock.m_49245_(this.f_19853_, blockpos));
                        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(this.m_37282_(), (ManasSkillInstance)null, blockpos));
                    }

                    this.m_146870_();
                }
            } else if (this.spawnEntityItem(source, this.f_19853_, blockpos, pResult, (LivingEntity)null)) {
                this.m_146870_();
            }
        }

    }

    protected boolean m_142470_(Player pPlayer) {
        // Besides the normal pickup rule, while m_36797_ is true the stack is collected whenever
        // m_36054_ accepts it into the player's inventory.
        return super.m_142470_(pPlayer) || this.m_36797_() && pPlayer.m_150109_().m_36054_(this.m_7941_());
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12018_;
    }

    public ItemStack getSourceItem() {
        // Returns the stack held in synced data, so m_7941_ and every impact check read this same
        // stack.
        return (ItemStack)this.f_19804_.m_135370_(SOURCE_ITEM);
    }

    public void setSourceItem(ItemStack pStack) {
        this.f_19804_.m_135381_(SOURCE_ITEM, pStack);
    }

    public int getLoyaltyLevel() {
        return (Integer)this.f_19804_.m_135370_(LOYALTY_LEVEL);
    }

    public void setLoyaltyLevel(int level) {
        this.f_19804_.m_135381_(LOYALTY_LEVEL, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(LOYALTY_LEVEL, 0);
        // Registration defaults: loyalty 0 and a default kunai stack, so projectiles built by the
        // plain constructor act as kunai until set.
        this.f_19804_.m_135372_(SOURCE_ITEM, ((KunaiItem) TensuraToolItems.KUNAI.get()).m_7968_());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The source stack is restored only when the key holds a compound tag (type 10); missing
        // numeric or boolean keys read as 0 or false.
        if (pCompound.m_128425_("Source Item", 10)) {
            this.setSourceItem(ItemStack.m_41712_(pCompound.m_128469_("Source Item")));
        }

        this.setLoyaltyLevel(pCompound.m_128451_("Loyalty"));
        this.weaponDamage = pCompound.m_128457_("AttackDamage");
        // "DealtDamage" restores finishPiercing, so a reloaded projectile keeps ignoring entities
        // and can resume its return. piercingEntity is not restored.
        this.finishPiercing = pCompound.m_128471_("DealtDamage");
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("DealtDamage", this.finishPiercing);
        pCompound.m_128350_("AttackDamage", this.weaponDamage);
        pCompound.m_128365_("Source Item", this.getSourceItem().m_41739_(new CompoundTag()));
        pCompound.m_128405_("Loyalty", this.getLoyaltyLevel());
    }

    protected float m_6882_() {
        // Water inertia is 0.6 plus 0.05 per level of f_44956_; level 3 gives 0.75.
        return 0.6F + (float)this.getSourceItem().getEnchantmentLevel(Enchantments.f_44956_) * 0.05F;
    }

    /**
     * Values of 1 or less are ignored by hitEntity, which falls back to DamageSourceHelper's
     * weapon damage.
     */
    public void setWeaponDamage(float weaponDamage) {
        this.weaponDamage = weaponDamage;
    }
}
