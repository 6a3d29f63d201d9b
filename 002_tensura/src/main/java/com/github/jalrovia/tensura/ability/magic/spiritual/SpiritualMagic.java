package com.github.jalrovia.tensura.ability.magic.spiritual;

import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.Nullable;

/**
 * Magic lent by an elemental spirit: each belongs to one element and one spirit level.
 */
public class SpiritualMagic extends Magic {
    private final MagicElemental elemental;
    private final SpiritLevel level;

    public SpiritualMagic(MagicElemental elemental, SpiritLevel level) {
        // Every spiritual magic reports the SPIRITUAL type. Subclasses cannot choose another.
        super(MagicType.SPIRITUAL);
        // Element and level are fixed when the magic is built and never change.
        this.elemental = elemental;
        this.level = level;
    }

    public MagicElemental getElemental() {
        return this.elemental;
    }

    public SpiritLevel getLevel() {
        return this.level;
    }

    /**
     * The spirit levels, by the id the skill capability stores for each element; 0 there means no
     * spirit at all, so no level has it.
     */
    public enum SpiritLevel {
        LESSER(1, ChatFormatting.GREEN),
        MEDIUM(2, ChatFormatting.AQUA),
        GREATER(3, ChatFormatting.LIGHT_PURPLE);

        private final int id;
        private final ChatFormatting chatFormatting;

        SpiritLevel(int id, ChatFormatting chatFormatting) {
            this.id = id;
            this.chatFormatting = chatFormatting;
        }

        public int getId() {
            return this.id;
        }

        public ChatFormatting getChatFormatting() {
            return this.chatFormatting;
        }

        /**
         * Translated from {@code tensura.spirit.<level>.<element>}, e.g. tensura.spirit.lesser.flame.
         */
        public MutableComponent getSpiritName(MagicElemental elemental) {
            // The root locale keeps the key lowercase under every system locale. E.g. GREATER with
            // WATER gives tensura.spirit.greater.water.
            return Component.m_237115_("tensura.spirit." + this.name().toLowerCase(java.util.Locale.ROOT) + "." + elemental.name().toLowerCase(java.util.Locale.ROOT));
        }

        /**
         * Null for 0 (no spirit) or any other id no level has.
         */
        @Nullable
        public static SpiritLevel byId(int id) {
            // A level read back from the capability must treat null as no spirit, including the
            // stored 0.
            for (SpiritLevel level : values()) {
                if (level.id == id) return level;
            }
            return null;
        }
    }
}
