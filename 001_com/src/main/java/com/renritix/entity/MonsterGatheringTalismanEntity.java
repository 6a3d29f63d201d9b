/*
 * Places a floating, invulnerable marker that counts down its lifetime on each server tick and
 * pulls nearby non-player living entities toward itself. It shows the time left as a coloured bar
 * in its custom name. The remaining tick count is its one piece of state. That count is seeded
 * from persistent data on the first tick and saved and loaded through NBT. Right-clicking with
 * cinnabar blood ink raises it, and it is copied into the dropped item's custom data when a
 * sneaking, empty-handed player picks the marker up. The marker discards itself when the count
 * runs out or when its position lies inside a non-air block.
 */
package com.renritix.entity;

import com.renritix.registry.item.CultivationItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MonsterGatheringTalismanEntity extends Entity {
    // 配置常量
    private static final double ATTRACTION_RANGE = 15.0;
    /**
     * This is the pull per tick at zero distance; it falls off linearly to nothing at
     * ATTRACTION_RANGE, and the 0.02 floor in tick then takes over.
     */
    private static final double ATTRACTION_STRENGTH = 0.06;
    private static final float HEIGHT_OFFSET = 0.1f;
    private static final int MAX_LIFETIME =  48000; // 40分钟
    private static final int EXTENSION_TIME =  12000; // 单次追加10分钟

    // 状态变量
    private int remainingTicks = MAX_LIFETIME;

    // 进度条设置
    private static final String PROGRESS_CHAR = "■";
    private static final int PROGRESS_BAR_LENGTH = 10;  // 进度条长度


    // 添加国际化键常量
    private static final String REMAINING_TIME_KEY = "entity.renritix.monster_gathering_talisman.remaining_time";

    public MonsterGatheringTalismanEntity(EntityType<? extends MonsterGatheringTalismanEntity> entityType,
                                          Level level) {
        super(entityType, level);
        this.noPhysics = true;

        // 生成时略微抬高位置
        this.setPos(this.getX(), this.getY() + HEIGHT_OFFSET, this.getZ());
    }

    @Override
    public void tick() {
        super.tick();

        // Timing, expiry and pulling run only on the server; clients only render the synced name
        // and position.
        if (!level().isClientSide()) {
            // 第一个tick检查是否有保存的剩余时间
            if (this.tickCount == 1) {
                // The saved value is applied once on the first tick and then removed, so it
                // replaces the MAX_LIFETIME default once and is not read again later.
                CompoundTag persistentData = this.getPersistentData();
                if (persistentData.contains("RemainingTicks")) {
                    this.remainingTicks = persistentData.getInt("RemainingTicks");
                    persistentData.remove("RemainingTicks"); // 使用后移除
                    updateProgressBar();
                }
            }

            // 检查生命周期
            if (remainingTicks <= 0) {
                // Expiry is checked before the decrement, so a marker with 0 ticks left is removed
                // on its next tick without pulling anything.
                level().playSound(null, this.getX(), this.getY(), this.getZ(),
                        SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
                this.discard();
                return;
            }
            remainingTicks--;
            // 更新自定义名称（每秒更新一次，避免频繁更新）
            if (remainingTicks % 20 == 0) {
                // The bar is refreshed when the count is a multiple of 20, once per second: at
                // 47980 it is redrawn, at 47979 it is not.
                updateProgressBar();
            }

            // 检查是否与方块重合
            checkBlockOverlap();

            // The search box is a cube of side 30 centred on the marker, so entities near its
            // corners can be about 26 blocks away, farther than ATTRACTION_RANGE.
            AABB attractionBox = new AABB(
                    this.getX() - ATTRACTION_RANGE,
                    this.getY() - ATTRACTION_RANGE,
                    this.getZ() - ATTRACTION_RANGE,
                    this.getX() + ATTRACTION_RANGE,
                    this.getY() + ATTRACTION_RANGE,
                    this.getZ() + ATTRACTION_RANGE
            );

            // Only non-player living entities are pulled, so players, dropped items and other
            // markers are left alone.
            List<Entity> nearbyEntities = level().getEntities(this, attractionBox, entity -> entity instanceof LivingEntity && !(entity instanceof Player) && entity != this  // 排除自己
            );

            // 将附近的怪物向实体位置移动
            for (Entity entity : nearbyEntities) {
                // 计算方向向量（从怪物指向实体）
                Vec3 direction = new Vec3(
                        this.getX() - entity.getX(),
                        this.getY() + 0.3 - entity.getY(),
                        this.getZ() - entity.getZ()
                ).normalize();

                // 根据距离调整移动速度（距离越远越弱，最低0.02）
                double distance = entity.distanceTo(this);
                // Example: at distance 7.5 the pull is 0.06 × 0.5 = 0.03. At 12 it would be 0.012
                // and is raised to 0.02. Beyond 15, inside the box corners, the term is negative
                // and the 0.02 floor applies again.
                double strength = Math.max(
                        0.02,
                        ATTRACTION_STRENGTH * (1.0 - distance / ATTRACTION_RANGE)
                );

                // The direction aims 0.3 above the marker's y, and the pull is added to the
                // target's existing velocity each tick rather than replacing it, so it builds up
                // over successive ticks.
                Vec3 motion = direction.scale(strength);

                // 叠加到当前速度上
                entity.setDeltaMovement(entity.getDeltaMovement().add(motion));
            }
        }
    }
    /**
     * 更新带颜色的进度条
     */
    private void updateProgressBar() {
        // 计算剩余时间百分比
        float percentage = remainingTicks / (float) MAX_LIFETIME;

        // 确定颜色（根据剩余时间变化）
        ChatFormatting color;
        // The thresholds are exclusive: exactly 70% (33600 ticks) shows yellow, exactly 40% shows
        // gold, and 20% or less shows dark red.
        if (percentage > 0.7f) {
            color = ChatFormatting.GREEN;
        } else if (percentage > 0.4f) {
            color = ChatFormatting.YELLOW;
        } else if (percentage > 0.2f) {
            color = ChatFormatting.GOLD;
        } else {
            color = ChatFormatting.DARK_RED;
        }

        // 计算填充的方块数量
        int filledChars = Math.round(percentage * PROGRESS_BAR_LENGTH);

        // 构建原始进度条（纯文本）
        StringBuilder progressBar = new StringBuilder();
        // Filled cells are the rounded share of ten. 24000 ticks gives 0.5, so five ■ then five □;
        // 2300 ticks gives about 0.048, which rounds to no filled cells.
        for (int i = 0; i < PROGRESS_BAR_LENGTH; i++) {
            if (i < filledChars) {
                progressBar.append(PROGRESS_CHAR); // ■

            } else {
                progressBar.append("□");
            }
        }

        // 使用翻译组件来支持国际化
        MutableComponent remainingTimeText = Component.translatable(REMAINING_TIME_KEY);

        // 构建最终组件：使用翻译的"剩余时间:" + 进度条
        Component displayName = Component.literal("")
                .append(remainingTimeText.withStyle(ChatFormatting.WHITE))
                .append(" ")
                .append(Component.literal(progressBar.toString())
                        .withStyle(color));

        // The name is shown at all times, not only when looked at, so the bar floats as a label
        // above the marker.
        this.setCustomName(displayName);
        this.setCustomNameVisible(true);
    }

    /**
     * 检查是否可以追加时间
     */
    private boolean canBeExtended() {
        // Below 90% means fewer than 43200 of 48000 ticks left, so a marker at full lifetime
        // refuses the ink.
        float percentage = this.remainingTicks / (float) MAX_LIFETIME;
        return percentage < 0.9f; // 只有在剩余时间低于90%时才能追加
    }

    /**
     * 检查是否与方块重合
     */
    private void checkBlockOverlap() {
        // Only the block containing the marker's own position is tested, not its whole bounding
        // box, and any non-air state, fluids included, counts as overlap.
        BlockPos pos = BlockPos.containing(this.getX(), this.getY(), this.getZ());
        BlockState blockState = level().getBlockState(pos);

        if (!blockState.isAir()) {
            // 与方块重合时熄灭
            level().playSound(null, this.getX(), this.getY(), this.getZ(),
                    SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
            this.discard();
        }
    }

    @Override
    public void setPos(double x, double y, double z) {
        // 不调整Y坐标，因为在构造函数中已经调整过
        super.setPos(x, y, z);
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // 右键追加时间或拾起
        if (!level().isClientSide()) {
            // Interaction runs only on the server; on the client the method falls through to PASS.
            ItemStack heldItem = player.getItemInHand(hand);
            // 检查是否是赤血墨囊（使用注册的物品）
            if (heldItem.is(CultivationItems.CINNABAR_BLOOD_INK.get())) {
                // 检查是否可以追加时间
                if (canBeExtended()) {
                    // 追加10分钟时间，但不超过最大时间
                    this.remainingTicks = Math.min(MAX_LIFETIME, this.remainingTicks + EXTENSION_TIME);

                    // 立即更新进度条
                    updateProgressBar();

                    level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1.0F, 1.0F);

                    // Each accepted extension costs one point of ink durability, whatever time was
                    // actually added. For example, at 40000 ticks the sum 52000 is capped to
                    // 48000, so only 8000 ticks are gained.
                    heldItem.setDamageValue(heldItem.getDamageValue() + 1);

                    // 如果耐久度耗尽则销毁物品
                    if (heldItem.getDamageValue() >= heldItem.getMaxDamage()) {
                        // Once damage reaches the ink's maximum, the stack loses one item, which
                        // removes the spent ink.
                        heldItem.shrink(1);
                        level().playSound(null, player.getX(), player.getY(), player.getZ(),
                                SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 0.8F, 0.8F + level().random.nextFloat() * 0.4F);
                    }

                    return InteractionResult.SUCCESS;
                } else {
                    // 时间充足，无法追加
                    return InteractionResult.FAIL;
                }
            }
            // 潜行空手右键拾起实体
            else if (player.isShiftKeyDown() && heldItem.isEmpty()) {
                // 创建物品栈
                ItemStack talismanItem = new ItemStack(CultivationItems.MONSTER_GATHERING_TALISMAN.get());

                // 使用 Data Components API 保存剩余时间
                CompoundTag customData = talismanItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                // The tick count is written under the same key that the first tick reads back from
                // persistent data.
                customData.putInt("RemainingTicks", this.remainingTicks);

                // 计算剩余时间百分比用于显示
                float percentageRemaining = this.remainingTicks / (float) MAX_LIFETIME;
                // The percentage is stored next to the tick count for display and is not read back
                // by this entity.
                customData.putFloat("PercentageRemaining", percentageRemaining);

                // 保存自定义数据
                talismanItem.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));

                // 掉落物品
                ItemEntity itemEntity = new ItemEntity(level(), this.getX(), this.getY() - HEIGHT_OFFSET, this.getZ(), talismanItem);
                // The drop is placed HEIGHT_OFFSET lower, which undoes the lift the constructor
                // applied.
                level().addFreshEntity(itemEntity);

                // 移除实体
                this.discard();
                return InteractionResult.SUCCESS;
            }
        }
        // Reached on the client, or on the server when the player holds neither ink nor, while
        // sneaking, an empty hand.
        return InteractionResult.PASS;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false; // 不可碰撞，避免被阻挡
    }

    @Override
    public boolean isPushable() {
        return false; // 不可推动
    }

    @Override
    public boolean isPickable() {
        // Must be true so players can target and right-click the marker even though it cannot be
        // collided with.
        return true; // 可交互
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Returning false ignores every damage source.
        return false; // 无敌
    }

    /**
     * 免疫爆炸
     */
    public boolean ignoreExplosion() {
        return true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        // A missing key leaves the field at its MAX_LIFETIME default, so data saved without it
        // starts the full 40 minutes.
        if (compound.contains("RemainingTicks")) {
            this.remainingTicks = compound.getInt("RemainingTicks");
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        compound.putInt("RemainingTicks", this.remainingTicks);
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity entity) {
        return new ClientboundAddEntityPacket(this, entity);
    }

    protected float getEyeHeight(Pose pPose, EntityDimensions pDimensions) {
        // The eye height sits HEIGHT_OFFSET above the top of the entity's dimensions.
        return pDimensions.height() + HEIGHT_OFFSET;
    }
}
