/*
 * Lists three match phases, each holding the lowercase string that getValue returns.
 */
package app.parse;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchStatus {
    /**
     * The stored values are lowercase, unlike the other enums here, so compare against them
     * exactly as stored.
     */
    Prematch("prematch"),
    Live("live"),
    Ended("ended");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    MatchStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
