/*
 * A fire-breath projectile that stays attached to its owner, moving to a point just below the
 * owner's eyes and copying the owner's rotation each tick. On the server it damages and ignites
 * living entities inside a cone from the owner's eyes. When the owner is a player it also casts
 * ten randomly tilted rays to smelt the blocks they hit. When the entity's age is a multiple of
 * ten it turns dropped items in the cone into their smelting results. On the client it only spawns
 * particles, with a denser mixed palette when the owning player's primary spirit root is HEAVEN.
 * The static spawnOrMaintain keeps the entity's id in a skill tag: it creates the entity when the
 * tag holds 0, and later calls extend that entity's life and refresh its damage.
 */
package com.renritix.entity.breath;

import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;

import io.github.jalrovia.tensura.damage.TensuraDamageTypes;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * 火焰吐息实体
 * 长期存活、随持有者视线移动。
 * 造成火属性元素伤害（TensuraDamageTypes.FIRE_ELEMENTAL）。
 */
public class AlchemistFireBreathEntity extends TensuraProjectile {

    // 深红色，用于天灵根粒子
    private static final Vector3f DUST_COLOR_RED = new Vector3f(1.0f, 0.15f, 0.05f);
    
    /**
     * Reach in blocks, shared by the cone test, the smelting rays and the inflation of both entity
     * search boxes.
     */
    private static final float BREATH_LENGTH = 10.0f;
    /**
     * The same angle is used twice: as the cone's half-angle and as the largest random rotation,
     * in either direction, applied per axis to each smelting ray.
     */
    private static final float CONE_ANGLE = 0.2617994f; // 15度半角
    /**
     * Cached cosine, about 0.966; comparing a dot product of unit vectors against it avoids
     * computing an angle for every candidate entity.
     */
    private static final double COS_LIMIT = Math.cos(CONE_ANGLE);

    /**
     * The 60 burn ticks set here are what hitEntitiesInCone applies to each target it damages.
     */
    public AlchemistFireBreathEntity(EntityType<? extends AlchemistFireBreathEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
        this.setBurnTicks(60); // 火属性默认烧3秒
        this.setElementalAttack(true);
    }

    @Override
    public net.minecraft.resources.ResourceKey<DamageType> getDamageType() {
        return TensuraDamageTypes.FIRE_ELEMENTAL;
    }

    @Override
    public boolean shouldDiscardInWater() {
        return false;
    }

    @Override
    public boolean shouldDiscardInLava() {
        return false;
    }

    /**
     * Life is capped at 100, so frequent maintenance calls cannot stack it up; for example 98 + 5
     * gives 100, not 103.
     */
    public void increaseLife(int ticks) {
        this.setLife(Math.min(this.getLife() + ticks, 100));
    }

    @Override
    public void tick() {
        super.tick();

        Entity owner = this.getOwner();
        // A missing owner removes the breath at once, because every later step aims from the
        // owner.
        if (owner == null) {
            this.discard();
            return;
        }

        // 同步位置与旋转
        Vec3 ownerEyePos = owner.getEyePosition(1.0f).subtract(0, 0.8, 0);
        // The position is recomputed from the owner every tick, so the breath follows the owner
        // without any motion of its own.
        this.setPos(ownerEyePos);
        this.setXRot(owner.getXRot());
        this.setYRot(owner.getYRot());
        // Setting the previous rotations equal to the current ones leaves nothing to interpolate
        // between frames, so the breath snaps to the owner's facing.
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();

        // Damage, smelting and item conversion run only on the server; the client branch only
        // draws particles.
        if (!this.level().isClientSide()) {
            ServerLevel serverLevel = (ServerLevel) this.level();

            // 1. 每一 tick 检查锥形范围内的实体并造成伤害
            hitEntitiesInCone(owner, serverLevel);

            // 2. 每一 tick 模拟射线熔炼：仅在持有者为玩家时触发
            if (owner instanceof Player player) {
                // Ten rays per tick, each with the look vector rotated by an independent random
                // angle in [-15°, 15°] about the x, y and z axes, so up to ten blocks can be
                // smelted each tick.
                for (int i = 0; i < 10; i++) {
                    // 稍微随机化射线方向，增加“吐息/烧灼”的散裂感
                    Vec3 rayDir = owner.getLookAngle().normalize()
                            .xRot((this.getRandom().nextFloat() * CONE_ANGLE * 2.0f) - CONE_ANGLE)
                            .yRot((this.getRandom().nextFloat() * CONE_ANGLE * 2.0f) - CONE_ANGLE)
                            .zRot((this.getRandom().nextFloat() * CONE_ANGLE * 2.0f) - CONE_ANGLE);
                    handleBlockSmelting(player, rayDir);
                }
            }

            // 3. 每 10 tick 自动熔炼附近的物品掉落
            if (this.getAge() % 10 == 0) {
                // Items are converted only when the age is a multiple of 10, a tenth as often as
                // blocks.
                smeltNearbyItemEntities(owner, serverLevel);
            }
        } else {
            // 客户端粒子渲染
            spawnParticle(owner);
        }
    }

