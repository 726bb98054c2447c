/*
 * Lists the match page sections, each tied to a fixed lowercase string read through getValue; the
 * Kotlin entries list is built once from values().
 */
package analytics5;

import org.jetbrains.annotations.NotNull;

public enum MatchSection {
    Streaming("streaming"),
    AnimatedScoreboard("scoreboard"),
    Statistics("statistics"),
    Players("players"),
    Lineups("lineups"),
    Standings("standings");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    MatchSection(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
