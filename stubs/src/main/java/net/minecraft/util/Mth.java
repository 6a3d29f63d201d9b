// Stand-in for net.minecraft.util.Mth: plain maths helpers (java.lang.Math underneath), both eras' names.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float DEG_TO_RAD = PI / 180.0F;
    public static final float RAD_TO_DEG = 180.0F / PI;

    /**
     * Calls Math.sin directly, whereas Minecraft's Mth.sin reads a precomputed table, so results
     * can differ slightly from the game's.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float m_14031_(float value) { return sin(value); }

    /**
     * Exact here too, unlike Minecraft's table lookup for cos.
     */
    public static float cos(float value) { return (float) Math.cos(value); }
    public static float m_14089_(float value) { return cos(value); }

    public static float sqrt(float value) { return (float) Math.sqrt(value); }
    public static float m_14116_(float value) { return sqrt(value); }

    public static int floor(float value) { return (int) Math.floor(value); }
    public static int m_14143_(float value) { return floor(value); }

    public static int floor(double value) { return (int) Math.floor(value); }
    public static int m_14107_(double value) { return floor(value); }

    public static long lfloor(double value) { return (long) Math.floor(value); }
    public static long m_14134_(double value) { return lfloor(value); }

    public static int ceil(float value) { return (int) Math.ceil(value); }
    public static int m_14167_(float value) { return ceil(value); }

    public static int ceil(double value) { return (int) Math.ceil(value); }
    public static int m_14165_(double value) { return ceil(value); }

    public static float abs(float value) { return Math.abs(value); }
    public static float m_14154_(float value) { return abs(value); }

    public static int abs(int value) { return Math.abs(value); }
    public static int m_14040_(int value) { return abs(value); }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static int m_14045_(int value, int min, int max) { return clamp(value, min, max); }

    public static long clamp(long value, long min, long max) { return Math.min(Math.max(value, min), max); }

    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float m_14036_(float value, float min, float max) { return clamp(value, min, max); }

    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static double m_14008_(double value, double min, double max) { return clamp(value, min, max); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return lerp(delta, start, end); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static double m_14139_(double delta, double start, double end) { return lerp(delta, start, end); }

    /**
     * Returns Math.atan2 exactly; Minecraft's Mth.atan2 uses its own approximation, so angles may
     * differ slightly from the game's.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static double m_14136_(double y, double x) { return atan2(y, x); }

    /** Into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float m_14177_(float degrees) { return wrapDegrees(degrees); }

    public static double wrapDegrees(double degrees) {
        double d = degrees % 360.0D;
        if (d >= 180.0D) d -= 360.0D;
        if (d < -180.0D) d += 360.0D;
        return d;
    }
    public static double m_14175_(double degrees) { return wrapDegrees(degrees); }

    public static int wrapDegrees(int degrees) {
        int i = degrees % 360;
        if (i >= 180) i -= 360;
        if (i < -180) i += 360;
        return i;
    }

    public static float degreesDifference(float from, float to) { return wrapDegrees(to - from); }
    public static float m_14118_(float from, float to) { return degreesDifference(from, to); }

    public static float degreesDifferenceAbs(float from, float to) { return Math.abs(degreesDifference(from, to)); }
    public static float m_14145_(float from, float to) { return degreesDifferenceAbs(from, to); }

    /** Moves value toward target by at most step. */
    public static float approach(float value, float target, float step) {
        step = Math.abs(step);
        return value < target ? clamp(value + step, value, target) : clamp(value - step, target, value);
    }
    public static float m_14121_(float value, float target, float step) { return approach(value, target, step); }

    /** Moves an angle toward another by at most step, the short way round. */
    public static float approachDegrees(float current, float target, float step) {
        float diff = degreesDifference(current, target);
        return approach(current, current + diff, step);
    }
    public static float m_14148_(float current, float target, float step) { return approachDegrees(current, target, step); }

    /** Interpolates between two angles the short way round. */
    public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }
    public static float m_14189_(float delta, float start, float end) { return rotLerp(delta, start, end); }

    public static int randomBetweenInclusive(RandomSource random, int min, int max) { return random.nextInt(max - min + 1) + min; }
    public static int m_216271_(RandomSource random, int min, int max) { return randomBetweenInclusive(random, min, max); }

    public static float randomBetween(RandomSource random, float min, float max) { return random.nextFloat() * (max - min) + min; }
    public static float m_216283_(RandomSource random, float min, float max) { return randomBetween(random, min, max); }

    public static double square(double value) { return value * value; }
    public static float square(float value) { return value * value; }
    public static int square(int value) { return value * value; }

    public static double length(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }

    public static boolean equal(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
    public static boolean equal(double a, double b) { return Math.abs(b - a) < 1.0E-5F; }

    public static int sign(double value) { return value == 0.0D ? 0 : (value > 0.0D ? 1 : -1); }
}
