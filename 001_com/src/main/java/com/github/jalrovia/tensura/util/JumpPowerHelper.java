package com.github.jalrovia.tensura.util;

public final class JumpPowerHelper {
    private JumpPowerHelper() {
    }

    /**
     * Returns the height unchanged, so any caller gets exactly the value it passed in.
     */
    public static double defaultPlayer(double jumpHeight) {
        return jumpHeight;
    }

    /**
     * The jump power of a plain player, 0.42, the base of the jump power attribute.
     */
    public static double defaultPlayer() {
        return defaultPlayer(0.42D);
    }
}
