// Stand-in for com.mojang.brigadier.suggestion.Suggestion: one completion: the text to put over a span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;

public record Suggestion(StringRange range, String text, Message tooltip) implements Comparable<Suggestion> {
    public Suggestion(StringRange range, String text) { this(range, text, null); }

    public StringRange getRange() { return range; }
    public String getText() { return text; }
    public Message getTooltip() { return tooltip; }

    /** The input with this suggestion put in place. */
    public String apply(String input) {
        return input.substring(0, range.getStart()) + text + input.substring(Math.min(range.getEnd(), input.length()));
    }

    @Override public int compareTo(Suggestion o) { return text.compareTo(o.text); }
}
