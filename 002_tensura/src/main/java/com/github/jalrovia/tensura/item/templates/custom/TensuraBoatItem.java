/*
 * Places a TensuraBoatEntity of the item's fixed type where the player's look ray hits a block or
 * fluid surface. The use handler passes on a miss. It also passes if the player's eye is inside a
 * nearby pickable entity's box. It fails when the boat's slightly shrunk box would collide, and
 * otherwise spawns the boat and uses up one item outside creative.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.tensura.entity.template.TensuraBoatEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TensuraBoatItem extends Item {
    /**
     * Non-spectator entities that can be picked, the only ones checked against the player's eye.
     */
    private static final Predicate<Entity> ENTITY_PREDICATE = EntitySelector.f_20408_.and(Entity::m_5829_);
    private final TensuraBoatEntity.Type type;

    public TensuraBoatItem(Properties properties, TensuraBoatEntity.Type typeIn) {
        super(properties);
        this.type = typeIn;
    }

    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // Fluids count as hits, so a boat can be placed on water.
        HitResult rayTraceResult = m_41435_(worldIn, playerIn, ClipContext.Fluid.ANY);
        if (rayTraceResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else {
            Vec3 viewVec = playerIn.m_20252_(1.0F);
            double distance = 5.0D;
            // Searches the player's box stretched 5 blocks along the view and grown by 1 on every
            // side.
            List<Entity> list = worldIn.m_6249_(playerIn, playerIn.m_20191_().m_82369_(viewVec.m_82490_(distance)).m_82400_(1.0D), ENTITY_PREDICATE);
            if (!list.isEmpty()) {
                Vec3 eyePos = playerIn.m_20299_(1.0F);
                for (Entity entity : list) {
                    AABB axisAlignedBb = entity.m_20191_().m_82400_(entity.m_6143_());
                    // An eye inside an entity's box, grown by that entity's pick radius, means the
                    // player is aiming from within it, so nothing is placed.
                    if (axisAlignedBb.m_82390_(eyePos)) {
                        return InteractionResultHolder.m_19098_(itemstack);
                    }
                }
            }

            if (rayTraceResult.m_6662_() == HitResult.Type.BLOCK) {
                // Spawned at the exact hit point and turned to the player's yaw.
                TensuraBoatEntity boatEntity = new TensuraBoatEntity(worldIn, rayTraceResult.m_82450_().f_82479_, rayTraceResult.m_82450_().f_82480_, rayTraceResult.m_82450_().f_82481_);
                boatEntity.setBoatType(this.type);
                boatEntity.m_146922_(playerIn.m_146908_());
                // Shrinking the box by 0.1 on each side lets a boat that only touches its
                // surroundings fit; any real collision fails.
                if (!worldIn.m_45756_(boatEntity, boatEntity.m_20191_().m_82400_(-0.1D))) {
                    return InteractionResultHolder.m_19100_(itemstack);
                } else {
                    // Only the server adds the entity, but both sides shrink the stack and return
                    // success.
                    if (!worldIn.f_46443_) {
                        worldIn.m_7967_(boatEntity);
                    }
                    if (!playerIn.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
                    return InteractionResultHolder.m_19090_(itemstack);
                }
            } else {
                return InteractionResultHolder.m_19098_(itemstack);
            }
        }
    }
}
