// Stand-in for net.minecraft.world.level.saveddata.maps.MapDecoration: a marker drawn on a map.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration {
    /** Marker icons. */
    public enum Type {
        /**
         * RED_X gets byte 10 here; the real enum puts banner kinds first.
         */
        PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X, TARGET_POINT, PLAYER_OFF_MAP, PLAYER_OFF_LIMITS, MANSION, MONUMENT, RED_X;

        public byte m_77803_() { return (byte) ordinal(); }
    }
}
