/*
 * init hooks into the skill library's activate and toggle events and refuses both whenever the
 * skill owner is in the mindscape dimension, passing everywhere else. The class has no event-bus
 * annotation, so nothing is blocked until init is called.
 */
package com.renritix.event;

import com.renritix.dimension.MindscapeDimension;

import dev.architectury.event.EventResult;

import io.github.jalrovia.manascore.skill.api.SkillEvents;

public class MindscapeSkillRestrictionHandler {

    public static void init() {
        // 拦截技能激活
        SkillEvents.ACTIVATE_SKILL
                .register((skillInstance, owner, keyNumber, mode) -> {
                    // interruptFalse stops the event with a false result, so the activation does
                    // not go ahead.
                    if (owner.level().dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
                        return EventResult.interruptFalse(); // 禁止激活
                    }
                    return EventResult.pass();
                });

        // 拦截技能开关
        SkillEvents.TOGGLE_SKILL
                .register((skillInstance, owner) -> {
                    if (owner.level().dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
                        return EventResult.interruptFalse(); // 禁止开启/关闭
                    }
                    return EventResult.pass();
                });
    }
}
