// Stand-in for net.neoforged.fml.config.ModConfig: the host class this program names (not the real one).
package net.neoforged.fml.config;

public class ModConfig {
}
