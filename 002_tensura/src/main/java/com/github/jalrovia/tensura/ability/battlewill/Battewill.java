package com.github.jalrovia.tensura.ability.battlewill;

import com.github.jalrovia.tensura.ability.TensuraSkill;

/**
 * A battlewill art: a technique paid for with aura rather than magicule. The battlewill menu lists
 * every skill of this class.
 */
public class Battewill extends TensuraSkill {
}
