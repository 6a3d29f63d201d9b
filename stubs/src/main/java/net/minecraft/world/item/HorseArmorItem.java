// Stand-in for net.minecraft.world.item.HorseArmorItem: armour for horses, with protection and a texture.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final int protection;
    private final ResourceLocation texture;

    public HorseArmorItem(int protection, ResourceLocation texture, Properties properties) {
        super(properties);
        this.protection = protection;
        this.texture = texture;
    }

    public ResourceLocation getTexture() { return m_41367_(); }
    public ResourceLocation m_41367_() { return texture; }

    public int getProtection() { return m_41368_(); }
    public int m_41368_() { return protection; }
}
