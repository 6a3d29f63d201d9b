/*
 * At highest priority, clears a player's tab list display name when their mischief skill instance
 * has WhiteLieActive set in its tag. A null display name leaves the tab list with the player's
 * default name rather than a formatted one.
 */
package com.renritix.event;

import com.renritix.registry.skill.CultivationSkills;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * 白色谎言效果 - 清除 Tab 列表中的显示名
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class WhiteLieEventHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onTabListNameFormat(PlayerEvent.TabListNameFormat event) {
        Player player = event.getEntity();
        // Players without the mischief skill get null here and keep their tab list name.
        ManasSkillInstance instance = SkillUtils.getSkillOrNull(player, CultivationSkills.MISCHIEF.get());
        
        if (instance != null) {
            CompoundTag tag = instance.getOrCreateTag();
            // A missing WhiteLieActive key reads as false, which leaves the name alone.
            if (tag.getBoolean("WhiteLieActive")) {
                // 将显示名置空
                event.setDisplayName(null);
            }
        }
    }
}
