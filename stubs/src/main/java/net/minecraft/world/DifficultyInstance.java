// Stand-in for net.minecraft.world.DifficultyInstance: the local difficulty at a place (base difficulty plus a 0..n effective value).
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        // Ignores the time and moon arguments; Minecraft's value starts at id * 0.75 and grows
        // with them.
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId() * 0.75F + 0.75F;
    }

    public DifficultyInstance(Difficulty base) {
        this(base, 0L, 0L, 0.0F);
    }

    public Difficulty getDifficulty() { return m_19048_(); }
    public Difficulty m_19048_() { return base; }

    public float getEffectiveDifficulty() { return m_19056_(); }
    public float m_19056_() { return effectiveDifficulty; }

    public boolean isHard() { return base == Difficulty.HARD; }

    public boolean isHarderThan(float value) { return m_19049_(value); }
    public boolean m_19049_(float value) { return effectiveDifficulty > value; }

    public float getSpecialMultiplier() { return m_19057_(); }
    public float m_19057_() { return Math.max(0.0F, Math.min(1.0F, (effectiveDifficulty - 2.0F) / 2.0F)); }
}
