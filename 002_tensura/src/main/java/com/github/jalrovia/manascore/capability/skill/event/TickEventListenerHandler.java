package com.github.jalrovia.manascore.capability.skill.event;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.TickingSkill;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs every server tick: each learnt skill's cooldowns, removal time and onTick, then the skills
 * the entity is holding down; a hold that ends by itself stops ticking and loses its held
 * modifiers, and is released when its key is let go.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TickEventListenerHandler {
    /**
     * The skills each entity (by UUID) is holding down. An entry is added when a skill is pressed
     * and dropped when its hold ends.
     */
    public static final Multimap<UUID, TickingSkill> tickingSkills = ArrayListMultimap.create();
    /**
     * Holds that ended by themselves while the key is still down, released when it is let go.
     */
    public static final Multimap<UUID, TickingSkill> endedSkills = ArrayListMultimap.create();

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Everything below is server work, so the side check comes first.
        if (entity.m_9236_().m_5776_()) return;
        SkillStorage storage = SkillAPI.getSkillsFrom(entity);

        List<ManasSkillInstance> expired = new ArrayList<>();
        // Iterates a copy; expired skills are forgotten only after the loop.
        for (ManasSkillInstance instance : new ArrayList<>(storage.getLearnedSkills())) {
            // Cooldowns still count down on the tick a skill expires.
            instance.decreaseCoolDown(1);
            if (instance.decreaseRemoveTime()) {
                expired.add(instance);
                // An expired skill gets no onTick on its last tick.
                continue;
            }
            if (instance.canTick(entity)) instance.onTick(entity);
        }
        for (ManasSkillInstance instance : expired) storage.forgetSkill(instance);

        // Runs before the ticking loop, so a hold that ends this tick starts counting on the next
        // one rather than being counted twice now.
        for (TickingSkill ended : endedSkills.get(entity.m_20148_())) ended.keyStillDown();
        // A copy, since ended holds are removed from the multimap inside the loop.
        for (TickingSkill ticking : new ArrayList<>(tickingSkills.get(entity.m_20148_()))) {
            if (ticking.tick(storage, entity)) continue;
            // Removes just this one pair; the entity's other holds stay.
            tickingSkills.remove(entity.m_20148_(), ticking);
            endedSkills.put(entity.m_20148_(), ticking);
            // Only when the skill is still held; a forgotten skill has no instance to clear.
            storage.getSkill(ticking.getSkill()).ifPresent(instance -> instance.removeHeldAttributeModifiers(entity));
        }
        // Last, so all changes made this tick go out in at most one packet.
        storage.syncChanges();
    }

    /**
     * Ends a hold at its key's release: the skill is released after the ticks it was held and loses
     * its held attribute modifiers.
     */
    public static void release(LivingEntity entity, SkillStorage storage, TickingSkill ticking, int keyNumber) {
        // The hold may sit in either map, so both are cleared.
        tickingSkills.remove(entity.m_20148_(), ticking);
        endedSkills.remove(entity.m_20148_(), ticking);
        storage.getSkill(ticking.getSkill()).ifPresent(instance -> {
            // The duration covers held ticks plus ticks the key stayed down after the hold ended.
            // A skill forgotten meanwhile gets no onRelease.
            instance.onRelease(entity, ticking.getDuration(), keyNumber);
            instance.removeHeldAttributeModifiers(entity);
        });
    }
}
