/*
 * Lists the bet kinds, each carrying the lowercase string that getValue returns.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum BetKind {
    CLASSIC("classic"),
    BET_BUILDER("bet_builder"),
    ALL_BET_BUILDER("all_bet_builder");

    /**
     * Kotlin-style entries list, built once from values() in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    BetKind(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
