/*
 * Lets a player claim a living entity as their own when they use this item on it, with all of the
 * work done on the server. The target must be a Mob whose EP is strictly below the player's, the
 * player must have the magicule cost, and the target must not already be owned by that player.
 * Once these checks pass, the magicule is spent and the taming routes are tried in a fixed order:
 * Tensura's tamable entity, a horse class matched by name through reflection, vanilla
 * TamableAnimal, and finally the Existence storage's permanent owner. On success the entity gets a
 * persistent "PuppetTalismanTamed" flag, effects play, and one talisman is used up unless the
 * player has instabuild.
 */
package com.renritix.item;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;
import io.github.jalrovia.tensura.util.EnergyHelper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * 傀儡符
 *
 * 使用方法：右键实体
 * 效果：驯服生物
 * 消耗：1000 魔素（瞬间）
 *
 * 条件：目标实体必须是 Mob 且 EP 小于玩家
 */
public class PuppetTalismanItem extends Item {

    // 魔素消耗
    public static final double MAGICULE_COST = 1000.0;

    public PuppetTalismanItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable(this.getDescriptionId(stack)).withStyle(ChatFormatting.LIGHT_PURPLE);
    }

    @Override
    public void appendHoverText(ItemStack stack, net.minecraft.world.item.Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(Component.translatable("item.renritix.puppet_talisman.desc").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The client pass only reports success. Every check and every state change happens on the
        // server pass.
        if (player.level().isClientSide) {
            return InteractionResult.SUCCESS;
        }

        // 检查目标是否是生物
        if (!(target instanceof net.minecraft.world.entity.Mob)) {
            player.displayClientMessage(Component.translatable("item.renritix.puppet_talisman.invalid_target")
                    .withStyle(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // 检查目标 EP 是否小于玩家
        double playerEP = TensuraStorages.getExistenceFrom(player).getEP();
        double targetEP = TensuraStorages.getExistenceFrom(target).getEP();

        // Equal EP counts as too strong. With player 500 and target 500 the use fails, while
        // player 501 against target 500 goes on.
        if (playerEP <= targetEP) {
            player.displayClientMessage(Component.translatable("item.renritix.puppet_talisman.too_strong")
                    .withStyle(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // 检查玩家魔素（1000瞬间）
        if (!this.hasEnoughMagicule(player)) {
            player.displayClientMessage(Component.translatable("item.renritix.puppet_talisman.no_magicule")
                    .withStyle(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // 检查目标是否已被玩家驯服
        if (this.isEntityTamedByPlayer(target, player)) {
            player.displayClientMessage(Component.translatable("item.renritix.puppet_talisman.already_tamed")
                    .withStyle(ChatFormatting.YELLOW), true);
            return InteractionResult.FAIL;
        }

        // 消耗魔素
        this.consumeMagicule(player);

        // 执行驯服
        boolean tamed = this.tameMob(target, player);

        // By this point the magicule cost has already been paid, so the talisman itself is only
        // shrunk inside this branch.
        if (tamed) {
            // 播放效果
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 0.8F, 1.0F);

            // The particles are centred at half the target's bounding-box height: 30 enchant
            // particles with a spread of 0.5 on each axis and speed 0.1.
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.ENCHANT,
                        target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(),
                        30, 0.5, 0.5, 0.5, 0.1);
            }

            // 消耗符签
            if (!player.getAbilities().instabuild) {
                // Players with instabuild keep the talisman, just as they skip the magicule check
                // and payment.
                stack.shrink(1);
            }

            player.displayClientMessage(Component.translatable("item.renritix.puppet_talisman.success")
                    .withStyle(ChatFormatting.GREEN), true);

            // CONSUME reports that the item was used on the server.
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    /**
     * 检查玩家是否有足够的魔素
     */
    private boolean hasEnoughMagicule(Player player) {
        // Instabuild players always pass, which matches consumeMagicule skipping the payment for
        // them.
        if (player.getAbilities().instabuild) {
            return true;
        }

        // 使用 isOutOfMagiculeConsuming 检查（不消耗）
        double shortage = EnergyHelper.isOutOfMagiculeConsuming(player, 0.0, MAGICULE_COST);
        // 如果没有不足，说明有足够的魔素
        return shortage <= 0;
    }

    /**
     * 消耗玩家的魔素
     */
    private void consumeMagicule(Player player) {
        // This mirrors the instabuild bypass in hasEnoughMagicule, so check and payment stay
        // consistent.
        if (player.getAbilities().instabuild) {
            return;
        }

        // 使用 isOutOfMagiculeConsuming 消耗魔素
        EnergyHelper.isOutOfMagiculeConsuming(player, MAGICULE_COST);
    }

    /**
     * 检查实体是否已被玩家驯服
     */
    private boolean isEntityTamedByPlayer(LivingEntity entity, Player player) {
        // Ownership is checked in order, and the first route that applies decides the answer:
        // vanilla tamable, then Tensura tamable, then a reflective getOwnerUUID, then the
        // Existence owners.
        UUID playerUUID = player.getUUID();

        if (entity instanceof TamableAnimal tamable) {
            return tamable.isOwnedBy(player);
        }

        if (entity instanceof TensuraTamableEntity tamable) {
            return tamable.isOwnedBy(player);
        }

        // 兜底：通过反射检查自定义 owner 字段
        UUID reflectiveOwner = this.tryGetOwnerUuid(entity);
        // A non-null reflective owner settles the result even if it belongs to someone else, so
        // the Existence owners are consulted only when no such getter exists or it yields null.
        if (reflectiveOwner != null) {
            return reflectiveOwner.equals(playerUUID);
        }

        // 检查 Tensura 存在值的 owner
        IExistence existence = TensuraStorages.getExistenceFrom(entity);
        // A match on either the permanent or the temporary owner counts as already owned.
        UUID permanentOwner = existence.getPermanentOwner();
        UUID temporaryOwner = existence.getTemporaryOwner();
        return (permanentOwner != null && permanentOwner.equals(playerUUID)) ||
               (temporaryOwner != null && temporaryOwner.equals(playerUUID));
    }

    /**
     * 驯服生物，使其对玩家友好
     */
    private boolean tameMob(LivingEntity entity, Player player) {
        // TensuraTamableEntity 需要 Tensura 的 owner 系统
        if (entity instanceof TensuraTamableEntity tamable) {
            // Tensura tamables are handled first, so their own owner system is used rather than
            // any of the later routes.
            tamable.resetOwner(player.getUUID());
            entity.getPersistentData().putBoolean("PuppetTalismanTamed", true);
            return true;
        }

        // Tensura 的坐骑类生物（例如马）也可能不是 TamableAnimal
        if (this.tryTameHorseLikeEntity(entity, player)) {
            entity.getPersistentData().putBoolean("PuppetTalismanTamed", true);
            return true;
        }

        // 处理原版可驯服生物（例如狼、猫、鹦鹉等）
        if (entity instanceof TamableAnimal tamable) {
            tamable.setOwnerUUID(player.getUUID());
            // Besides the owner UUID set above, the vanilla tame state is switched on as well.
            tamable.setTame(true, true);
            entity.getPersistentData().putBoolean("PuppetTalismanTamed", true);
            return true;
        }

        // 处理普通怪物 - 使用 IExistence.setPermanentOwner
        if (entity instanceof net.minecraft.world.entity.Mob mob) {
            // Any other Mob gets its owner recorded only in the Existence storage. markDirty marks
            // that change so it is saved or synced.
            IExistence existence = TensuraStorages.getExistenceFrom(mob);
            existence.setPermanentOwner(player.getUUID());
            existence.markDirty();

            // 标记为傀儡符驯服的
            entity.getPersistentData().putBoolean("PuppetTalismanTamed", true);

            // The mob's current attack target is cleared before it is sent toward the player.
            mob.setTarget(null);
            if (mob.getTarget() != player) {
                // The mob walks toward the player at a speed modifier of 1.0.
                mob.getNavigation().moveTo(player, 1.0);
            }

            return true;
        }

        return false;
    }

    /**
     * 兜底：通过反射读取 owner UUID（仅在实体不是标准 TamableAnimal/TensuraTamableEntity 时使用）
     */
    private java.util.UUID tryGetOwnerUuid(LivingEntity entity) {
        try {
            // getMethod finds only public methods, inherited ones included. A null or non-UUID
            // return value gives null.
            java.lang.reflect.Method getOwnerUuid = entity.getClass().getMethod("getOwnerUUID");
            Object owner = getOwnerUuid.invoke(entity);
            if (!(owner instanceof java.util.UUID uuid)) {
                return null;
            }
            return uuid;
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * 兜底：尝试驯服自定义坐骑类生物（例如 Tensura 的马）。
     */
    private boolean tryTameHorseLikeEntity(LivingEntity entity, Player player) {
        // Only an exact simple class name matches, so subclasses with any other name fall through
        // to the later routes.
        if (!entity.getClass().getSimpleName().equals("TensuraHorseEntity")) {
            return false;
        }

        try {
            java.lang.reflect.Method setTamed = entity.getClass().getMethod("setTamed", boolean.class);
            java.lang.reflect.Method setOwnerUuid = entity.getClass().getMethod("setOwnerUUID", java.util.UUID.class);
            // Both methods are looked up before either one is invoked, so a missing method leaves
            // the entity untouched.
            setTamed.invoke(entity, true);
            setOwnerUuid.invoke(entity, player.getUUID());
            return true;
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
