package app.parse;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

/**
 * Values are lowercase, unlike the uppercase strings in the other string-backed enums.
 */
public enum MatchStatus {
    Prematch("prematch"),
    Live("live"),
    Ended("ended");

    private static final a_2 entries = b_2.a(values());
    @NotNull
    private final String value;

    MatchStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
