/*
 * Defines a knight mob whose goals choose between melee, bow, crossbow and spear attacks, follow a
 * nearby FolgenEntity, and pick targets from players filtered by race and EP or from entities
 * tagged as prey. When it takes damage it may summon one more knight nearby. The f_22287_
 * attribute works as the summon chance, and each successful summon lowers it by 0.05 on both the
 * caller and the new knight. Spawn-time equipment gives a spear or a long sword, sometimes
 * enchanted, and often an off-hand item, and mirrors them into inventory slots 4 and 5.
 * FollowFolgenGoal paths toward the closest FolgenEntity and takes over its target.
 */
package com.github.jalrovia.tensura.entity.human;

import com.github.jalrovia.tensura.api.entity.ai.CrossbowAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.WanderingFollowOwnerGoal;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.custom.KunaiItem;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.race.dwarf.DwarfRace;
import com.github.jalrovia.tensura.race.elf.ElfRace;
import com.github.jalrovia.tensura.race.human.HumanRace;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;

public class FalmuthKnightEntity extends PlayerLikeEntity{
    public FalmuthKnightEntity(EntityType<? extends FalmuthKnightEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 20;
        this.f_19793_ = 1.0F;
    }

    /**
     * Base stats. The f_22287_ value of 0.1 is read in summonKnights as the chance to summon, so a
     * fresh knight starts at 10% per accepted hit.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22282_, 1D)
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_((Attribute) ForgeMod.SWIM_SPEED.get(), 1D)
                .m_22268_((Attribute) ForgeMod.ATTACK_RANGE.get(), 2D)
                .m_22268_(Attributes.f_22287_, 0.10000000149011612D).m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new HumanoidNPCEntity.EatingItemGoal(this, entity -> this.shouldHeal(), 3.0F));
        // These four attack goals share priority 3, so which one runs depends on each goal's own
        // start check.
        this.f_21345_.m_25352_(3, new CrossbowAttackGoal<>(this, 1.2D, 20.0F));
        this.f_21345_.m_25352_(3, new RangedBowAttackGoal(this, 1.0D, 20, 20.0F));
        this.f_21345_.m_25352_(3, new HumanoidNPCEntity.SpearTypeAttackGoal(this, 1.0D, 20, 20.0F));
        this.f_21345_.m_25352_(3, new HumanoidNPCEntity.NPCMeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new FollowFolgenGoal(this, 1.2D));
        this.f_21345_.m_25352_(5, new WanderingFollowOwnerGoal(this, 1.5D, 10.0F, 5.0F, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.2D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21346_.m_25352_(1, new TensuraTamableEntity.TensuraOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TensuraTamableEntity.TensuraOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new TensuraTamableEntity.TensuraHurtByTargetGoal(this, FalmuthKnightEntity.class).m_26044_());
        // Players are only chosen as targets when shouldAttackPlayers accepts them.
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Player.class, false, this::shouldAttackPlayers));
        // Other living entities are chosen only when their type carries the OTHERWORLDER_PREY tag.
        this.f_21346_.m_25352_(6, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, entity -> (entity.m_6095_()).m_204039_(TensuraTags.EntityTypes.OTHERWORLDER_PREY)));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Returns true only when a race is set, the race is not spiritual, EP is at least 5000, and
     * the target is either majin or of a race other than elf, dwarf or human. The majin check runs
     * before the race checks, so a majin elf with 6000 EP is attacked, while a non-majin human
     * with 6000 EP, anyone with 4999 EP, or a target with no race is not.
     */
    boolean shouldAttackPlayers(LivingEntity target) {
        Race race = TensuraPlayerCapability.getRace(target);
        if (race != null) {
            if (race.isSpiritual()) return false;
            if (TensuraEPCapability.getEP(target) < 5000.0D) return false;
            if (TensuraEPCapability.isMajin(target)) return true;
            if (race instanceof ElfRace) return false;
            if (race instanceof DwarfRace) return false;
            if (!(race instanceof HumanRace)) return true;
        }
        return false;
    }

    public void m_7334_(Entity passenger) {
        // A FolgenEntity passenger returns before the super call, so it skips that handling.
        if (passenger instanceof FolgenEntity) return;
        super.m_7334_(passenger);
    }

