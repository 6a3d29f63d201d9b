// Stand-in for net.minecraft.world.scores.PlayerTeam: a named team of a scoreboard: its members (scoreboard names) and settings.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;

public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Component playerPrefix = Component.empty();
    private boolean allowFriendlyFire = true;
    private boolean seeFriendlyInvisibles = true;
    private Team.Visibility nameTagVisibility = Team.Visibility.ALWAYS;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public String getName() { return name; }

    public Collection<String> getPlayers() { return players; }

    /**
     * Unlike Minecraft, whose team setters also call the scoreboard's onTeamChanged, these setters
     * only store the value, so nothing is notified.
     */
    public void setPlayerPrefix(Component prefix) { this.playerPrefix = prefix == null ? Component.empty() : prefix; }

    public void setAllowFriendlyFire(boolean allow) { this.allowFriendlyFire = allow; }

    public void setSeeFriendlyInvisibles(boolean see) { this.seeFriendlyInvisibles = see; }

    public void setNameTagVisibility(Team.Visibility visibility) { this.nameTagVisibility = visibility; }
}
