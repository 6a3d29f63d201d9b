// Stand-in for net.minecraft.world.InteractionResult: outcome of a use/interact call.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    CONSUME_PARTIAL,
    PASS,
    FAIL;

    /** True for SUCCESS, CONSUME and CONSUME_PARTIAL. */
    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL;
    }

    public boolean m_19077_() { return consumesAction(); }

    public boolean shouldSwing() { return this == SUCCESS; }

    public static InteractionResult sidedSuccess(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }

    public static InteractionResult m_19078_(boolean clientSide) { return sidedSuccess(clientSide); }
}
