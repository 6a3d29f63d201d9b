/*
 * Gives goblins their skin tones and textures. Skin ids wrap onto the four tones, and
 * getTextureLocation builds a path from the goblin's hobgoblin state and its tone's name.
 */
package com.github.jalrovia.tensura.entity.variant;

import com.github.jalrovia.tensura.entity.GoblinEntity;

import net.minecraft.resources.ResourceLocation;

/**
 * Goblin looks.
 */
public class GoblinVariant {
    /**
     * Skin tones; a hobgoblin uses the hobgoblin texture of its tone.
     */
    public enum Skin {
        GREEN(0),
        DARK_GREEN(1),
        BROWN(2),
        GRAY(3);

        private static final Skin[] BY_ID = values();
        private final int id;

        Skin(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public static Skin byId(int id) {
            // floorMod keeps negative ids in range: -1 gives GRAY and 5 gives DARK_GREEN.
            return BY_ID[Math.floorMod(id, BY_ID.length)];
        }

        public static ResourceLocation getTextureLocation(GoblinEntity goblin) {
            Skin skin = goblin.getSkin();
            String kind = goblin.isHobgoblin() ? "hobgoblin" : "goblin";
            // A hobgoblin with BROWN skin gives
            // tensura:textures/entity/goblin/hobgoblin_brown.png.
            return new ResourceLocation("tensura", "textures/entity/goblin/" + kind + "_" + skin.name().toLowerCase() + ".png");
        }
    }
}
