/*
 * Opens the talisman-making crafting screen for a server-side player when the skill key is
 * pressed, with a page-turn sound. onPressed acts only when the entity is a ServerPlayer, so calls
 * on the client or for non-player entities do nothing. openTalismanMakingGUI builds an anonymous
 * MenuProvider. That provider names the screen with a translation key. It builds a
 * TalismanMakingMenu from the container id, inventory and player that the game passes in when the
 * menu opens.
 */
package com.renritix.ability.skill.unique;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.gui.menu.TalismanMakingMenu;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;

public class TalismanMasterSkill extends LegacySkill {
    public TalismanMasterSkill() {
        super(Skill.SkillType.UNIQUE);
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/unique/talisman_master.png");
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return false;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // Costs no magicule to use.
        return 0;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {

        if (entity instanceof ServerPlayer player) {
            openTalismanMakingGUI(player);
            // Passing null as the player to playSound sends the sound to every nearby client,
            // including the one who pressed the key.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BOOK_PAGE_TURN, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    private void openTalismanMakingGUI(ServerPlayer player) {
        // The provider holds no state. createMenu runs when openMenu is called and is given the
        // container id for that opening.
        MenuProvider menuProvider = new MenuProvider() {
            @NotNull
            @Override
            public Component getDisplayName() {
                return Component.translatable("gui.renritix.talisman_making");
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player playerEntity) {
                return new TalismanMakingMenu(containerId, playerInventory, playerEntity);
            }
        };

        // Mở menu cho người chơi
        player.openMenu(menuProvider);
    }
}