    private void hitEntitiesInCone(Entity owner, ServerLevel level) {
        // The cone starts at the owner's eye, not at this entity, which sits 0.8 lower.
        Vec3 eyePos = owner.getEyePosition();
        Vec3 lookVec = owner.getLookAngle().normalize();
        
        // The inflated box is only a coarse prefilter; isInCone makes the exact distance and angle
        // test.
        AABB searchBox = owner.getBoundingBox().inflate(BREATH_LENGTH);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, searchBox,
                e -> e != owner && e.isAlive() && !e.isSpectator() && isInCone(eyePos, lookVec, e));
        
        // One damage source per tick, credited to the owner rather than to this projectile.
        DamageSource damageSource = TensuraDamageTypes.getEntityDamageSource(level, this.getDamageType(), owner);

        for (LivingEntity target : targets) {
            // Creative players are skipped here; spectators and the owner are already excluded by
            // the filter.
            if (target instanceof Player p && p.isCreative()) continue;
            
            target.hurt(damageSource, this.getDamage());
            
            // 点燃逻辑
            if (this.getBurnTicks() > 0) {
                // Taking the maximum keeps a longer fire that is already burning: a target with
                // 100 fire ticks keeps 100, while one with 20 is raised to 60.
                target.setRemainingFireTicks(Math.max(this.getBurnTicks(), target.getRemainingFireTicks()));
            }
        }
    }

    private boolean isInCone(Vec3 eye, Vec3 look, Entity target) {
        // The aim point is the vertical middle of the target's bounding box, not its feet.
        Vec3 targetPos = target.position().add(0, target.getBbHeight() * 0.5, 0);
        Vec3 diff = targetPos.subtract(eye);
        double dist = diff.length();
        
        if (dist > BREATH_LENGTH || dist < 0.5) return false; // 超出长度或贴身时不算在内
        
        // Example: a target 5 blocks ahead and 1 to the side gives 5/√26 ≈ 0.981, which is at
        // least 0.966, so it is inside; at 2 to the side it gives 5/√29 ≈ 0.928, so it is outside.
        return look.dot(diff.normalize()) >= COS_LIMIT;
    }

    private void handleBlockSmelting(Player player, Vec3 rayDir) {
        // The ray runs 10 blocks from the player's eye against block outline shapes, and fluids
        // are ignored, so rays pass through water and lava to the blocks behind them.
        ClipContext context = new ClipContext(
                player.getEyePosition(),
                player.getEyePosition().add(rayDir.scale(BREATH_LENGTH)),
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                this
        );

        // clip stops at the first block it hits, so each ray can smelt at most the surface block
        // along its path.
        BlockHitResult rayTraceResult = this.level().clip(context);
        if (rayTraceResult.getType() == HitResult.Type.BLOCK) {
            trySmeltBlock(rayTraceResult.getBlockPos());
        }
    }

    private void trySmeltBlock(BlockPos pos) {
        if (this.level() instanceof ServerLevel serverLevel) {
            BlockState blockState = serverLevel.getBlockState(pos);
            // Air and bedrock are never smelted.
            if (blockState.isAir() || blockState.getBlock() == Blocks.BEDROCK) return;

            ItemStack stack = new ItemStack(blockState.getBlock().asItem());
            // Blocks that have no item form give an empty stack and are left alone.
            if (stack.isEmpty()) return;

            // The block's item is looked up as a furnace input; blocks with no smelting recipe are
            // left as they are.
            Optional<RecipeHolder<SmeltingRecipe>> recipe = serverLevel.getRecipeManager()
                    .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), serverLevel);

            if (recipe.isPresent()) {
                // The result is copied, so nothing that later reads or changes it touches the
                // recipe's own stack.
                ItemStack result = recipe.get().value().getResultItem(serverLevel.registryAccess()).copy();
                // Passing false destroys the original block without drops; only the smelted result
                // remains.
                serverLevel.destroyBlock(pos, false);
                
                // Block.byItem gives AIR for items with no block form: a block result such as
                // glass from sand replaces the block in place, and any other result, such as an
                // ingot, drops as an item at the block's center.
                Block resultBlock = Block.byItem(result.getItem());
                if (resultBlock != Blocks.AIR) {
                    serverLevel.setBlockAndUpdate(pos, resultBlock.defaultBlockState());
                } else {
                    ItemEntity itemEntity = new ItemEntity(serverLevel, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, result);
                    serverLevel.addFreshEntity(itemEntity);
                }
                
                // 视觉特效
                serverLevel.sendParticles(ParticleTypes.SMOKE, pos.getX()+0.5, pos.getY()+0.5, pos.getZ()+0.5, 8, 0.2, 0.2, 0.2, 0.02);
                serverLevel.sendParticles(ParticleTypes.FLAME, pos.getX()+0.5, pos.getY()+0.5, pos.getZ()+0.5, 5, 0.2, 0.2, 0.2, 0.02);
            }
        }
    }

    private void smeltNearbyItemEntities(Entity owner, ServerLevel serverLevel) {
        Vec3 eyePos = owner.getEyePosition();
        Vec3 lookVec = owner.getLookAngle().normalize();
        AABB searchBox = owner.getBoundingBox().inflate(BREATH_LENGTH);

        // Unlike the damage pass, every item entity in the cone qualifies; nothing is excluded.
        List<ItemEntity> itemEntities = serverLevel.getEntitiesOfClass(ItemEntity.class, searchBox,
                e -> isInCone(eyePos, lookVec, e));

        for (ItemEntity itemEntity : itemEntities) {
            ItemStack itemStack = itemEntity.getItem();
            Optional<RecipeHolder<SmeltingRecipe>> recipe = serverLevel.getRecipeManager()
                    .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(itemStack), serverLevel);

            if (recipe.isPresent()) {
                ItemStack result = recipe.get().value().getResultItem(serverLevel.registryAccess()).copy();
                // The whole stack converts at once with its count kept: 16 inputs become 16 of the
                // result, whatever the recipe's own output count.
                result.setCount(itemStack.getCount());
                itemEntity.setItem(result);
                serverLevel.sendParticles(ParticleTypes.SMOKE, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), 5, 0.1, 0.1, 0.1, 0.02);
            }
        }
    }

    private void spawnParticle(Entity owner) {
        // Owners that are not living entities produce no particles.
        if (!(owner instanceof LivingEntity livingOwner)) return;

        boolean isHeavenRoot = false;
        if (livingOwner instanceof Player player) {
            // A player with no primary root maps to null, which is not HEAVEN, so that player gets
            // the plain flame style.
            isHeavenRoot = com.renritix.spiritroot.SpiritRootData.getPrimaryRoot(player)
                    .orElse(null) == com.renritix.spiritroot.SpiritRootType.HEAVEN;
        }

        Vec3 orig_look = livingOwner.getLookAngle().normalize();
        Vec3 look = orig_look;
        // 沿视线方向向前偏移
        Vec3 start = livingOwner.position().add(look.scale(1.6));
        double bx = start.x;
        // The emission height is 90% of the eye height above a point 1.6 blocks ahead of the
        // owner's feet.
        double by = start.y + livingOwner.getEyeHeight() * 0.9F; // 稍微调整吐息高度
        double bz = start.z;

        // One speed in [0.55, 0.90) is drawn per tick and shared by every particle spawned that
        // tick.
        double speed = livingOwner.getRandom().nextDouble() * 0.35 + 0.55;
        int iterations = isHeavenRoot ? 40 : 30;
        for (int i = 0; i < iterations; i++) {
            double ox = Math.random() * 0.3 - 0.15;
            double oy = Math.random() * 0.3 - 0.15;
            double oz = Math.random() * 0.3 - 0.15;

            // 计算扩散向量
            Vec3 direction = new Vec3(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5).normalize();
            // Because the look vector is scaled to length 3 before the random unit vector is
            // added, a particle can tilt at most asin(1/3) ≈ 19.5° away from the look direction.
            Vec3 resultant = look.scale(3.0).add(direction);
            Vec3 finalVel = resultant.normalize().scale(speed);

            if (isHeavenRoot) {
                // 天灵根：灵魂火焰、普通火焰与红色尘埃混合
                ParticleOptions particle;
                float rand = livingOwner.getRandom().nextFloat();
                // With these thresholds, about 35% of particles are soul fire, 35% flame and 30%
                // red dust.
                if (rand < 0.35f) {
                    particle = ParticleTypes.SOUL_FIRE_FLAME;
                } else if (rand < 0.7f) {
                    particle = ParticleTypes.FLAME;
                } else {
                    particle = new DustParticleOptions(DUST_COLOR_RED, 1.5F);
                }
                livingOwner.level().addParticle(particle, bx + ox, by + oy, bz + oz, finalVel.x, finalVel.y, finalVel.z);
            } else {
                livingOwner.level().addParticle(ParticleTypes.FLAME, bx + ox, by + oy, bz + oz, finalVel.x, finalVel.y, finalVel.z);
            }

            // About one particle in five also gets a smoke particle at half its velocity.
            if (livingOwner.getRandom().nextFloat() < 0.2F) {
                livingOwner.level().addParticle(ParticleTypes.SMOKE, bx + ox, by + oy, bz + oz, finalVel.x * 0.5, finalVel.y * 0.5, finalVel.z * 0.5);
            }
        }
    }

    public static AlchemistFireBreathEntity spawnOrMaintain(final EntityType<? extends AlchemistFireBreathEntity> type,
                                                            final LivingEntity owner, final CompoundTag skillCompound,
                                                            final float damage, final double mpCostPerSecond) {
        final Level level = owner.level();
        // The tag stores the breath's entity id; a missing key reads as 0, so 0 means there is no
        // breath yet.
        final int oldID = skillCompound.getInt("BreathEntity");

        if (oldID == 0) {
            final AlchemistFireBreathEntity newBreath = type.create(level);
            // If creation fails, nothing is written to the tag and the caller gets null.
            if (newBreath == null) return null;

            // The breath starts with only 5 life, so it stays alive only while maintenance calls
            // keep adding life.
            newBreath.setLife(5); // 初始存活少量，之后每次调用续命
            newBreath.setDamage(damage);
            newBreath.setOwner(owner);
            newBreath.setPos(owner.position().add(0, owner.getBbHeight() / 2.0, 0));
            newBreath.setMpCost(mpCostPerSecond);

            level.addFreshEntity(newBreath);
            // The id is stored so that the next call can find this entity through level.getEntity.
            skillCompound.putInt("BreathEntity", newBreath.getId());
            return newBreath;
        }

        final Entity old = level.getEntity(oldID);
        if (old instanceof AlchemistFireBreathEntity oldBreath) {
            // Each maintenance call adds 1 life and replaces the damage with the caller's current
            // value; the MP cost set at creation is not changed.
            oldBreath.increaseLife(1);
            oldBreath.setDamage(damage);
            return oldBreath;
        }

        // If the id no longer resolves to a breath, for example after it was removed, the tag is
        // reset; this call returns null and spawns nothing, and the next call creates a new
        // breath.
        skillCompound.putInt("BreathEntity", 0);
        return null;
    }
}
