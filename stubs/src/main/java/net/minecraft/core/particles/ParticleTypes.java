// Stand-in for net.minecraft.core.particles.ParticleTypes: the vanilla particle types the sources name, as plain types with ids (obfuscated fields use their field name). f_123794_ takes a block state (BlockParticleOption); DUST is the type of DustParticleOptions.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Unlike the game, none of these are put in the particle type registry, so looking one up by
     * id there finds nothing.
     */
    public static final SimpleParticleType CLOUD = new SimpleParticleType(false, "minecraft:cloud");
    public static final SimpleParticleType DRAGON_BREATH = new SimpleParticleType(false, "minecraft:dragon_breath");
    public static final SimpleParticleType ENCHANT = new SimpleParticleType(false, "minecraft:enchant");
    public static final SimpleParticleType FLAME = new SimpleParticleType(false, "minecraft:flame");
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false, "minecraft:large_smoke");
    public static final SimpleParticleType LAVA = new SimpleParticleType(false, "minecraft:lava");
    public static final SimpleParticleType SMOKE = new SimpleParticleType(false, "minecraft:smoke");
    public static final SimpleParticleType SOUL = new SimpleParticleType(false, "minecraft:soul");
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType(false, "minecraft:soul_fire_flame");
    public static final SimpleParticleType TOTEM_OF_UNDYING = new SimpleParticleType(false, "minecraft:totem_of_undying");
    public static final SimpleParticleType WHITE_ASH = new SimpleParticleType(false, "minecraft:white_ash");
    /**
     * The id is the field name, not the game's id, so it matches no real particle.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false, "minecraft:f_123744_");
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(false, "minecraft:f_123747_");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(false, "minecraft:f_123748_");
    public static final SimpleParticleType f_123749_ = new SimpleParticleType(false, "minecraft:f_123749_");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType(false, "minecraft:f_123756_");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType(false, "minecraft:f_123760_");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false, "minecraft:f_123762_");
    public static final SimpleParticleType f_123765_ = new SimpleParticleType(false, "minecraft:f_123765_");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType(false, "minecraft:f_123766_");
    public static final SimpleParticleType f_123767_ = new SimpleParticleType(false, "minecraft:f_123767_");
    public static final SimpleParticleType f_123776_ = new SimpleParticleType(false, "minecraft:f_123776_");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType(false, "minecraft:f_123789_");
    public static final SimpleParticleType f_123790_ = new SimpleParticleType(false, "minecraft:f_123790_");
    public static final SimpleParticleType f_123792_ = new SimpleParticleType(false, "minecraft:f_123792_");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false, "minecraft:f_123794_");
    public static final ParticleType<BlockParticleOption> f_194652_ = new ParticleType<>(false, "minecraft:f_194652_");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false, "minecraft:f_123796_");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(false, "minecraft:f_123797_");
    public static final SimpleParticleType f_123798_ = new SimpleParticleType(false, "minecraft:f_123798_");
    public static final SimpleParticleType f_123799_ = new SimpleParticleType(false, "minecraft:f_123799_");
    public static final SimpleParticleType f_123808_ = new SimpleParticleType(false, "minecraft:f_123808_");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(false, "minecraft:f_123810_");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType(false, "minecraft:f_123812_");
    public static final SimpleParticleType f_123813_ = new SimpleParticleType(false, "minecraft:f_123813_");
    public static final SimpleParticleType f_175826_ = new SimpleParticleType(false, "minecraft:f_175826_");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType(false, "minecraft:f_175830_");
    public static final SimpleParticleType f_235898_ = new SimpleParticleType(false, "minecraft:f_235898_");
    public static final SimpleParticleType f_235902_ = new SimpleParticleType(false, "minecraft:f_235902_");
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false, "minecraft:dust");
}
