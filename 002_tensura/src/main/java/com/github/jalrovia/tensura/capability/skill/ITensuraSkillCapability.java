package com.github.jalrovia.tensura.capability.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

/**
 * Declares per-player skill state that, through INBTSerializable, converts to and from a
 * CompoundTag. The state covers a spirit cooldown and indexed spirit levels, numbered skill
 * presets with names and slots, and analysis level, mode and distance. It also holds indexed named
 * warp points and water and lava point amounts.
 */
public interface ITensuraSkillCapability extends INBTSerializable<CompoundTag> {
    int getSpiritCooldown();

    void setSpiritCooldown(int cooldown);

    int getSpiritLevel(int index);

    /**
     * Unlike the other setters, this takes the player and returns a boolean, so callers can react
     * to the outcome.
     */
    boolean setSpiritLevel(Player player, int level, int index);

    void clearSpiritLevel();

    int getActivePreset();

    void setActivePreset(int index);

    List<String> getPresetNames();

    String getPresetName(int index);

    void setPresetName(int index, String name);

    int getAnalysisLevel();

    void setAnalysisLevel(int level);

    int getAnalysisMode();

    void setAnalysisMode(int level);

    int getAnalysisDistance();

    void setAnalysisDistance(int distance);

    @Nullable
    ManasSkill getSkillInSlot(int index);

    /**
     * Either slot getter may return null, so callers must check before using the skill.
     */
    @Nullable
    ManasSkill getSkillInPresetSlot(int preset, int index);

    boolean isSkillInSlots(ManasSkill skill);

    boolean isSkillInSpecificSlot(ManasSkill skill, int index);

    void setInstanceInSlot(ManasSkillInstance instance, int index);

    void setInstanceInPresetSlot(@Nullable ManasSkillInstance instance, int preset, int index);

    boolean removeSkillFromSlots(ManasSkill skill);

    String getWarpName(int index);

    void setWarpName(int index, String name);

    double getWarpX(int index);

    double getWarpY(int index);

    double getWarpZ(int index);

    /**
     * A warp is written in one call with all three coordinates but read back through three getters
     * sharing the index.
     */
    void setWarp(int index, double x, double y, double z);

    void clearAllWarp();

    double getWaterPoint();

    void setWaterPoint(double amount);

    double getLavaPoint();

    void setLavaPoint(double amount);
}
