// Stand-in for com.mojang.blaze3d.platform.InputConstants: key identities (type and code) and the unknown key.
package com.mojang.blaze3d.platform;

import java.util.Objects;

public class InputConstants {
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

    /** getKey(keyCode, scanCode) */
    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE;

        /** getOrCreate */
        public Key m_84895_(int value) {
            // Makes a new Key on each call, while Minecraft caches one Key per type and value, so
            // same-key identity checks differ here.
            return new Key(this, value);
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key k && k.type == this.type && k.value == this.value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.type, this.value);
        }
    }
}
