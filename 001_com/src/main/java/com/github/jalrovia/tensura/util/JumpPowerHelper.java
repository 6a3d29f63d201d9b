package com.github.jalrovia.tensura.util;

public final class JumpPowerHelper {
    private static final double DEFAULT_PLAYER_JUMP_POWER = 0.42D;

    private JumpPowerHelper() {
    }

    /**
     * The jump power of a plain player raised by the given height: the addon's races give their
     * jump as a bonus over the player's, while the race capability sets the jump power itself.
     */
    public static double defaultPlayer(double jumpHeight) {
        return DEFAULT_PLAYER_JUMP_POWER + jumpHeight;
    }

    /**
     * The jump power of a plain player, 0.42, the base of the jump power attribute.
     */
    public static double defaultPlayer() {
        return DEFAULT_PLAYER_JUMP_POWER;
    }
}
