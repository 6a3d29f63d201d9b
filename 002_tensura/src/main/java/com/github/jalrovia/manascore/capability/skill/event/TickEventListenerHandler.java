package com.github.jalrovia.manascore.capability.skill.event;

public class TickEventListenerHandler {
}
