/*
 * Separates an odds change from a selection change, with codes 0 and 1 in declaration order.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OddsChangeType {
    ODDS_CHANGED(0),
    SELECTION_CHANGED(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    OddsChangeType(int i) {
        this.value = i;
    }
}
