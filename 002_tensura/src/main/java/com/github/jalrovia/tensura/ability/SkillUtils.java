package com.github.jalrovia.tensura.ability;

public class SkillUtils {
}