    /**
     * Eats only when m_6898_ accepts the stack and health is below maximum. Otherwise it returns
     * PASS so the caller can try other interactions.
     */
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack stack) {
        if (m_6898_(stack) && m_21223_() < m_21233_()) {
            // The stack shrinks by one unless m_7500_ is true for the player.
            if (!player.m_7500_()) stack.m_41774_(1);
            m_8035_();
            this.m_9236_().m_6269_(null, this, (SoundEvent)TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Runs the super behaviour, then calls m_5634_ with 3.0F. handleEating reaches this after it
     * takes the item.
     */
    public void m_8035_() {
        super.m_8035_();
        this.m_5634_(3.0F);
    }

    /**
     * Kunai and trident items count as spear-type weapons.
     */
    protected boolean isSpearType(ItemStack weapon) {
        return (weapon.m_41720_() instanceof KunaiItem || weapon.m_41720_() instanceof TridentItem);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Bucket spawns skip the equipment roll. Every other reason, including the MOB_SUMMONED
        // call in summonKnights, rolls gear.
        if (!reason.equals(MobSpawnType.BUCKET)) m_213945_(this.f_19796_, difficulty);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * m_188499_ picks the spear or the long sword. m_188503_(10) == 1 adds Enchantments.f_44977_
     * at level 2 one time in ten.
     */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        ItemStack weapon = new ItemStack(random.m_188499_() ?
                (ItemLike)TensuraToolItems.IRON_SPEAR.get() :
                (ItemLike)TensuraToolItems.IRON_LONG_SWORD.get());
        if (random.m_188503_(10) == 1) weapon.m_41663_(Enchantments.f_44977_, 2);
        m_8061_(EquipmentSlot.MAINHAND, weapon);
        // Slot 4 mirrors the main hand and slot 5 the off hand. m_6596_ follows each change.
        this.inventory.m_6836_(4, weapon);
        this.inventory.m_6596_();
        // A float of 0.8 or more returns early, so the Items.f_42740_ off-hand stack is given
        // about 80% of the time.
        if (random.m_188501_() >= 0.8F) return;
        ItemStack stack = new ItemStack(Items.f_42740_);
        m_8061_(EquipmentSlot.OFFHAND, stack);
        this.inventory.m_6836_(5, stack);
        this.inventory.m_6596_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Reinforcements are considered only when super accepts the damage.
        if (!super.m_6469_(source, amount)) return false;
        LivingEntity target = m_5448_();
        // Falls back to the damage source's entity when no target is set and that entity is
        // living. The target can still be null here.
        if (target == null && source.m_7639_() instanceof LivingEntity) target = (LivingEntity)source.m_7639_();
        summonKnights(target);
        return true;
    }

    protected void summonKnights(LivingEntity target) {
        // Summoning only happens on a server level.
        if (!(f_19853_ instanceof ServerLevel)) return;
        ServerLevel serverLevel = (ServerLevel)f_19853_;
        int x = Mth.m_14107_(m_20185_());
        int y = Mth.m_14107_(m_20186_());
        int z = Mth.m_14107_(m_20189_());
        // Rolls a float against the current f_22287_ value. Starting at 0.1 this passes 10% of the
        // time, after one summon (0.05) 5%, and after two (0.0) never.
        if (this.f_19796_.m_188501_() >= m_21133_(Attributes.f_22287_)) return;
        // Nothing is summoned while the GameRules.f_46134_ rule is off.
        if (!f_19853_.m_46469_().m_46207_(GameRules.f_46134_)) return;
        // A single knight instance is built before the loop and reused across the attempts. The
        // break below means at most one is added per hit.
        FalmuthKnightEntity knight = new FalmuthKnightEntity((EntityType<? extends FalmuthKnightEntity>) TensuraEntityTypes.FALMUTH_KNIGHT.get(), m_9236_());
        // Try up to 50 random nearby positions; each successful summon lowers the reinforcement chance of both knights
        for (int k = 0; k < 50; k++) {
            // Each axis offset is m_216271_(7, 40) times m_216271_(-1, 1). When the second factor
            // is 0, that axis keeps the caller's own coordinate.
            int dx = x + Mth.m_216271_(this.f_19796_, 7, 40) * Mth.m_216271_(this.f_19796_, -1, 1);
            int dy = y + Mth.m_216271_(this.f_19796_, 7, 40) * Mth.m_216271_(this.f_19796_, -1, 1);
            int dz = z + Mth.m_216271_(this.f_19796_, 7, 40) * Mth.m_216271_(this.f_19796_, -1, 1);
            BlockPos blockpos = new BlockPos(dx, dy, dz);
            EntityType<?> entitytype = knight.m_6095_();
            SpawnPlacements.Type type = SpawnPlacements.m_21752_(entitytype);
            // The position must pass the placement check for the knight's spawn placement type, or
            // the attempt is skipped.
            if (!NaturalSpawner.m_47051_(type, this.f_19853_, blockpos, entitytype))
                continue;
            if (!SpawnPlacements.m_217074_(entitytype, (ServerLevelAccessor)serverLevel, MobSpawnType.REINFORCEMENT, blockpos, this.f_19853_.f_46441_))
                continue;
            knight.m_6034_(dx, dy, dz);
            // Every remaining world check on the position and on the new knight's bounding box
            // must pass before it is added.
            if (!this.f_19853_.m_45914_(dx, dy, dz, 7.0D) && this.f_19853_.m_45784_(knight) && this.f_19853_.m_45786_(knight) && !this.f_19853_.m_46855_(knight.m_20191_())) {
                // The new knight inherits the resolved target, if there is one.
                if (target != null) knight.m_6710_(target);
                // Initialised as MOB_SUMMONED, so the new knight also rolls its own weapons.
                knight.m_6518_(serverLevel, this.f_19853_.m_6436_(knight.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                serverLevel.m_47205_(knight);
                // Both modifiers are additive -0.05, so the caller drops from 0.1 to 0.05 and the
                // callee's own value drops by the same amount.
                m_21051_(Attributes.f_22287_).m_22125_(new AttributeModifier("Knight reinforcement caller charge", -0.05000000074505806D, AttributeModifier.Operation.ADDITION));
                knight.m_21051_(Attributes.f_22287_).m_22125_(new AttributeModifier("Knight reinforcement callee charge", -0.05000000074505806D, AttributeModifier.Operation.ADDITION));
                break;
            }
        }
    }

    static class FollowFolgenGoal extends Goal {
        private final FalmuthKnightEntity knight;
        @Nullable
        private FolgenEntity folgen;
        private final double speedModifier;
        private int timeToRecalcPath;

        public FollowFolgenGoal(FalmuthKnightEntity knight, double speedModifier) {
            this.knight = knight;
            this.speedModifier = speedModifier;
        }

        /**
         * Finds the closest FolgenEntity within a box grown by 30, 8 and 30. On equal distances a
         * later entry replaces an earlier one, because only a strictly greater distance is
         * skipped.
         */
        public boolean m_8036_() {
            // The goal does not start while m_21824_, m_21523_ or m_20159_ is true.
            if (this.knight.m_21824_()) return false;
            if (this.knight.m_21523_() || this.knight.m_20159_()) return false;
            List<? extends FolgenEntity> list = this.knight.f_19853_.m_45976_(FolgenEntity.class, this.knight.m_20191_().m_82377_(30.0D, 8.0D, 30.0D));
            FolgenEntity entity = null;
            double closestDistance = Double.MAX_VALUE;
            for (FolgenEntity parent : list) {
                double distance = this.knight.m_20280_(parent);
                if (distance > closestDistance) continue;
                closestDistance = distance;
                entity = parent;
            }
            if (entity == null) return false;
            if (this.knight.m_5448_() != null) return false;
            // 256 is 16 squared, so the goal starts only when the closest one is more than 16
            // blocks away and the knight has no target.
            if (closestDistance <= 256.0D) return false;
            this.folgen = entity;
            return true;
        }

        /**
         * Keeps following while the FolgenEntity is alive and the knight stays untargeted and
         * free, under the same flag checks as the start.
         */
        public boolean m_8045_() {
            if (this.knight.m_21824_()) return false;
            if (this.knight.m_21523_() || this.knight.m_20159_()) return false;
            if (this.knight.m_5448_() != null) return false;
            if (this.folgen == null) return false;
            if (!this.folgen.m_6084_()) return false;
            double distance = this.knight.m_20280_(this.folgen);
            // The knight stops following once it is within 7 blocks.
            if (distance < 49.0D) return false;
            return true;
        }

        public void m_8056_() {
            // A zero timer makes the first tick repath at once.
            this.timeToRecalcPath = 0;
            if (this.knight.m_5803_()) this.knight.setSleeping(false);
        }

        /**
         * Clears the followed entity and stops navigation so the knight does not keep walking
         * after the goal ends.
         */
        public void m_8041_() {
            this.folgen = null;
            this.knight.m_21573_().m_26573_();
        }

        public void m_8037_() {
            // The counter is decremented every tick, and the path is recomputed only when it
            // reaches zero or below. It is then reset through m_183277_(10).
            if (--this.timeToRecalcPath > 0) return;
            if (this.folgen == null) return;
            this.timeToRecalcPath = m_183277_(10);
            this.knight.m_21573_().m_5624_((Entity)this.folgen, this.speedModifier);
            // Takes the FolgenEntity's target only if the knight has none, that target is not the
            // knight itself, and it is within 30 of the knight.
            if (this.folgen.m_5448_() != null && this.knight.m_5448_() == null && this.folgen.m_5448_() != this.knight && ((LivingEntity)this.folgen.m_5448_()).m_20270_((Entity)this.knight) <= 30.0F)
                this.knight.m_6710_(this.folgen.m_5448_());
        }
    }
}
