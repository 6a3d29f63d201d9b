/*
 * Holds eleven constant UUIDs, one for each attribute a race sets a modifier on, each parsed once
 * when the class loads.
 */
package com.github.jalrovia.tensura.util.attribute;

import java.util.UUID;

/**
 * Fixed modifier ids, so setting a race modifier again replaces the one set before instead of
 * stacking a second copy.
 */
public class TensuraAttributeModifierIds {
    /**
     * Every id here must differ from the others: two constants sharing a value would make setting
     * one race modifier replace the other.
     */
    public static final UUID RACE_BASE_HEALTH_MODIFIER_ID = UUID.fromString("64b2ad70-55e8-53bc-9ba5-447484e92f7f");
    public static final UUID RACE_BASE_SPIRITUAL_HEALTH_MODIFIER_ID = UUID.fromString("d8710454-38a2-516e-8760-168d8b1f3c8a");
    public static final UUID RACE_BASE_AURA_MODIFIER_ID = UUID.fromString("aaa5c38a-7ba6-5da8-bfff-88de1f729940");
    public static final UUID RACE_BASE_MAGICULE_MODIFIER_ID = UUID.fromString("229d65eb-6c3e-5ab9-883d-798d78301264");
    public static final UUID RACE_ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("c2d2b633-af04-5177-aacc-4430297ebcea");
    public static final UUID RACE_ATTACK_SPEED_MODIFIER_ID = UUID.fromString("7099d464-279e-5ea0-9c5d-6e1ec5c81850");
    public static final UUID RACE_KNOCKBACK_RESISTANCE_MODIFIER_ID = UUID.fromString("d717e37b-4d4a-5f62-93d8-9fd5e49117da");
    public static final UUID RACE_ATTACK_REACH_MODIFIER_ID = UUID.fromString("3129c37b-faed-5e1a-8521-e67e2b10d579");
    public static final UUID RACE_JUMP_HEIGHT_MODIFIER_ID = UUID.fromString("475eef19-dec6-5840-a657-fbccbd03df16");
    public static final UUID RACE_MOVEMENT_SPEED_MODIFIER_ID = UUID.fromString("04e1614f-49f7-5b5b-9f1d-607bab66957a");
    /**
     * UUID.fromString throws on a malformed string, which would fail initialization of this class
     * and with it every use of these ids.
     */
    public static final UUID RACE_SPRINT_SPEED_MODIFIER_ID = UUID.fromString("6408dba9-0813-5ca5-b0cf-4288239642d1");
}
