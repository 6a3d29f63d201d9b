// Stand-in for net.minecraft.world.scores.Team: a scoreboard team's kind, with its name-tag visibility rule.
package net.minecraft.world.scores;

public abstract class Team {
    public enum Visibility { ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM }
}
