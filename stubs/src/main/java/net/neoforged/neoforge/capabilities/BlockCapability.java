// Stand-in for net.neoforged.neoforge.capabilities.BlockCapability: a named capability of blocks, asked with a context such as a side.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;

    private BlockCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    /**
     * Each call makes a new object; NeoForge returns the one already created under that name.
     */
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        return new BlockCapability<>(name, typeClass, contextClass);
    }

    public ResourceLocation name() { return name; }
    public Class<T> typeClass() { return typeClass; }
    public Class<C> contextClass() { return contextClass; }

    @Override public String toString() { return "BlockCapability[" + name + "]"; }
}
