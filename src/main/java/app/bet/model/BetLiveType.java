/*
 * Lists whether a bet is pre-live, live or both, each with an int code; both uses -1.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetLiveType {
    TYPE_PRELIVE(0),
    TYPE_LIVE(1),
    TYPE_BOTH(-1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int type;

    BetLiveType(int i) {
        this.type = i;
    }
}
