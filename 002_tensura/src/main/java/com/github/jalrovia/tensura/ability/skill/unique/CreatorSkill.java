/*
 * Implements a unique skill with two modes: mode 1 runs analytical appraisal and mode 2 opens a
 * skill-creation menu. In mode 1, onPressed changes the player's Tensura skill capability
 * (analysis mode, level and distance) and then syncs it. In mode 2, it filters the configured
 * skill ids through canCreateSkill and opens SkillCreatorMenu, writing the filtered ids into the
 * open-screen buffer so the menu receives them. Several overrides return true only in mode 1,
 * which treats appraisal differently from creation.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.menu.SkillCreatorMenu;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkHooks;

public class CreatorSkill extends Skill {
    public CreatorSkill() {
        super(SkillType.UNIQUE);
    }

    /**
     * Fixed cost; it does not depend on the holder or the instance.
     */
    @Override
    public double getObtainingEpCost() {
        return 75000;
    }

    @Override
    public double learningCost() {
        return 1000;
    }

    /**
     * Returns true only in mode 1, so skill creation never gets this allowance.
     */
    @Override
    protected boolean canActivateInRaceLimit(ManasSkillInstance instance) {
        return instance.getMode() == 1;
    }

    /**
     * Only appraisal skips the cooldown; skill creation still respects it.
     */
    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return instance.getMode() == 1;
    }

    @Override
    public int modes() {
        return 2;
    }

    /**
     * The reverse flag is ignored, and any mode other than 1 maps to 1, so both directions just
     * swap between 1 and 2.
     */
    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        return instance.getMode() == 1 ? 2 : 1;
    }

    /**
     * Mode numbers outside 1 and 2 get an empty name instead of a key.
     */
    @Override
    public Component getModeName(int mode) {
        MutableComponent modeName;
        switch (mode) {
            case 1 -> modeName = Component.m_237115_("tensura.skill.mode.creator.analytical_appraisal");
            case 2 -> modeName = Component.m_237115_("tensura.skill.mode.creator.skill_creation");
            default -> modeName = Component.m_237119_();
        }
        return modeName;
    }

    /**
     * Dispatches on the stored mode; any other mode value does nothing.
     */
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        switch (instance.getMode()) {
            case 1 -> {
                // Non-player entities get no appraisal because the state lives in the player
                // capability.
                if (!(entity instanceof Player player)) return;
                // If the player has no capability, ifPresent skips the whole block.
                TensuraSkillCapability.getFrom(player).ifPresent(cap -> {
                    // Crouching cycles the analysis target: entity -> block -> both
                    if (player.m_6047_()) {
                        int mode = cap.getAnalysisMode();
                        // Any value other than 1 or 2, including 0, restarts the cycle at 1.
                        switch (mode) {
                            case 1 -> {
                                cap.setAnalysisMode(2);
                                player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.block").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                            }
                            case 2 -> {
                                cap.setAnalysisMode(0);
                                player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.both").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                            }
                            default -> {
                                cap.setAnalysisMode(1);
                                player.m_5661_(Component.m_237115_("tensura.skill.analytical.analyzing_mode.entity").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)), true);
                            }
                        }
                        player.m_6330_(SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        // The return after syncing keeps a crouching press from also toggling
                        // analysis on or off.
                        TensuraSkillCapability.sync(player);
                        return;
                    }

                    // Toggle analysis on (level and range depend on mastery) or off
                    int requiredLevel = instance.isMastered(entity) ? 6 : 2;
                    // Worked example: a mastered instance needs level 6, so a current level of 0
                    // or 2 becomes 6 with distance 10, and a level already at 6 drops to 0.
                    // Unmastered uses level 2 and distance 5.
                    if (cap.getAnalysisLevel() != requiredLevel) {
                        cap.setAnalysisLevel(requiredLevel);
                        cap.setAnalysisDistance(instance.isMastered(entity) ? 10 : 5);
                        entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    } else {
                        // Only the level is cleared; the last distance stays in the capability.
                        cap.setAnalysisLevel(0);
                        entity.m_9236_().m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }

                    // Syncs after either branch so the client sees the new level.
                    TensuraSkillCapability.sync(player);
                });
            }
            case 2 -> {
                // Requires a ServerPlayer, so the menu opens only on the server side.
                if (!(entity instanceof ServerPlayer serverPlayer)) return;
                // Each config string becomes a ResourceLocation, and only ids passing
                // canCreateSkill are kept; the list is built before the buffer writer captures it.
                List<ResourceLocation> list = TensuraConfig.INSTANCE.skillsConfig.skillCreatorSkills.get().stream().map(ResourceLocation::new).filter(skillLocation -> canCreateSkill(skillLocation, serverPlayer, instance)).toList();
                NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(SkillCreatorMenu::new, Component.m_237119_()), (Consumer<FriendlyByteBuf>) buf -> {
                    // Sends the filtered ids to the client as part of opening the screen.
                    buf.m_236828_(list, FriendlyByteBuf::m_130085_);
                });
                serverPlayer.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Unregistered ids are rejected first, before any ownership check.
     */
    private boolean canCreateSkill(ResourceLocation skillLocation, ServerPlayer serverPlayer, ManasSkillInstance instance) {
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(skillLocation);
        if (skill == null) return false;

        Optional<ManasSkillInstance> skillInstance = SkillAPI.getSkillsFrom(serverPlayer).getSkill(skill);
        // When mastered, skills held only temporarily may be created again
        if (instance.isMastered(serverPlayer)) return skillInstance.map(ManasSkillInstance::isTemporarySkill).orElse(true);
        CompoundTag tag = instance.getTag();
        // When unmastered, the skill recorded under "created_skill" in this instance's tag cannot
        // be offered again, even if it is not currently held.
        if (tag != null && tag.m_128441_("created_skill")) {
            ResourceLocation location = new ResourceLocation(tag.m_128461_("created_skill"));
            if (location.equals(skillLocation)) return false;
        }

        // Otherwise only skills the player does not hold at all are allowed.
        return skillInstance.isEmpty();
    }
}
