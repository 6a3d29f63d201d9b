package com.github.jalrovia.manascore.api.skills.event;

public class UnlockSkillEvent {
}
