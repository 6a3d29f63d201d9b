// Stand-in for net.minecraft.world.damagesource.DamageType: a kind of damage (message id, exhaustion), named by ResourceKey;
// a data-pack registry's entry, read from data/<namespace>/damage_type/<name>.json.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record DamageType(String msgId, float exhaustion) {
    /**
     * Reads no scaling field, which Minecraft requires.
     */
    public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
            Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)).apply(instance, DamageType::new));

    public DamageType(String msgId) { this(msgId, 0.1F); }
}
