/*
 * Opens the crafting menu for a server-side player each time the skill is pressed, then plays a
 * sound at that player.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraftforge.network.NetworkHooks;

/**
 * Pressing opens the crafting and decrafting menu (its first tab); the second tab disenchants
 * (DegenerateEnchantmentMenu).
 */
public class DegenerateSkill extends Skill {
    public DegenerateSkill() {
        super(SkillType.UNIQUE);
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Only a ServerPlayer gets through, so client-side calls and non-player entities do
        // nothing; no magicule cost or mastery point is taken here.
        if (entity instanceof ServerPlayer player) {
            // The provider builds the menu from the window id and inventory it is handed, tying it
            // to the player's level and block position at the moment of the press.
            NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, user) ->
                    new DegenerateCraftingMenu(id, inventory, ContainerLevelAccess.m_39289_(player.f_19853_, player.m_20183_())), Component.m_237119_()));
            player.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
