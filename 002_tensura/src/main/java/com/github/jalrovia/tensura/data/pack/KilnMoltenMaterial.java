package com.github.jalrovia.tensura.data.pack;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * A molten material of the kiln, loaded from "kiln/materials" data files and keyed by the file's
 * id; servers send the table to clients to colour the molten contents.
 */
public class KilnMoltenMaterial {
    /**
     * The colour is an RGB int, for example 16711680 for red.
     */
    public static final Codec<KilnMoltenMaterial> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    Codec.INT.fieldOf("color").forGetter(KilnMoltenMaterial::getColor))
            .apply(instance, KilnMoltenMaterial::new));

    /**
     * The colour is stored as decoded, with no range check; 16711680 is 0xFF0000, which is red
     * 255, green 0 and blue 0.
     */
    private final int color;

    public KilnMoltenMaterial(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
