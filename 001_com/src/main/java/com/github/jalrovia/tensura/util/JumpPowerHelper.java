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
}
