/*
 * Magisteel staff that acts on the SlimeEntity instances near the player for which m_21830_ with
 * that player holds. Used on a block, it either sends those slimes to the clicked point (when
 * m_36341_ is true) or summons a new slime there under a per-item cooldown. Used with no block in
 * the ray, it either sets the slimes on a targeted living entity or flips a Sit flag in the
 * stack's tag and applies it to each slime. Every action charges the stack through m_41622_, and
 * repair takes SLIME_CHUNK.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.entity.variant.SlimeType;
import com.github.jalrovia.tensura.entity.variant.SlimeVariant;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.templates.WandItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SlimeStaffItem extends WandItem {
    public SlimeStaffItem() {
        // The properties add 2552 through m_41503_, EPIC rarity and TensuraCreativeTab.GEAR.
        super(TensuraToolTiers.HIGH_MAGISTEEL, 2, -3.0f, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR).m_41503_(2552).m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The effect lasts 30 ticks at amplifier 0 with all three flags false and is credited to
        // the attacker. The WandItem result is still returned.
        pTarget.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 30, 0, false, false, false), pAttacker);
        pTarget.m_5496_(SoundEvents.f_12384_, 1.0F, 1.0F);
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // Without a player in the context, the staff does nothing of its own and defers to
        // WandItem.
        if (player == null) return super.m_6225_(context);
        Level level = context.m_43725_();
        // The context's m_43720_ coordinates serve as both the destination for recalled slimes and
        // the spawn point.
        double xPos = context.m_43720_().f_82479_;
        double yPos = context.m_43720_().f_82480_;
        double zPos = context.m_43720_().f_82481_;
        if (player.m_36341_()) {
            if (!level.m_5776_()) {
                // This runs only when m_5776_ is false. Slimes for which m_21827_ holds are
                // filtered out and stay put.
                List<SlimeEntity> list = level.m_6443_(SlimeEntity.class, player.m_20191_().m_82400_(25), slime -> slime.m_21830_(player) && !slime.m_21827_());
                if (list.isEmpty()) return super.m_6225_(context);
                // 100 is charged once per use, not per slime, and only when a slime matched. An
                // empty list goes straight to WandItem.
                context.m_43722_().m_41622_(100, player, p -> {});
                for (SlimeEntity e : list) {
                    e.m_19877_();
                    e.m_6027_(xPos, yPos, zPos);
                    // The sound plays once for each slime in the list.
                    player.m_5496_(SoundEvents.f_11757_, 0.8F, 0.8F);
                }
            }
        } else if (player.m_150110_().f_35937_ || !player.m_36335_().m_41519_(this)) {
            if (level instanceof ServerLevel serverlevel) {
                // 200 is charged before the spawn, which happens only on the server. The client
                // runs just the cooldown and particles below.
                context.m_43722_().m_41622_(200, player, p -> {});
                SlimeEntity slime = new SlimeEntity((EntityType<? extends SlimeEntity>) TensuraEntityTypes.SLIME.get(), level);
                slime.m_6034_(xPos, yPos, zPos);
                slime.m_6518_(serverlevel, serverlevel.m_6436_(slime.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                Random r = new Random();
                // nextInt(4) yields an id from 0 to 3 for SlimeVariant.byId. Size 3 and SlimeType
                // id 2 are fixed.
                int variant = r.nextInt(4);
                slime.setVariant(SlimeVariant.byId(variant));
                slime.setSize(3, true);
                slime.setType(SlimeType.byId(2));
                slime.m_21828_(player);
                level.m_7967_(slime);
                slime.m_5496_(SoundEvents.f_12418_, 0.8F, 0.8F);
                // slimeProduceTime is set to 3600 after the slime has been added to the level.
                slime.slimeProduceTime = 3600;
            }
            // Only players without f_35937_ get the 20 cooldown on this item.
            if (!player.m_150110_().f_35937_) player.m_36335_().m_41524_(this, 20);
            // The four particles sit at the corners 0.5 around the point and 0.5 above it, each
            // moving 0.05 upward. For example, a point at (10,64,10) gives (10.5,64.5,10.5) first.
            level.m_7106_(ParticleTypes.f_123810_, xPos + 0.5D, yPos + 0.5D, zPos + 0.5D, 0.0D, 0.05D, 0.0D);
            level.m_7106_(ParticleTypes.f_123810_, xPos - 0.5D, yPos + 0.5D, zPos + 0.5D, 0.0D, 0.05D, 0.0D);
            level.m_7106_(ParticleTypes.f_123810_, xPos - 0.5D, yPos + 0.5D, zPos - 0.5D, 0.0D, 0.05D, 0.0D);
            level.m_7106_(ParticleTypes.f_123810_, xPos + 0.5D, yPos + 0.5D, zPos - 0.5D, 0.0D, 0.05D, 0.0D);
        }
        return super.m_6225_(context);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        HitResult hitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.NONE);
        // A ray that hits a block skips all of this and reaches the final return.
        if (!hitresult.m_6662_().equals(HitResult.Type.BLOCK)) {
            if (!pPlayer.m_36341_()) {
                // Targeting reaches 32 through SkillHelper.getTargetingEntity. No target, or a
                // player target where m_7500_ or m_5833_ holds, returns the stack with m_19100_.
                LivingEntity target = SkillHelper.getTargetingEntity(pPlayer, 32, true, false);
                if (target == null) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
                if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
                List<SlimeEntity> list = pLevel.m_6443_(SlimeEntity.class, pPlayer.m_20191_().m_82400_(25), slime -> slime.m_21830_(pPlayer));
                if (list.isEmpty()) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
                for (SlimeEntity e : list) {
                    // m_21839_(false) is called on each slime before m_6710_ aims it at the
                    // target. The Sit toggle below drives the same setter.
                    e.m_21839_(false);
                    e.m_6710_(target);
                }
                pPlayer.m_5496_(SoundEvents.f_11887_, 0.8F, 0.8F);
                // The target gets a 100-tick effect, then the stack is charged 1 and m_6674_ runs
                // for the hand.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, false, false));
                pPlayer.m_21120_(pUsedHand).m_41622_(1, Objects.requireNonNull(pPlayer), (p) -> {});
                pPlayer.m_6674_(pUsedHand);
                return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
            } else {
                List<SlimeEntity> list = pLevel.m_6443_(SlimeEntity.class, pPlayer.m_20191_().m_82400_(25), slime -> slime.m_21830_(pPlayer));
                if (list.isEmpty()) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
                // A stack with no tag toggles nothing, charges nothing and falls to the final
                // return.
                CompoundTag tag = pPlayer.m_21120_(pUsedHand).m_41783_();
                if (tag != null) {
                    // Sit is flipped once before the loop, so every slime gets the new value. A
                    // missing key reads false, so the first toggle sets it true.
                    tag.m_128379_("Sit", !tag.m_128471_("Sit"));
                    for (SlimeEntity e : list) {
                        e.m_21839_(tag.m_128471_("Sit"));
                        // Slimes for which m_21827_ now holds also get f_20899_ cleared, their
                        // m_21573_ stopped through m_26573_, and their target set to null.
                        if (e.m_21827_()) {
                            e.f_20899_ = false;
                            e.m_21573_().m_26573_();
                            e.m_6710_(null);
                        }
                    }
                    // The message key follows the new Sit value.
                    if (tag.m_128471_("Sit")) pPlayer.m_5661_(Component.m_237115_("tensura.message.slime_staff.sit"), true);
                    else pPlayer.m_5661_(Component.m_237115_("tensura.message.slime_staff.follow"), true);
                    pPlayer.m_5496_(SoundEvents.f_11887_, 0.8F, 0.8F);
                    pPlayer.m_21120_(pUsedHand).m_41622_(1, Objects.requireNonNull(pPlayer), (p) -> {});
                    pPlayer.m_6674_(pUsedHand);
                }
            }
        }
        return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Repair accepts only a stack whose item is exactly SLIME_CHUNK.
        return repair.m_41720_() == TensuraMobDropItems.SLIME_CHUNK.get();
    }
}
