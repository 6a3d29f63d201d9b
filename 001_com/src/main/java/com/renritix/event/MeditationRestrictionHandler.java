/*
 * Client-side only: while CultivationAnimationHandler.isMeditating() is true, it blanks the
 * movement input each time it is rebuilt, zeroes the local player's velocity and sprint and sneak
 * flags after every entity tick, and cancels right-click item use, right-click block use and
 * left-click block hits. Each handler runs at highest priority, so it acts before lower-priority
 * listeners of the same event; all of them read the same meditating flag and keep no state of
 * their own.
 */
package com.renritix.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 客户端输入拦截器：如果在打坐状态，物理层面完全冻结输入和移动。
 */
@EventBusSubscriber(modid = "renritix", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
@OnlyIn(Dist.CLIENT)
public class MeditationRestrictionHandler {

    /**
     * 拦截输入事件：清空所有移动指令
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // When not meditating the input is left untouched, so normal movement resumes on the first
        // update after the flag turns false.
        if (CultivationAnimationHandler.isMeditating()) {
            Input input = event.getInput();
            // 强制重置所有移动标志
            input.up = false;
            input.down = false;
            input.left = false;
            input.right = false;
            input.jumping = false;
            // Clearing shiftKeyDown stops sneaking from the keyboard; the tick handler also clears
            // the player's own shift flag.
            input.shiftKeyDown = false;
            // 重置摇杆数值
            input.forwardImpulse = 0;
            input.leftImpulse = 0;
        }
    }

    /**
     * 逻辑层拦截：每 tick 清除 DeltaMovement 防止滑动。
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingUpdate(net.neoforged.neoforge.event.tick.EntityTickEvent.Post event) {
        // This event fires for every ticking entity on the client; anything that is not a client
        // player is ignored.
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
        
        // 仅处理本地玩家
        Minecraft mc = Minecraft.getInstance();
        // Other visible players are skipped, because isMeditating() takes no player and is applied
        // only to this client's own player.
        if (player != mc.player) return;

        // This runs after the tick, so any velocity gained during the tick is wiped before the
        // next one starts.
        if (CultivationAnimationHandler.isMeditating()) {
            // 1. 清除所有运动速度 (防滑/防动)
            player.setDeltaMovement(0, 0, 0);
            
            // 2. 防止下落
            if (player.isNoGravity()) {
                // 没有重力时，手动保持位置
                Vec3 currentPos = player.position();
                // Position is set to its own value; with no gravity and zero velocity the player
                // stays put, and onGround is forced false so it is treated as hovering.
                player.setPos(currentPos.x, currentPos.y, currentPos.z);
                player.setOnGround(false); // 悬空
                // Fall distance is reset so nothing builds up toward fall damage while hovering.
                player.fallDistance = 0;
            }
            
            // 3. 强制停止跑步/潜行状态显示
            player.setSprinting(false);
            // Both flags are cleared every tick so the player never shows as sprinting or
            // sneaking, whichever path set them.
            player.setShiftKeyDown(false);
        }
    }
    
    /**
     * 拦截右键物品使用
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
        
        // 仅处理本地玩家
        Minecraft mc = Minecraft.getInstance();
        if (player != mc.player) return;

        if (CultivationAnimationHandler.isMeditating()) {
            // Cancelling here stops the item use before lower-priority listeners and the default
            // handling act on it.
            event.setCanceled(true);
        }
    }
    
    /**
     * 拦截右键方块交互
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
        
        // 仅处理本地玩家
        Minecraft mc = Minecraft.getInstance();
        if (player != mc.player) return;
        
        if (CultivationAnimationHandler.isMeditating()) {
            // Same rule for using a block, such as opening a door or a chest.
            event.setCanceled(true);
        }
    }
    
    /**
     * 拦截左键挖掘
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) return;
        
        // 仅处理本地玩家
        Minecraft mc = Minecraft.getInstance();
        if (player != mc.player) return;
        
        if (CultivationAnimationHandler.isMeditating()) {
            // Cancelling the left click keeps the player from starting to break a block while
            // meditating.
            event.setCanceled(true);
        }
    }
}
