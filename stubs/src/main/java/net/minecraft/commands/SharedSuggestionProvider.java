// Stand-in for net.minecraft.commands.SharedSuggestionProvider: a command source that can complete names; the static helpers offer strings or ids that match what was typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    default Collection<String> getOnlinePlayerNames() { return List.of(); }

    static CompletableFuture<Suggestions> suggest(Iterable<String> values, SuggestionsBuilder builder) {
        String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
        // Matches only at the start of each value; Minecraft's also matches right after any
        // underscore inside it.
        for (String v : values) if (v.toLowerCase(Locale.ROOT).startsWith(remaining)) builder.suggest(v);
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> suggest(Stream<String> values, SuggestionsBuilder builder) {
        return suggest((Iterable<String>) values::iterator, builder);
    }

    static CompletableFuture<Suggestions> suggest(String[] values, SuggestionsBuilder builder) {
        return suggest(List.of(values), builder);
    }

    /** Ids matching the typed text by full id or by path. */
    static CompletableFuture<Suggestions> suggestResource(Iterable<ResourceLocation> values, SuggestionsBuilder builder) {
        String remaining = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (ResourceLocation id : values) {
            // Both forms are tried whatever was typed, whereas Minecraft checks the full id only
            // when a colon was typed, and otherwise the namespace or a minecraft path.
            if (id.toString().startsWith(remaining) || id.getPath().startsWith(remaining)) builder.suggest(id.toString());
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> suggestResource(Stream<ResourceLocation> values, SuggestionsBuilder builder) {
        return suggestResource((Iterable<ResourceLocation>) values::iterator, builder);
    }

    static CompletableFuture<Suggestions> m_82957_(Stream<ResourceLocation> values, SuggestionsBuilder builder) {
        return suggestResource(values, builder);
    }
}
