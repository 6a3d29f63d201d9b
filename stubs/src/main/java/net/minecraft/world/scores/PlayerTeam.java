// Stand-in for net.minecraft.world.scores.PlayerTeam: the host class this program names (not the real one).
package net.minecraft.world.scores;

public class PlayerTeam {
}
