/*
 * Numbers the leg kinds 1 to 3; LegTypes.fromValue maps a number back to its constant.
 */
package app.parse;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LegType {
    NONE(1),
    FIRST_LEG(2),
    SECOND_LEG(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    LegType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }
}
