// Stand-in for net.minecraft.network.chat.Component: chat text, literal or translatable; with no language files a translatable text reads as its key, followed by its arguments in brackets.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
    /** The plain text of this component and its siblings. */
    @Override
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    /** A mutable deep copy. */
    MutableComponent copy();

    /** A copy of this component's own content, without style or siblings. */
    MutableComponent plainCopy();

    default MutableComponent m_6881_() { return copy(); }

    default MutableComponent m_6879_() { return plainCopy(); }

    default Style m_7383_() { return getStyle(); }

    default List<Component> m_7360_() { return getSiblings(); }

    static MutableComponent literal(String text) { return MutableComponent.ofLiteral(text); }

    static MutableComponent translatable(String key) { return MutableComponent.ofTranslatable(key); }

    static MutableComponent translatable(String key, Object... args) { return MutableComponent.ofTranslatable(key, args); }

    static MutableComponent empty() { return literal(""); }

    static MutableComponent m_237113_(String text) { return literal(text); }

    static MutableComponent m_237115_(String key) { return translatable(key); }

    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }

    static MutableComponent m_237119_() { return empty(); }
}
