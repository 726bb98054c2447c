/*
 * Lists where a bet came from (user, placement or closed), each with the lowercase string that
 * getValue returns.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum BetOrigin {
    USER("user"),
    PLACEMENT("placement"),
    CLOSED("closed");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    BetOrigin(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
