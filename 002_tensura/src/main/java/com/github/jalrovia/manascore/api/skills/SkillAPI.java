package com.github.jalrovia.manascore.api.skills;

import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.capability.skill.SkillStorageCapability;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillTogglePacket;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Entry point to skills: the one skill registry, manascore:skills, that every skill register of
 * both mods writes into, and the skills an entity holds.
 */
public final class SkillAPI {
    /**
     * The same manascore:skills location is also the capability id in SkillStorageCapability.
     */
    private static final ResourceKey<Registry<ManasSkill>> SKILL_REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("manascore", "skills"));

    private SkillAPI() {
    }

    public static ResourceKey<Registry<ManasSkill>> getSkillRegistryKey() {
        return SKILL_REGISTRY_KEY;
    }

    public static IForgeRegistry<ManasSkill> getSkillRegistry() {
        return ForgeRegistry.of(SKILL_REGISTRY_KEY);
    }

    /**
     * An entity that carries no skill storage gets an empty one that keeps nothing.
     */
    public static SkillStorage getSkillsFrom(Entity entity) {
        // The fallback is made anew on each call and has no owner, so it refuses to learn skills,
        // never syncs, and anything put into it is lost with it.
        return entity.getCapability(SkillStorageCapability.CAPABILITY).orElseGet(() -> new SkillStorageCapability(null));
    }

    /**
     * Client side: asks the server to toggle the local player's skill.
     */
    public static void skillTogglePacket(ResourceLocation skill) {
        TensuraNetwork.INSTANCE.sendToServer(new RequestSkillTogglePacket(skill));
    }
}
