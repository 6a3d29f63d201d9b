/*
 * Charged spear that launches its holder along the look direction and pays for each launch from an
 * energy pool stored in the stack's NBT under DurabilityEP. m_7203_ refuses to start the hold when
 * the stack is one point from breaking or the pool is short. On release, m_5551_ repeats the pool
 * check and then spends durability and pool and applies the push. Players with the abilities flag
 * f_35937_ set are never charged or blocked by the pool. The static onHit is a separate entry
 * point that can launch nearby blocks and damages entities around the attacker.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.templates.custom.TwoHandedLongSword;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.TensuraRarity;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VortexSpearItem extends TwoHandedLongSword{
    public VortexSpearItem() {
        super(TensuraToolTiers.PURE_MAGISTEEL, 3, -2.6f, 1, 0.0f, 0, 2, -2.8f, 0, 0, new Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_().m_41497_(TensuraRarity.UNIQUE));
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5551_ subtracts the remaining ticks from this value to get how long the spear was
        // held.
        return 72000;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Two specific enchantments are always allowed; any other depends on whether its category
        // f_44672_ accepts this item.
        if (enchantment.equals(Enchantments.f_44957_)) return true;
        if (enchantment.equals(Enchantments.f_44956_)) return true;
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        // Non-players, and players whose pool is short, get no effect on release.
        if (pEntityLiving instanceof Player player && !outOfEP(pStack, player)){
            int chargeTicks = this.m_8105_(pStack) - pTimeLeft;
            // Needs at least 10 ticks of charge. For example, pTimeLeft 71990 gives chargeTicks = 10.
            if (chargeTicks >= 10) {

                if (!pLevel.f_46443_) {
                    // Durability loss is applied only on the server side; the break callback
                    // passes the entity's used hand m_7655_ to m_21190_.
                    pStack.m_41622_(1, player, (pPlayer) -> pPlayer.m_21190_(pEntityLiving.m_7655_()));
                }

                player.m_36246_(Stats.f_12982_.m_12902_(this));
                if(!player.m_150110_().f_35937_){
                    CompoundTag tag = pStack.m_41784_();
                    // Cost grows with the m_44932_ enchantment level: level 0 costs 200 and level
                    // 2 costs 400, matching outOfEP.
                    double cost = 200 + EnchantmentHelper.m_44932_(pStack) * 100;
                    tag.m_128347_("DurabilityEP", tag.m_128459_("DurabilityEP") - cost);
                }
                // Speed is 0.75 times power, so level 0 gives 2.25 and level 2 gives 3.75.
                int power = 3 + EnchantmentHelper.m_44932_(pStack);
                float yaw = player.m_146908_();
                float pitch = player.m_146909_();
                // Yaw and pitch are degrees converted to radians; yaw 0 and pitch 0 give the
                // vector (0, 0, 1), so level 0 pushes by (0, 0, 2.25).
                float dx = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
                float dy = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
                float dz = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
                // Dividing by length turns the look vector into unit length before it is scaled to speed.
                float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
                float speed = 0.75f * ((float)power);
                dx *= speed / length;
                dy *= speed / length;
                dz *= speed / length;
                player.m_5997_(dx, dy, dz);
                player.m_204079_(20);
                // After the push, a player for whom m_20096_ is true is also moved 1.2 upward with
                // MoverType.SELF.
                if (player.m_20096_()){
                    player.m_6478_(MoverType.SELF, new Vec3(0.0,1.2F,0.0));
                }
                pLevel.m_6269_(null, player, SoundEvents.f_12519_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }

        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pHand) {
        ItemStack itemstack = player.m_21120_(pHand);
        // Refuses when the damage m_41773_ is within one of m_41776_, so a stack with max 250 and
        // damage 249 cannot start a charge.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else if(outOfEP(itemstack, player)){
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            // Only starts the hold that m_5551_ later ends; nothing is spent here.
            player.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    private boolean outOfEP(ItemStack stack, Player player){
        double cost = 200 + EnchantmentHelper.m_44932_(stack) * 100;
        // A stack with no stored DurabilityEP reads as 0, so it counts as short unless f_35937_ is
        // set.
        return !player.m_150110_().f_35937_ && stack.m_41784_().m_128459_("DurabilityEP") < cost;
    }

    public static boolean onHit(LivingEntity attacker, @Nullable LivingEntity target, Vec3 position){
        // Either hand counts; holding the spear in neither returns false before any effect.
        if (!attacker.m_6844_(EquipmentSlot.MAINHAND).m_150930_(TensuraToolItems.VORTEX_SPEAR.get())
                && !attacker.m_6844_(EquipmentSlot.OFFHAND).m_150930_(TensuraToolItems.VORTEX_SPEAR.get())) return false;
        if(!attacker.m_21209_()) return false;
        attacker.m_183634_();
        if(TensuraGameRules.canSkillGrief(attacker.m_9236_())){
            SkillHelper.launchBlock(attacker, position, 4, 2, 0.25f, 0.25f, (state) -> {
                // The random draw comes first, so only about one block in three (value 1 out of 0
                // to 2) is checked against EARTH_DOMINATING.
                if(attacker.m_217043_().m_188503_(3) != 1) return false;
                return state.m_204336_(TensuraTags.Blocks.EARTH_DOMINATING);
            }, (pos) -> {
                return true;
            });
        }
        AABB aabb = attacker.m_20191_().m_82400_(2);
        // The box is the attacker's bounds grown by 2 in every direction. The attacker and the
        // direct target are excluded; a null target excludes no one further.
        List<LivingEntity> list = attacker.f_19853_.m_6443_(LivingEntity.class, aabb, (t) -> !t.m_7306_(attacker) && t != target );
        if(!list.isEmpty()){
            for(LivingEntity nearby : list){
                // Damage equals the attacker's current f_22281_ value; particles and the 0.1
                // upward nudge follow only when the hit lands.
                if(nearby.m_6469_(DamageSource.m_19370_(attacker), (float) attacker.m_21133_(Attributes.f_22281_))){
                    TensuraParticleHelper.spawnServerGroundSlamParticle(nearby, 10, 2);
                    nearby.m_20256_(nearby.m_20184_().m_82520_(0,0.1,0));
                }
            }
        }
        // True whenever the hand and flag checks passed, even if nothing nearby was hit.
        return true;
    }


}
