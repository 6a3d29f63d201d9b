package com.github.jalrovia.manascore.api.skills;

public class ManasSkill {
}
