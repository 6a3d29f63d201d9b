// Stand-in for net.minecraft.world.entity.EquipmentSlot: hand and armour slots, with kind and index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, "offhand"),
    FEET(Type.ARMOR, 0, "feet"),
    LEGS(Type.ARMOR, 1, "legs"),
    CHEST(Type.ARMOR, 2, "chest"),
    HEAD(Type.ARMOR, 3, "head");

    public enum Type { HAND, ARMOR }

    private final Type type;
    private final int index;
    private final String name;

    EquipmentSlot(Type type, int index, String name) {
        this.type = type;
        this.index = index;
        this.name = name;
    }

    public Type getType() { return type; }
    public Type m_20743_() { return getType(); }
    /** Index within its kind (hands 0-1, armour 0-3 from feet up). */
    public int getIndex() { return index; }
    public int m_20749_() { return getIndex(); }
    public String getName() { return name; }
    public boolean isArmor() { return type == Type.ARMOR; }
}
