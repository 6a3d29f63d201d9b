package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;

public class TensuraSkill extends ManasSkill {
}
