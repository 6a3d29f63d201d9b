/*
 * Runs on the client only, checking every tick whether the local player's Cultivating the Mystic
 * Dao skill is ticking, and flips a static meditating flag when that state changes. The previous
 * tick's state is kept in wasHolding, so the start and stop steps run only on a change, not on
 * every tick. Other client code reads the flag through isMeditating. The class also has helpers
 * that place a TaoistArrayEntity just below the player's feet and remove it, tracking it in
 * currentArray.
 */
package com.renritix.event;

import com.renritix.entity.TaoistArrayEntity;
import com.renritix.registry.CultivationEntities;
import com.renritix.registry.skill.CultivationSkills;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.TickingSkill;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * 修仙动画事件处理器
 * 当修仙技能持续激活时进入打坐状态，停止时退出打坐状态
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class CultivationAnimationHandler {

    /**
     * wasHolding starts false, so the first tick on which the skill is ticking counts as a start.
     */
    private static boolean wasHolding = false;
    private static boolean isMeditating = false;

    // 阵法实体管理
    private static TaoistArrayEntity currentArray = null;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player or level nothing is checked and wasHolding keeps its value, so no
        // change is detected until both exist.
        if (mc.player == null || mc.level == null) {
            return;
        }

        AbstractClientPlayer player = mc.player;

        // 检查修仙技能是否正在持续激活
        boolean isHolding = TickingSkill.isTickingSkill(player, (ManasSkill) CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get());

        // 检测状态变化
        if (isHolding != wasHolding) {
            // Only a change reaches here: true means the skill just started ticking, false means
            // it just stopped.
            if (isHolding) {
                // 开始持续修仙
                startMeditation(player);
                sendCreateArrayMessage(player);
            } else {
                // 停止持续修仙
                stopMeditation(player);
                sendRemoveArrayMessage(player);
            }
            // This is updated after handling the change, so the next tick reacts only to a new
            // change.
            wasHolding = isHolding;
        }
    }

    /**
     * 开始打坐
     */
    private static void startMeditation(AbstractClientPlayer player) {
        // 只设置打坐状态，不管理位置和视角
        isMeditating = true;
    }

    /**
     * 停止打坐
     */
    private static void stopMeditation(AbstractClientPlayer player) {
        isMeditating = false;
    }

    /**
     * 检查是否正在打坐
     */
    public static boolean isMeditating() {
        // Holds the state from the most recent change; it is false until the skill has been seen
        // ticking.
        return isMeditating;
    }

    /**
     * 创建道家阵法
     */
    private static void createTaoistArray(AbstractClientPlayer player) {
        // Any previous array is removed first, so at most one array is tracked at a time.
        try {
            // 移除之前的阵法
            removeTaoistArray();

            // 创建新的道家阵法
            net.minecraft.world.phys.Vec3 playerPos = player.position();
            net.minecraft.world.phys.Vec3 arrayPos = new net.minecraft.world.phys.Vec3(
                playerPos.x,
                playerPos.y - 0.1, // 稍微低一点，贴地显示
                playerPos.z
            );

            // The array entity is created in the player's client-side level.
            currentArray = new TaoistArrayEntity((EntityType) CultivationEntities.TAOIST_ARRAY.get(), player.level());
            currentArray.setPos(arrayPos.x, arrayPos.y, arrayPos.z);

            // 将阵法添加到客户端世界
            player.level().addFreshEntity(currentArray);

        } catch (Exception e) {
        }
    }

    /**
     * 删除道家阵法
     */
    private static void removeTaoistArray() {
        try {
            // The isRemoved check avoids discarding an entity that has already been removed.
            if (currentArray != null && !currentArray.isRemoved()) {
                currentArray.discard();
            }
            // The reference is always cleared, even when the entity was already removed.
            currentArray = null;
        } catch (Exception e) {
        }
    }

    /**
     * 开始修仙时的阵法通知，当前为空实现
     */
    private static void sendCreateArrayMessage(AbstractClientPlayer player) {
    }

    /**
     * 停止修仙时的阵法通知，当前为空实现
     */
    private static void sendRemoveArrayMessage(AbstractClientPlayer player) {
    }
}
