package app.parse;

import app.collections.a_2;
import app.collections.b_2;

/**
 * Codes start at 1; LegTypes.fromValue maps any other code to NONE.
 */
public enum LegType {
    NONE(1),
    FIRST_LEG(2),
    SECOND_LEG(3);

    private static final a_2 entries = b_2.a(values());
    private final int value;

    LegType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }
}
