// Stand-in for net.minecraft.world.level.GameRules: named rules with typed values. Rules are registered once (static
// register, both vanilla and the mod's) and each GameRules object (held by the server) has its own live values.
package net.minecraft.world.level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new ConcurrentHashMap<>();

    public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46137_ = m_46189_("doEntityDrops", Category.DROPS, BooleanValue.m_46250_(true));
    public static final Key<BooleanValue> f_46142_ = m_46189_("showDeathMessages", Category.CHAT, BooleanValue.m_46250_(true));

    private final Map<Key<?>, Value<?>> values = new ConcurrentHashMap<>();

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) { return m_46189_(name, category, type); }

    /** The live value of a rule (made from its default on first use). */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) values.computeIfAbsent(key, k -> {
            Type<?> type = TYPES.get(k);
            if (type == null) throw new IllegalArgumentException("Unknown game rule " + k);
            return type.m_46352_();
        });
    }

    public <T extends Value<T>> T getRule(Key<T> key) { return m_46170_(key); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public boolean getBoolean(Key<BooleanValue> key) { return m_46207_(key); }

    public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); }

    public int getInt(Key<IntegerValue> key) { return m_46215_(key); }

    /** Every registered rule by name, for commands. */
    public static Map<Key<?>, Type<?>> registered() { return Map.copyOf(TYPES); }

    // Stand-in for net.minecraft.world.level.GameRules.Key: a rule's name and category.
    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Category category;

        public Key(String id, Category category) {
            this.id = id;
            this.category = category;
        }

        public String m_46328_() { return id; }

        public String getId() { return m_46328_(); }

        public Category m_46332_() { return category; }

        @Override
        public boolean equals(Object o) { return o instanceof Key<?> k && k.id.equals(id); }

        @Override
        public int hashCode() { return id.hashCode(); }

        @Override
        public String toString() { return id; }
    }

    /** The group a rule is listed under. */
    public enum Category {
        PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
    }

    // Stand-in for net.minecraft.world.level.GameRules.Type: makes fresh values of one rule.
    public static class Type<T extends Value<T>> {
        private final Function<Type<T>, T> factory;

        Type(Function<Type<T>, T> factory) {
            this.factory = factory;
        }

        public T m_46352_() { return factory.apply(this); }
    }

    // Stand-in for net.minecraft.world.level.GameRules.Value: one rule's live value.
    public abstract static class Value<T extends Value<T>> {
        protected final Type<T> type;

        protected Value(Type<T> type) {
            this.type = type;
        }

        /** Sets the value from its text form (as a command gives it). */
        public abstract void setFrom(String text);

        public abstract String m_5831_();

        @Override
        public String toString() { return m_5831_(); }
    }

    // Stand-in for net.minecraft.world.level.GameRules.BooleanValue: a true/false rule.
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(Type<BooleanValue> type, boolean value) {
            super(type);
            this.value = value;
        }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(t -> new BooleanValue(t, defaultValue)); }

        public static Type<BooleanValue> create(boolean defaultValue) { return m_46250_(defaultValue); }

        public boolean m_46223_() { return value; }

        public boolean get() { return m_46223_(); }

        /**
         * Ignores the server and runs no change callback, unlike Minecraft, which notifies the
         * rule's listener when a value is set.
         */
        public void m_46246_(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }

        public void set(boolean value, net.minecraft.server.MinecraftServer server) { m_46246_(value, server); }

        @Override
        public void setFrom(String text) { this.value = Boolean.parseBoolean(text); }

        @Override
        public String m_5831_() { return Boolean.toString(value); }
    }

    // Stand-in for net.minecraft.world.level.GameRules.IntegerValue: a whole-number rule.
    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(Type<IntegerValue> type, int value) {
            super(type);
            this.value = value;
        }

        public static Type<IntegerValue> m_46312_(int defaultValue) { return new Type<>(t -> new IntegerValue(t, defaultValue)); }

        public static Type<IntegerValue> create(int defaultValue) { return m_46312_(defaultValue); }

        public int m_46288_() { return value; }

        public int get() { return m_46288_(); }

        /**
         * Ignores the server and runs no change callback, unlike Minecraft, which notifies the
         * rule's listener when a value is set.
         */
        public void m_151489_(int value, net.minecraft.server.MinecraftServer server) { this.value = value; }

        public void set(int value, net.minecraft.server.MinecraftServer server) { m_151489_(value, server); }

        @Override
        public void setFrom(String text) { this.value = Integer.parseInt(text.trim()); }

        @Override
        public String m_5831_() { return Integer.toString(value); }
    }
}
